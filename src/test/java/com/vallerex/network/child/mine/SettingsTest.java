/*
 * Opens the settings from the mine tab of the seeded account and drives each row against the test
 * server. After each change it checks the account record the server stored. The first test runs in
 * a fixed order: access switches, unbinding WeChat, a refused bind, two web rows, then logout.
 * Later steps rely on earlier ones; for example, binding is tried only after the account became
 * unbound. The second test closes the phone account using the SMS code that the server generated
 * and stored for that phone.
 */
package com.vallerex.network.child.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.vallerex.network.broker.V3LoginRegisterActivity;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.MySettingActivity;

import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.ui.AppWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The mine tab's settings row opens the settings; access switches, WeChat unbinding and
 * closing the phone account reach the server, binding WeChat shows the sign-in's refusal, the H5
 * rows open the app's web view and logging out leads back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Reads account id "1" straight from the server's store, so assertions see what the server
     * saved rather than what the screen shows.
     */
    private static JsonObject account() {
        return TestServer.get().store().find("accounts", "id", "1");
    }

    private static MySettingActivity openSettings() {
        View mine = Screens.mineTab("13800000001");
        TestServer.await(() -> !"-1".equals(SPUtils.getBindWeChat())); // the mine tab has loaded the account
        tap(mine.findViewById(R.id.tvSheZhi));
        MySettingActivity settings = Screens.next();
        return settings;
    }

    @Test
    public void settingsChangeTheAccountOnTheServerAndLogOut() {
        MySettingActivity settings = openSettings();
        assertEquals("已绑定", text(settings, R.id.tv_binding_WeChat));

        tap(settings.findViewById(R.id.tv_access_control));
        // The dialog is built after the tap, so the await also needs its ensure button to exist,
        // not just any latest dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.access_control_ensure) != null);
        Dialog access = ShadowDialog.getLatestDialog();
        // Toggling the phone row changes only showPhone; the two assertions below show that
        // lookNotice stays true.
        tap(access.findViewById(R.id.access_control_phone_ly));
        tap(access.findViewById(R.id.access_control_ensure));
        TestServer.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account().get("showPhone").getAsBoolean());
        assertTrue(account().get("lookNotice").getAsBoolean());

        tap(settings.findViewById(R.id.ff_binding_WeChat));
        // Unbinding asks for confirmation first. The label turns to "未绑定" only once the server has
        // cleared thirdId.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ensure));
        TestServer.await(() -> "未绑定".equals(text(settings, R.id.tv_binding_WeChat)));
        assertTrue(account().get("thirdId").isJsonNull());
        tap(settings.findViewById(R.id.ff_binding_WeChat));
        // The refusal toast is read at once, without waiting, right after the tap on the
        // now-unbound row.
        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.tv_about_us));
        Intent about = Screens.startedNext();
        assertEquals(AppWebView.class.getName(), about.getComponent().getClassName());
        // Each H5 row passes its page in the "pagerUrl" extra. The rows differ in the trailing
        // type value: 6 for the about row, 4 for the top-ten row.
        assertTrue(about.getStringExtra("pagerUrl").endsWith("type=6"));
        tap(settings.findViewById(R.id.tv_top_ten));
        assertTrue(Screens.startedNext().getStringExtra("pagerUrl").endsWith("type=4"));

        // Before logout the push alias is "jrfw_" followed by the account id, 1.
        assertEquals("jrfw_1", PushManager.getInstance().getAlias());
        tap(settings.findViewById(R.id.tv_log_out));
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtils.getLoginToKen());
        assertNull(PushManager.getInstance().getAlias()); // the push alias of the account is unbound
        // The login screen is checked only after main is paused and resumed, so main's move to
        // login happens on resume.
        Screens.main.pause().resume();
        assertEquals(V3LoginRegisterActivity.class.getName(), Screens.startedNext().getComponent().getClassName());
    }

    @Test
    public void closingThePhoneAccountTakesTheCodeSentToThePhone() {
        MySettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.tv_unsubscribe_your_phone));
        Dialog sms = ShadowDialog.getLatestDialog();
        tap(sms.findViewById(R.id.sms_verify_send));
        // The server creates the code only when send is tapped, so the test waits for a smsCodes
        // entry for the phone before reading its code.
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", "13800000001") != null);
        String code = TestServer.get().store().find("smsCodes", "phone", "13800000001").get("code").getAsString();
        ((EditText) sms.findViewById(R.id.sms_verify_code)).setText(code);
        tap(sms.findViewById(R.id.sms_verify_ensure));
        // After the code is accepted, a second confirm dialog must still be ensured before the
        // account is closed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ensure));

        TestServer.await(settings::isFinishing);
        // Closing sets the account's phone to JSON null on the server and leaves the local login
        // flag as "".
        assertTrue(account().get("phone").isJsonNull());
        assertEquals("", SPUtils.getIsLogin());
    }
}
