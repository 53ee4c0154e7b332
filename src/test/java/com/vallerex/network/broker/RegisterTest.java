/*
 * Drives the register tab of V3LoginRegisterActivity against TestServer, through real taps and
 * typing. openRegister taps the second tab, lets the pager's scroll settle and returns the view of
 * V3RegisterFragment. The tests then fill phone, SMS code and password twice. The results are read
 * both from SPUtils, where the app saves its login, and from the server's accounts and smsCodes
 * collections, so a refused registration can be shown to have left no trace.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.fragment.V3RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/** The register tab of V3LoginRegisterActivity (phone, SMS code, password) and the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Robolectric's application; its shadow records the activities the register tab starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewPhoneRegistersAndTheAccountCanLogIn() {
        TestServer.reset();
        View register = openRegister();
        type(register, R.id.et_phone, "13900000001");
        tap(register.findViewById(R.id.tv_send_code));
        // The code request is asynchronous; the 发送成功 toast marks that the server has stored the
        // code read next.
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_code, smsCode("13900000001"));
        type(register, R.id.et_pass, "abc123");
        type(register, R.id.et_ok_pass, "abc123");
        tap(register.findViewById(R.id.tv_login));

        // a new account has no WeChat bound: the code sends it on to LoginHosingAppActivity
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The register call is followed by a start of LoginHosingAppActivity.
        assertEquals(LoginHosingAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The account now exists, with the MD5 of the chosen password as its stored password.
        JsonObject account = TestServer.get().store().find("accounts", "phone", "13900000001");
        assertEquals(MD5Util.encrypt("abc123"), account.get("password").getAsString());
        // Registering also logs in: the token, account id and phone saved in SPUtils match the
        // stored account.
        assertEquals(account.get("loginToken").getAsString(), SPUtils.getLoginToKen());
        assertEquals(account.get("id").getAsString(), SPUtils.getAccountId());
        assertEquals("13900000001", SPUtils.getUserPhone());

        JsonObject login = new JsonObject();
        login.addProperty("appType", 2);
        login.addProperty("phone", "13900000001");
        login.addProperty("password", MD5Util.encrypt("abc123"));
        // A separate password login with the same hash succeeds, returning code 1.
        assertEquals(1, TestServer.post("loginByPwd", login).get("code").getAsInt());
    }

    @Test
    public void fieldChecksARegisteredPhoneAndAWrongCodeStopTheRegistration() {
        TestServer.reset();
        View register = openRegister();
        // An empty phone is refused locally before any request, so the toast is present without
        // waiting.
        tap(register.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13800000001");
        tap(register.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal of the already registered 13800000001 comes before any code is made, so
        // smsCodes stays empty.
        assertTrue(TestServer.get().data("smsCodes").isEmpty());

        type(register, R.id.et_phone, "13900000001");
        // With a phone but no code, the code check fires before the password checks.
        tap(register.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(register.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13900000001");
        // A six-digit code that is sure to differ from the one sent.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_pass, "abc123");
        type(register, R.id.et_ok_pass, "abc124");
        tap(register.findViewById(R.id.tv_login));
        // Mismatched passwords are caught locally, before any request.
        assertEquals("密码不匹配", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_ok_pass, "abc123");
        tap(register.findViewById(R.id.tv_login));
        // A refused registration shows nothing to wait for, so the test waits a fixed 1.5 s for
        // any asynchronous reply before asserting.
        long end = System.currentTimeMillis() + 1500;
        TestServer.await(() -> System.currentTimeMillis() > end);

        // No screen started, no account stored and no token saved.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(TestServer.get().store().find("accounts", "phone", "13900000001"));
        assertEquals("", SPUtils.getLoginToKen());
    }

    /** Opens V3LoginRegisterActivity as MainActivity does when logged out; returns the register tab's view. */
    private View openRegister() {
        // Built as a logged-out start with a plain intent; setup runs create through resume.
        V3LoginRegisterActivity activity = Robolectric.buildActivity(V3LoginRegisterActivity.class,
                new Intent(app, V3LoginRegisterActivity.class)).setup().get();
        // Tab index 1 is the register tab. The tap makes the pager scroll there instead of
        // switching at once.
        tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the tab,
        pager.computeScroll(); // as the frames drawn meanwhile move it
        // Guards that the pager has settled on the register page before its fragment's view is
        // used.
        assertEquals(1, pager.getCurrentItem());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof V3RegisterFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no register tab");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }


    /**
     * The code the server stored for the phone; it throws if no code was sent.
     */
    private static String smsCode(String phone) {
        return TestServer.get().store().find("smsCodes", "phone", phone).get("code").getAsString();
    }
}
