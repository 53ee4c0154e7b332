/*
 * Exercises V3GorgetPasswordActivity end to end against TestServer. Each test resets the server,
 * taps and types into real views, and waits with TestServer.await for toasts or activity starts
 * that arrive asynchronously. Helpers open the login tab inside V3LoginRegisterActivity, build
 * activities from the intents the app started, and fill the form, sending the SMS code with the
 * screen's own button. Results are read straight from the server's store, with passwords compared
 * as MD5Util.encrypt output because the stored password is checked in that form.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * V3GorgetPasswordActivity in each of its title modes, "找回密码" (forgot password), "设置密码"
 * (set password) and "绑定手机" (bind phone), opened as the login tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Robolectric's application; its shadow lists the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * After reset, the account for 13800000002 has password 123456. The last assertion here and
     * the field-check test both rely on that.
     */
    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        TestServer.reset();
        View login = openLogin();
        tap(login.findViewById(R.id.tv_gorget_pass));
        // nextActivity only returns the started intent; open builds the activity from it, because
        // Robolectric does not launch started activities by itself.
        V3GorgetPasswordActivity screen = open(nextActivity(V3GorgetPasswordActivity.class));
        View form = screen.getWindow().getDecorView();
        assertEquals("找回密码", text(form, R.id.password_text));

        fill(form, "13800000002", "654321");
        tap(form.findViewById(R.id.tv_ok));
        // The reset request is asynchronous. Waiting for the success toast, 修改成功, orders the store
        // check after the server's write.
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // The stored hash is now that of the new password.
        assertEquals(MD5Util.encrypt("654321"), account("13800000002").get("password").getAsString());

        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pass, "654321");
        tap(login.findViewById(R.id.tv_login));
        // A password login leads on to LoginHosingAppActivity. The token saved in SPUtils must be
        // the one the server holds for the account.
        nextActivity(LoginHosingAppActivity.class);
        assertEquals(account("13800000002").get("loginToken").getAsString(), SPUtils.getLoginToKen());
        // The previous password, 123456, is now refused with 密码错误.
        assertEquals("密码错误", TestServer.post("loginByPwd", loginBody("13800000002", "123456")).get("msg").getAsString());
    }

    /** A code login of a phone with no account makes one without a password: the code asks to set one. */
    @Test
    public void aCodeLoginWithoutAPasswordLeadsToSettingOne() {
        TestServer.reset();
        View login = openLogin();
        // Switches the login tab to code login, so tv_login submits the phone and SMS code instead
        // of a password.
        tap(login.findViewById(R.id.tv_code_login));
        type(login, R.id.et_phone, "13900000002");
        tap(login.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_code, smsCode("13900000002"));
        tap(login.findViewById(R.id.tv_login));
        Intent next = nextActivity(V3GorgetPasswordActivity.class);
        // The title extra selects the screen's mode. The saved pwdSet of "0" and the empty isLogin
        // flag show the login is not complete until a password is set.
        assertEquals("设置密码", next.getStringExtra("title"));
        assertEquals("0", SPUtils.getPwdSet());
        assertEquals("", SPUtils.getIsLogin());

        View form = open(next).getWindow().getDecorView();
        assertEquals("设置密码", text(form, R.id.password_text));
        fill(form, "13900000002", "abc123");
        tap(form.findViewById(R.id.tv_ok));
        // Setting the password completes the login and goes straight to the main screen.
        nextActivity(MainActivity.class);
        assertEquals("1", SPUtils.getIsLogin());
        JsonObject account = account("13900000002");
        assertEquals("1", account.get("pwdSet").getAsString());
        // Code 1 from loginByPwd means the new password logs in.
        assertEquals(1, TestServer.post("loginByPwd", loginBody("13900000002", "abc123")).get("code").getAsInt());
    }

    /**
     * The WeChat login of a WeChat user that no account holds (the sign-in stand-in's setting
     * stub.wechat): the account it makes has no phone, so "绑定手机" binds phone and password to it.
     */
    @Test
    public void aNewWeChatUserBindsAPhoneWithAPassword() {
        TestServer.reset();
        // The sign-in answers the WeChat tap with the id and name in this property,
        // comma-separated. The property is cleared in finally so it cannot reach later tests, even
        // if the tap throws.
        System.setProperty("stub.wechat", "wx-union-2001,小周");
        try {
            tap(openLogin().findViewById(R.id.iv_login_wx));
        } finally {
            System.clearProperty("stub.wechat");
        }
        // A WeChat account without a phone opens the password screen in its bind-phone mode.
        View form = open(nextActivity(V3GorgetPasswordActivity.class)).getWindow().getDecorView();
        assertEquals("绑定手机", text(form, R.id.password_text));
        assertEquals("", SPUtils.getIsLogin());
        type(form, R.id.et_phone, "13800000001");
        tap(form.findViewById(R.id.tv_send_code));
        // 13800000001 already belongs to an account, so sending a code for it is refused with
        // 手机号码已注册 instead of a send.
        TestServer.await(() -> "手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, "13900000003", "abc123");
        tap(form.findViewById(R.id.tv_ok));
        nextActivity(MainActivity.class);
        assertEquals("1", SPUtils.getIsLogin());
        // The account is found by its thirdId because it had no phone when it was made.
        JsonObject account = TestServer.get().store().find("accounts", "thirdId", "wx-union-2001");
        assertEquals("小周", account.get("userName").getAsString());
        assertEquals("13900000003", account.get("phone").getAsString());
        assertEquals(MD5Util.encrypt("abc123"), account.get("password").getAsString());
        assertEquals(account.get("loginToken").getAsString(), SPUtils.getLoginToKen());
    }

    @Test
    public void fieldChecksAndAWrongCodeLeaveThePasswordAsItWas() {
        TestServer.reset();
        // Opened directly with the title extra, without going through the login tab.
        Intent intent = new Intent(app, V3GorgetPasswordActivity.class);
        intent.putExtra("title", "找回密码");
        V3GorgetPasswordActivity screen = open(intent);
        View form = screen.getWindow().getDecorView();
        // Each tap adds one field, so the checks surface in order: phone, code, password,
        // confirmation, then whether the two passwords match.
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13800000002");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_code, "000000");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_pass, "654321");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_ok_pass, "654322");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("密码不匹配", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13800000002");
        // Picks a six-digit code that is certain to differ from the one the server sent.
        type(form, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(form, R.id.et_ok_pass, "654321");
        tap(form.findViewById(R.id.tv_ok));
        // A refused change shows no toast or activity to wait for, so the test waits a fixed 1.5 s
        // for any asynchronous reply before checking nothing changed.
        long end = System.currentTimeMillis() + 1500;
        TestServer.await(() -> System.currentTimeMillis() > end);

        assertTrue(!screen.isFinishing());
        assertEquals(MD5Util.encrypt("123456"), account("13800000002").get("password").getAsString());
        // The failed attempt leaves the sent code stored unchanged.
        assertEquals(code, smsCode("13800000002"));
    }

    /** Phone, SMS code (sent by the screen's own button) and the password twice. */
    private static void fill(View form, String phone, String password) {
        type(form, R.id.et_phone, phone);
        // Clears any earlier 发送成功 toast, so the await below waits for this send rather than
        // passing on an old one.
        ShadowToast.reset();
        tap(form.findViewById(R.id.tv_send_code));
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_code, smsCode(phone));
        type(form, R.id.et_pass, password);
        type(form, R.id.et_ok_pass, password);
    }

    /**
     * Builds the login and register screen and returns the root view of its V3LoginFragment. It
     * fails if setup has not added that fragment.
     */
    private View openLogin() {
        V3LoginRegisterActivity activity = Robolectric.buildActivity(V3LoginRegisterActivity.class,
                new Intent(app, V3LoginRegisterActivity.class)).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof V3LoginFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no login tab");
    }

    private static V3GorgetPasswordActivity open(Intent intent) {
        return Robolectric.buildActivity(V3GorgetPasswordActivity.class, intent).setup().get();
    }

    /**
     * peek waits without consuming the intent. get then removes it, so the following call sees the
     * next start.
     */
    private Intent nextActivity(Class<?> expected) {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /**
     * The body posted to loginByPwd here: appType 2, the phone, and the MD5 of the password.
     */
    private static JsonObject loginBody(String phone, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("appType", 2);
        body.addProperty("phone", phone);
        body.addProperty("password", MD5Util.encrypt(password));
        return body;
    }

    /**
     * The account the server stores for the phone; find returns null when there is none.
     */
    private static JsonObject account(String phone) {
        return TestServer.get().store().find("accounts", "phone", phone);
    }

    /**
     * The code the server stored when the screen sent one. If no code was sent, find gives null
     * and this throws.
     */
    private static String smsCode(String phone) {
        return TestServer.get().store().find("smsCodes", "phone", phone).get("code").getAsString();
    }
}
