/*
 * An activity that shows an X5WebView bound through ButterKnife and loads a fixed page into it. A
 * WebViewClient keeps every followed link inside that same view. The intent extras are read into
 * fields, and the URL extra is only logged.
 */
package lmy.com.utilslib.web.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import lmy.com.utilslib.R;

public class AppTestWebView extends Activity {

    @BindView(R.id.app_test_webView)
    public X5WebView webView;

    private String webUrl;
    private String webTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test_view);
        // Binding must follow setContentView so that app_test_webView can be found in the inflated
        // layout. Otherwise the lookup fails before initData runs.
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // If either extra is absent, its field stays null.
        webUrl = getIntent().getStringExtra("pagerUrl") ;
        webTitle = getIntent().getStringExtra("pagerTitle");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the link here and returning true tells the view that the app handled it,
                // so navigation stays in this activity.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("https://h5.app.example/newsDetail/287");
        // Log.e throws on a null message, so webUrl is passed through String.valueOf.
        Log.e("webUrl",String.valueOf(webUrl));
    }
}
