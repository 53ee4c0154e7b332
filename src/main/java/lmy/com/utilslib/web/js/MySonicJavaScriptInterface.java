/*
 * Keeps a reference to the given BridgeWebView and exposes no methods.
 */
package lmy.com.utilslib.web.js;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 自定义Sonic管理js桥类
 */
public class MySonicJavaScriptInterface {
    private final BridgeWebView mWebView;

    public MySonicJavaScriptInterface(BridgeWebView webView) {
        mWebView = webView;
    }

}
