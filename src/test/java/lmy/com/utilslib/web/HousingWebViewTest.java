/*
 * Tests the news-details screen, which is opened through its ARouter route with an article id and
 * shows the page in an X5 web view. Each test logs in a seeded broker on the test server and opens
 * the screen with open(). It then reads what the view loaded through Robolectric's ShadowWebView,
 * reached by page(). news() reads an article's record from the server's store, so the read count
 * can be compared before and after opening.
 */
package lmy.com.utilslib.web;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.web.ui.HousingWebView;
import lmy.com.utilslib.web.ui.X5WebView;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** News details in the X5 web view, opened by its route with the article's id. */
@RunWith(RobolectricTestRunner.class)
public class HousingWebViewTest {

    /**
     * navigation() only records an intent on the application's shadow, so it is polled until one
     * appears; setup() then creates, starts and resumes the screen built from that intent.
     */
    private static HousingWebView open(int newsId) {
        ARouter.getInstance().build("/base/housing/web/view").withInt("id", newsId).navigation();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so the caught intent goes into a one-element
        // array.
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HousingWebView.class, next[0]).setup().get();
    }

    private static ShadowWebView page(X5WebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    private static JsonObject news(String id) {
        return TestServer.get().store().find("news", "id", id);
    }

    @Test
    public void loadsTheArticlesPageThatTheServerNamesAndCountsTheRead() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // Read before opening, so the assertion below expects exactly one more read, e.g. 5
        // becomes 6.
        long reads = news("2").get("readNum").getAsLong();

        HousingWebView screen = open(2);
        X5WebView webView = screen.findViewById(R.id.webview);
        // The URL is loaded only after the server has answered, so the test polls until a load is
        // recorded.
        TestServer.await(() -> page(webView).getLastLoadedUrl() != null);

        assertEquals("https://h5.app.example/newsDetail/2", page(webView).getLastLoadedUrl());
        assertEquals(reads + 1, news("2").get("readNum").getAsLong());
        // Robolectric's web view renders no page, so the title event is raised by hand to check
        // that it reaches the screen's title bar.
        webView.getWebChromeClient().onReceivedTitle(webView, "二手房带看量创年内新高");
        assertEquals("二手房带看量创年内新高", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void anArticleThatIsGoneLoadsNothing() {
        TestServer.get();
        TestServer.loginAs("13800000001");
        HousingWebView screen = open(999);
        X5WebView webView = screen.findViewById(R.id.webview);
        // the refusal has come once the screen's progress dialog is gone
        TestServer.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Null means the screen never called a load on the view.
        assertNull(page(webView).getLastLoadedUrl());
    }
}
