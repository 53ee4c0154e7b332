/*
 * Lets page JavaScript call playbackRateNum through @JavascriptInterface. The page's playback rate
 * is posted as a boxed Float on RxBus for subscribers, then logged.
 */
package lmy.com.utilslib.web.js;

import android.webkit.JavascriptInterface;

import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.web.ui.X5WebView;

/**
 * 自定义X5管理js桥类
 */
public class X5SonicJavaScriptInterface {
    private final X5WebView mWebView;


    public X5SonicJavaScriptInterface(X5WebView webView) {
        mWebView = webView;
    }


    @JavascriptInterface
    public void playbackRateNum(float playBackRate) {
        //调用前端js传入的倍速 故做下转换
        RxBus.getInstanceBus().post((float)playBackRate);
        LogUtils.e("playbackRate="+playBackRate);
    }
}
