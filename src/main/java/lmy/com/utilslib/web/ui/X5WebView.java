package lmy.com.utilslib.web.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Missing from the first commit; written from its callers.
 * The app's web view: Tencent X5's WebView (which uses the system WebView where no X5 core is
 * installed) with JavaScript on and a bridge from the page to the app. Once
 * {@link #loadBridgeScript()} has run in a page, the page calls
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)}; the handler registered under
 * that name with registerHandler gets data as a string (an object is sent as its JSON) on the main
 * thread, and what it passes to its CallBackFunction goes to callback. The page side reaches the
 * app through the object {@value #BRIDGE_NAME}; {@link BridgeInterface#send} is its one method.
 */
public class X5WebView extends WebView {

    public static final String BRIDGE_NAME = "X5Bridge";
    private static final String TAG = "X5WebView";

    /**
     * Defines WebViewJavascriptBridge in the page (once) and tells the page with the event
     * WebViewJavascriptBridgeReady. Callbacks wait under an id until the app answers.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "if(typeof data==='function'){callback=data;data=null;}"
            + "var id='';"
            + "if(typeof callback==='function'){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "var text=(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data));"
            + "window." + BRIDGE_NAME + ".send(name,text,id);},"
            + "_handleResponse:function(id,data){"
            + "var callback=callbacks[id];"
            + "if(callback){delete callbacks[id];callback(data);}}};"
            + "var event=document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge=window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
    }

    /**
     * Handles the page's calls of handlerName from now on, in place of any earlier handler.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Makes WebViewJavascriptBridge available to the page now shown; the web view's client calls
     * it when a page has finished loading.
     */
    public void loadBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    /**
     * Runs the handler registered under name with data; answers go to the page's callback under
     * callbackId (none when it is empty).
     */
    private void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            Log.w(TAG, "no handler for " + name);
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(final String answer) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                final String script = "window.WebViewJavascriptBridge._handleResponse("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ");";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        });
    }

    /**
     * The object the page sees as {@value #BRIDGE_NAME}. The page calls it on the web view's own
     * thread, so the handler is run on the main thread.
     */
    public final class BridgeInterface {

        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }
}
