/*
 * Tests the cooperation-protocol screen, opened by its route with the page URL, a title,
 * pagerHouses and a jionId. open() checks that the screen loaded the given URL, then raises
 * onPageFinished by hand. callFromPage() calls the JavaScript bridge object registered under
 * BRIDGE_NAME as the page's script would. agree() taps the agree view and then the confirmation's
 * ensure button. The first test covers a bridge reply, the share sheet and a successful join that
 * ends the screen with RESULT_OK. The second covers an account already in the company, and a page
 * opened with jionId -1 that hides the agree view.
 */
package lmy.com.utilslib.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.ui.ProtocolWebView;
import lmy.com.utilslib.web.ui.X5WebView;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreeing to a company's cooperation protocol on its H5 page, with the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolWebViewTest {

    /** The protocol page of company 2 (read once the stand-in has set the app's server address). */
    private static String protocolPage() {
        // Company 2's id appended to the agreement base address; the same string is expected as
        // the loaded URL and sent as the share link.
        return Api.APP_AGREEMENT + 2;
    }

    private static ProtocolWebView open(int companyId) {
        ARouter.getInstance().build("/app/web/protocol").withString("pagerUrl", protocolPage())
                .withString("pagerTitle", "合作协议").withString("pagerHouses", "no").withInt("jionId", companyId)
                .navigation();
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ProtocolWebView screen = Robolectric.buildActivity(ProtocolWebView.class, next[0]).setup().get();
        X5WebView webView = screen.findViewById(R.id.protocol_webview);
        // Fails early if the screen rewrote or dropped the URL from its extras.
        assertEquals(protocolPage(), page(webView).getLastLoadedUrl());
        // The shadow web view loads nothing, so the page-finished callback is raised here.
        // Whatever the screen does at that point then runs before any bridge call.
        webView.getWebViewClient().onPageFinished(webView, protocolPage());
        return screen;
    }

    private static ShadowWebView page(X5WebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    /**
     * The bridge's send takes the handler name, its JSON data and the callback id that the reply
     * must carry. An empty id is passed where no reply is read.
     */
    private static void callFromPage(ProtocolWebView screen, String handler, String data, String callbackId) {
        X5WebView webView = screen.findViewById(R.id.protocol_webview);
        ((X5WebView.BridgeInterface) page(webView).getJavascriptInterface(X5WebView.BRIDGE_NAME))
                .send(handler, data, callbackId);
        // Draining the main looper lets work that the bridge posted run before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void agree(ProtocolWebView screen) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap at a time
        TextView agree = screen.findViewById(R.id.protocol_company_agree);
        // Checked before tapping, so a hidden agree view fails with this assertion.
        assertEquals(View.VISIBLE, agree.getVisibility());
        Screens.tap(agree);
        // The newest dialog after the tap is the confirmation; its text is checked so that the
        // ensure tap lands on the right dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("请确认是否与该公司达成合作协议？",
                ((TextView) confirm.findViewById(R.id.confirm_content)).getText().toString());
        Screens.tap(confirm.findViewById(R.id.confirm_ensure));
    }

    @Test
    public void agreeingJoinsTheCompanyAndThePageTalksToTheApp() {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        ProtocolWebView screen = open(2);

        callFromPage(screen, "getUserInfo", "{}", "cb_1");
        // The reply is script evaluated in the page. It must call _handleResponse with the same id
        // "cb_1" and contain the logged-in account's name.
        String answer = page((X5WebView) screen.findViewById(R.id.protocol_webview)).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("_handleResponse(\"cb_1\"") && answer.contains("李晓梅"));

        // the page's share data opens the share sheet at once; WeChat is not there to take it
        callFromPage(screen, "setShare", "{\"link\":\"" + protocolPage() + "\",\"title\":\"合作协议\",\"desc\":\"安居\"}", "");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_watch));
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast());

        agree(screen);
        // The join request answers asynchronously, so the test waits until the screen finishes
        // itself.
        TestServer.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The company id is kept locally as the string "2", while the server store holds the
        // number 2.
        assertEquals("2", SPUtils.getCompanyId());
        assertEquals(2, TestServer.get().store().find("accounts", "id", "2").get("companyId").getAsInt());
    }

    @Test
    public void anAccountAlreadyInTheCompanyStaysAndAPageWithoutCompanyHasNoAgreeButton() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ProtocolWebView screen = open(1);
        agree(screen);
        // The screen does not finish here, so the test waits until a progress dialog is the newest
        // dialog and has closed, which means the request has answered. Checking only that the
        // newest dialog is closed could pass on the confirmation dialog just tapped.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(1, TestServer.get().store().find("accounts", "id", "1").get("companyId").getAsInt());

        // open() still asserts the loaded URL for this screen; only the agree view is hidden.
        ProtocolWebView plain = open(-1);
        assertEquals(View.GONE, plain.findViewById(R.id.protocol_company_agree).getVisibility());
    }
}
