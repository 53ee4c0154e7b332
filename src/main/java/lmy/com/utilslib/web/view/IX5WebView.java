package lmy.com.utilslib.web.view;

import android.widget.ProgressBar;

import lmy.com.utilslib.web.ui.X5WebView;

/**
 * Missing from the first commit; written from its callers.
 * What a web screen gives X5WebViewPresenterImpl: its web view and the address to load, and where
 * the page's title, its loading progress and the end of loading go.
 */
public interface IX5WebView {

    X5WebView onWebView();

    String onWebUrl();

    /**
     * The title of the page, once the page has one.
     */
    void setTitle(String title);

    /**
     * The bar that shows the loading progress; it is hidden once the page has loaded.
     */
    ProgressBar onProgress();

    /**
     * Called each time a page has finished loading.
     */
    void webViewLoadOver();
}
