package lmy.com.utilslib.web;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.ui.AppWebView;
import lmy.com.utilslib.web.ui.X5WebView;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 page in the app web view, opened by its route with the callers' extras. */
@RunWith(RobolectricTestRunner.class)
public class AppWebViewTest {

    /** The screen the route /app/web/view starts, as ARouter starts it. */
    private static AppWebView open(String url, String title) {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url).withString("pagerTitle", title)
                .navigation();
        return started();
    }

    /** The web view screen that the app started. */
    private static AppWebView started() {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AppWebView.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(AppWebView.class, next[0]).setup().get();
    }

    private static X5WebView webView(AppWebView screen) {
        return screen.findViewById(R.id.app_web_view);
    }

    private static ShadowWebView page(AppWebView screen) {
        return shadowOf((android.webkit.WebView) webView(screen).getView());
    }

    /** What the page does through the bridge: WebViewJavascriptBridge.callHandler(name, data, callback). */
    private static void callFromPage(AppWebView screen, String handler, String data, String callbackId) {
        ((X5WebView.BridgeInterface) page(screen).getJavascriptInterface(X5WebView.BRIDGE_NAME))
                .send(handler, data, callbackId);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePageWithItsTitleAndAnswersThePageThroughTheBridge() {
        TestServer.get();
        TestServer.loginAs("13800000001");
        AppWebView screen = open(AppUrl.SHOP, "网店");

        assertEquals(AppUrl.SHOP, page(screen).getLastLoadedUrl());
        assertEquals("网店", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());

        webView(screen).getWebViewClient().onPageFinished(webView(screen), AppUrl.SHOP);
        assertEquals(View.GONE, screen.findViewById(R.id.web_progress).getVisibility());
        assertTrue(page(screen).getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));

        // the page asks who is logged in, and gets the session the login stored
        callFromPage(screen, "getUserInfo", "{}", "cb_1");
        String answer = page(screen).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("_handleResponse(\"cb_1\"") && answer.contains(SPUtils.getLoginToKen()));

        // the page offers itself for sharing: the bar gets a share button that opens the share sheet
        callFromPage(screen, "setShare", "{\"link\":\"" + AppUrl.SHOP + "\",\"title\":\"网店\",\"desc\":\"好房\"}", "");
        TextView share = screen.findViewById(R.id.base_right_tv);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("分享", share.getText().toString());
        Screens.tap(share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.share_watch));

        // a page from elsewhere, opened by the page, gets no session
        callFromPage(screen, "openWebview", "{\"url\":\"https://pages.example/offer\"}", "");
        AppWebView outside = started();
        assertEquals("https://pages.example/offer", page(outside).getLastLoadedUrl());
        callFromPage(outside, "getUserInfo", "{}", "cb_2");
        assertFalse(String.valueOf(page(outside).getLastEvaluatedJavascript()).contains("cb_2"));

        // the page closes the screen
        callFromPage(screen, "close", "", "");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anActivityPageAsksAnAccountWithoutACompanyToBindOne() {
        TestServer.reset(); // 13800000002 has no company in the seeded data
        TestServer.loginAs("13800000002");
        AppWebView screen = open(AppUrl.POPULAR_ACTIVITYS + 3, "activity");

        assertEquals("", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
        View bottom = screen.findViewById(R.id.home_bottom_view);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the buttons take one tap per main-loop turn
        Screens.tap(screen.findViewById(R.id.web_sign_up_tv));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您未绑定公司，请先注册公司或者绑定公司",
                ((TextView) ask.findViewById(R.id.bound_content)).getText().toString());

        // once the account has a company, the bar goes away
        SPUtils.putString("company_id", "1");
        ask.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.web_sign_up_tv));
        assertEquals(View.GONE, bottom.getVisibility());
    }
}
