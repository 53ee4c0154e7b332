/*
 * Opens V3LoginRegisterActivity the way MainActivity does, finds its login fragment, and fills and
 * taps its views directly. Results are read from three places: started intents, toasts, and the
 * session values in SPUtils. Server-side effects such as stored tokens, used-up SMS codes and
 * bound WeChat ids are checked in the test server's store. WeChat authorization is driven by the
 * stub.wechat property, given as "unionId,name". With no user set, the tap is refused, and the
 * @After hook clears the property so that refusal is the default for every test.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.fragment.V3LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * Password login, SMS-code login, WeChat login (as the WeChat user of the sign-in
 * stand-in's setting stub.wechat) and binding WeChat on LoginHosingAppActivity: V3LoginRegisterActivity (what MainActivity opens when logged out), its
 * login tab, and the stand-in's seeded accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openLogin, so tests can later check that the login screen finished itself.
     */
    private V3LoginRegisterActivity activity;

    @After
    public void noWeChatUser() {
        // Clearing it keeps the "no WeChat user" default that the refusal tests rely on.
        System.clearProperty("stub.wechat");
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        TestServer.reset();
        View login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "123456");
        tap(login.findViewById(R.id.tv_login));

        // A successful login starts MainActivity and finishes the login screen; the session values
        // below must match the account stored on the server.
        assertEquals(MainActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", SPUtils.getIsLogin());
        assertEquals(account("13800000001").get("loginToken").getAsString(), SPUtils.getLoginToKen());
        assertEquals("1", SPUtils.getAccountId());
        assertEquals("1", SPUtils.getCompanyId());
        assertEquals("王建国", SPUtils.getUserName());
        // The stored phone keeps the first three and last four digits and masks the middle four.
        assertEquals("138****0001", SPUtils.getUserPhone());
    }

    @Test
    public void codeLoginSendsACodeAndLogsInWithIt() {
        TestServer.reset();
        View login = openLogin();
        // Code mode is off at first: the code field is hidden, and the toggle then hides the
        // password field and relabels itself to offer password login.
        assertEquals(View.GONE, login.findViewById(R.id.fl_code).getVisibility());
        tap(login.findViewById(R.id.tv_code_login));
        assertEquals(View.GONE, login.findViewById(R.id.et_pass).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_code).getVisibility());
        assertEquals(activity.getString(R.string.child_login_account_password), text(login, R.id.tv_code_login));

        type(login, R.id.et_phone, "13800000001");
        tap(login.findViewById(R.id.tv_send_code));
        // The send request is awaited through its success toast, after which the button counts
        // down and its text ends with the retry suffix.
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(login, R.id.tv_send_code).endsWith("秒后重试"));
        // The code is read from the server's store, the only place it is kept.
        type(login, R.id.et_code, smsCode("13800000001"));
        tap(login.findViewById(R.id.tv_login));

        assertEquals(MainActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertEquals("1", SPUtils.getIsLogin());
        assertEquals(account("13800000001").get("loginToken").getAsString(), SPUtils.getLoginToKen());
        // find yields null once the code row has been removed, which happens when a login uses it.
        assertNull(TestServer.get().store().find("smsCodes", "phone", "13800000001")); // the code is used up
    }

    /** The WeChat user of the stand-in's setting holds an account, which is logged in. */
    @Test
    public void weChatLoginOfABoundIdOpensTheMainScreen() {
        TestServer.reset();
        View login = openLogin();
        // Set after the screen opens but before the tap, so the authorization started by the tap
        // sees this user.
        System.setProperty("stub.wechat", "wx-union-1001,王建国");
        tap(login.findViewById(R.id.iv_login_wx));

        assertEquals(MainActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", SPUtils.getIsLogin());
        assertEquals("1", SPUtils.getAccountId());
        assertEquals(account("13800000001").get("loginToken").getAsString(), SPUtils.getLoginToKen());
    }

    @Test
    public void weChatLoginReportsTheStandInsRefusalAndLogsNobodyIn() {
        TestServer.reset();
        // The account count is taken first, to show that a refused WeChat login creates no
        // account.
        int accounts = TestServer.get().data("accounts").size();
        View login = openLogin();
        tap(login.findViewById(R.id.iv_login_wx));

        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // An empty string is the not-logged-in value.
        assertEquals("", SPUtils.getIsLogin());
        assertEquals(accounts, TestServer.get().data("accounts").size());
    }

    /**
     * An account with no WeChat bound goes on to LoginHosingAppActivity, which binds the
     * WeChat user who authorizes there (not one that another account holds) and opens the main screen.
     */
    @Test
    public void anAccountWithoutWeChatBindsItOnTheNextScreen() {
        TestServer.reset();
        View login = openLogin();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pass, "123456");
        tap(login.findViewById(R.id.tv_login));
        Intent next = awaitNextActivity();
        assertEquals(LoginHosingAppActivity.class.getName(), next.getComponent().getClassName());
        // Account 2 has no WeChat bound, so a correct password leads to the bind screen and does
        // not yet mark the session as logged in.
        assertEquals("", SPUtils.getIsLogin());

        // The bind screen is built from the very intent the login screen started, so it gets the
        // same extras.
        LoginHosingAppActivity bind = Robolectric.buildActivity(LoginHosingAppActivity.class, next).setup().get();
        View screen = bind.getWindow().getDecorView();
        // Three attempts in order: no WeChat user is refused, account 1's WeChat id is rejected as
        // already bound, and a free id is bound.
        tap(screen.findViewById(R.id.login_image_click)); // no WeChat user set: the stand-in reports it not installed
        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());
        System.setProperty("stub.wechat", "wx-union-1001,王建国"); // account 1's
        tap(screen.findViewById(R.id.login_image_click));
        TestServer.await(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected bind starts no screen.
        assertNull(shadowOf(app).peekNextStartedActivity());

        System.setProperty("stub.wechat", "wx-union-2002,李晓梅");
        tap(screen.findViewById(R.id.login_image_click));
        assertEquals(MainActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        assertEquals("1", SPUtils.getIsLogin());
        // The successful bind stores the WeChat union id as thirdId on account 2.
        assertEquals("wx-union-2002", account("13800000002").get("thirdId").getAsString());
    }

    @Test
    public void emptyOrMalformedFieldsAreCheckedBeforeAnyRequest() {
        TestServer.reset();
        View login = openLogin();
        // Checks run in this order: empty phone, a 7-digit phone, empty password, then a password
        // outside 6 to 16 characters ("123" has 3).
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "1380000");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pass, "123");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("密码不能小于6位，大于16位", ShadowToast.getTextOfLatestToast());

        // In code mode an empty code is refused, and sending a code with an emptied phone is
        // refused as well.
        tap(login.findViewById(R.id.tv_code_login));
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "");
        tap(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(app).peekNextStartedActivity());
        // With no stored codes, no send request reached the server.
        assertTrue(TestServer.get().data("smsCodes").isEmpty());
    }

    @Test
    public void aWrongPasswordOrCodeIsRefusedAndNothingIsStored() {
        TestServer.reset();
        View login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "654321");
        tap(login.findViewById(R.id.tv_login));
        // A refused login changes nothing on screen, so there is nothing to await and a fixed wait
        // is used instead.
        settle();

        tap(login.findViewById(R.id.tv_code_login));
        tap(login.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13800000001");
        // The typed code is always wrong: 111111 if the real code is 000000, otherwise 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.tv_login));
        settle();

        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("", SPUtils.getIsLogin());
        assertEquals("", SPUtils.getLoginToKen());
        // The account's stored token stays empty after both refusals.
        assertEquals("", account("13800000001").get("loginToken").getAsString());
        assertEquals(code, smsCode("13800000001")); // a wrong code does not use the sent one up
    }

    /** Opens the login screen as MainActivity does when logged out; returns the login tab's view. */
    private View openLogin() {
        // Built with an explicit intent, as MainActivity opens it; the login tab is whichever
        // attached fragment is a V3LoginFragment.
        activity = Robolectric.buildActivity(V3LoginRegisterActivity.class,
                new Intent(app, V3LoginRegisterActivity.class)).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof V3LoginFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no login tab");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /**
     * Waits until any activity has been started, then takes that intent off the queue, so the next
     * call sees the one after it.
     */
    private Intent awaitNextActivity() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Gives a request that changes nothing on screen the time to come back. */
    private static void settle() {
        // Waits 1.5 s of wall-clock time.
        long end = System.currentTimeMillis() + 1500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /**
     * The account row as the server currently stores it, or null when no account has that phone.
     */
    private static JsonObject account(String phone) {
        return TestServer.get().store().find("accounts", "phone", phone);
    }

    private static String smsCode(String phone) {
        // Throws when no code is stored, since find then yields null.
        return TestServer.get().store().find("smsCodes", "phone", phone).get("code").getAsString();
    }
}
