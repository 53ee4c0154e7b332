/*
 * Goes from the mine tab through settings to the change-phone screen and tries three things in
 * order. First a number already registered to another account, then a wrong SMS code, then the
 * code the server sent. The account record and the locally stored phone are checked after the
 * failed and the successful attempts.
 */
package com.vallerex.network.child.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.ChangePhoneNumberActivity;
import com.vallerex.network.child.mine.activity.MySettingActivity;

import lmy.com.utilslib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;

/**
 * The settings' change phone row; a registered number and a wrong SMS code are refused, the
 * code sent to the new number moves the account to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private static final String NEW_PHONE = "13900000009";

    private static void type(ChangePhoneNumberActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits until the server has stored a code for NEW_PHONE, then returns that code as text.
     */
    private static String sentCode() {
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", NEW_PHONE) != null);
        return TestServer.get().store().find("smsCodes", "phone", NEW_PHONE).get("code").getAsString();
    }

    @Test
    public void theCodeSentToTheNewNumberMovesTheAccountToIt() {
        tap(Screens.mineTab("13800000001").findViewById(R.id.tvSheZhi));
        MySettingActivity settings = Screens.next();
        tap(settings.findViewById(R.id.tv_change_phone));
        ChangePhoneNumberActivity screen = Screens.next();

        // 13800000002 already belongs to another account, so asking for a code is refused with a
        // toast.
        type(screen, R.id.change_phone_new_edt, "13800000002");
        tap(screen.findViewById(R.id.change_get_verification_code));
        TestServer.await(() -> "手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.change_phone_new_edt, NEW_PHONE);
        tap(screen.findViewById(R.id.change_get_verification_code));
        String code = sentCode();
        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        type(screen, R.id.change_phone_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.change_phone_affirm));
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same record is read again after the change, so the later check relies on the store
        // updating this object in place.
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");
        assertEquals("13800000001", account.get("phone").getAsString());

        type(screen, R.id.change_phone_verification_code, code);
        tap(screen.findViewById(R.id.change_phone_affirm));
        TestServer.await(screen::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, account.get("phone").getAsString());
        // Besides the server record, the phone kept in SPUtils for the session must follow the
        // change.
        assertEquals(NEW_PHONE, SPUtils.getPhone());
    }
}
