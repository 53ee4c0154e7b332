// Stand-in for jsbridge's CallBackFunction: sends a handler's answer back to the page's script.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
