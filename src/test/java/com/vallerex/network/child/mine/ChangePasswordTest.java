/*
 * Walks from the mine tab through settings to the change-password screen. It fetches the SMS code
 * the server stored for the phone. It first submits a mismatched confirmation, then a matching
 * one. The settings screen receives the finished screen's result, after which the stored login
 * flag is empty. Logins posted straight to the server show that the new password is accepted and
 * the old one refused.
 */
package com.vallerex.network.child.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.MySettingActivity;
import com.vallerex.network.child.mine.activity.V3GorPasswordActivity;

import lmy.com.utilslib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * The settings' change password row; with the SMS code the new password is set, the
 * session ends, and the next login takes the new password and refuses the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private static final String PHONE = "13800000001";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Builds a loginByPwd body with appType 2, the fixed phone and the password exactly as given.
     * It posts the body to TestServer without any screen and returns the server's JSON reply.
     */
    private static JsonObject login(String md5) {
        JsonObject body = new JsonObject();
        body.addProperty("appType", 2);
        body.addProperty("phone", PHONE);
        body.addProperty("password", md5);
        return TestServer.post("loginByPwd", body);
    }

    @Test
    public void theNewPasswordWorksAtTheNextLoginAndTheOldOneIsRefused() {
        tap(Screens.mineTab(PHONE).findViewById(R.id.tvSheZhi));
        MySettingActivity settings = Screens.next();
        tap(settings.findViewById(R.id.change_password_tv));
        Intent opened = Screens.startedNext();
        V3GorPasswordActivity screen = Screens.start(opened);

        type(screen, R.id.et_phone, PHONE);
        tap(screen.findViewById(R.id.tv_send_code));
        // The code is generated on the server, so the test waits until a smsCodes record exists
        // for the phone and then types that record's code.
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", PHONE) != null);
        type(screen, R.id.et_code, TestServer.get().store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        type(screen, R.id.et_pass, "654321");
        // The confirmation differs by one digit, so the screen rejects the form locally with a
        // toast.
        type(screen, R.id.et_ok_pass, "654322");
        tap(screen.findViewById(R.id.tv_ok));
        assertEquals("密码不匹配", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_ok_pass, "654321");
        tap(screen.findViewById(R.id.tv_ok));
        TestServer.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Result code and intent are handed back to settings as the system would deliver them.
        // Settings reacts by finishing and ending the session.
        shadowOf(settings).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(settings.isFinishing());
        // An empty string from SPUtils.getIsLogin is the logged-out state.
        assertEquals("", SPUtils.getIsLogin());
        // In the server's reply, code 1 means the login succeeded; code 0 comes with a msg giving
        // the reason.
        assertEquals(1, login("c33367701511b4f6020ec61ded352059").get("code").getAsInt()); // 654321
        JsonObject old = login("e10adc3949ba59abbe56e057f20f883e"); // 123456
        assertEquals(0, old.get("code").getAsInt());
        assertEquals("密码错误", old.get("msg").getAsString());
    }
}
