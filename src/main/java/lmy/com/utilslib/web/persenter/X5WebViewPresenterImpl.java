package lmy.com.utilslib.web.persenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import lmy.com.utilslib.web.js.X5SonicJavaScriptInterface;
import lmy.com.utilslib.web.ui.X5WebView;
import lmy.com.utilslib.web.view.IX5WebView;

/**
 * Missing from the first commit; written from its callers.
 * Sets up a screen's X5WebView and loads its address: links open in the same view, the progress
 * bar follows the loading and is hidden when it is done, the page's title goes to the screen, and
 * each loaded page gets the JS bridge of X5WebView and the script object "JSInterface".
 */
public class X5WebViewPresenterImpl {

    private X5WebView webView;

    /**
     * The screens pass themselves; all the work goes through the web view they give.
     */
    public X5WebViewPresenterImpl(Context context) {
    }

    public void loadShowWebView(final IX5WebView view) {
        webView = view.onWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new X5SonicJavaScriptInterface(webView), "JSInterface");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
                webView.loadBridgeScript();
                ProgressBar progressBar = view.onProgress();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                view.webViewLoadOver();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView web, int newProgress) {
                super.onProgressChanged(web, newProgress);
                ProgressBar progressBar = view.onProgress();
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView web, String title) {
                super.onReceivedTitle(web, title);
                if (!TextUtils.isEmpty(title)) {
                    view.setTitle(title);
                }
            }
        });

        String url = view.onWebUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Takes the web view out of the screen and frees it; the screen calls this when it closes.
     */
    public void onDestroy() {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
