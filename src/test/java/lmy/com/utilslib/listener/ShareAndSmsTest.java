package lmy.com.utilslib.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.mine.activity.InviteCompantActivity;
import com.vallerex.network.child.mine.activity.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * Sharing a picture that the server gives through Umeng (its stand-in reports WeChat not
 * installed); sending an SMS code, which the server makes, from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSmsTest {


    /** The settings screen as the mine tab opens it (route /myHousing/setting, login required). */
    private static MySettingActivity openSettings() {
        // Under Robolectric, navigating through the router only records the started intent; the
        // screen itself is built from that intent below.
        ARouter.getInstance().build("/myHousing/setting").navigation();
        Intent[] next = new Intent[1];
        // The one-slot array carries the intent out of the lambda, which can assign to an array
        // element but not to a local; polling stops at the first started intent.
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MySettingActivity.class, next[0]).setup().get();
    }

    /** The SMS dialog that closing the phone account starts with. */
    private static Dialog smsDialog(MySettingActivity settings) {
        // Tapping the close-account entry is what shows the code dialog, and the latest dialog is
        // taken to be that one, so nothing else may open a dialog in between.
        tap(settings.findViewById(R.id.tv_unsubscribe_your_phone));
        return ShadowDialog.getLatestDialog();
    }

    /** A screen that hosts the share sheet, as the mine tab opens it. */
    private static Activity host() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteCompantActivity.class);
        intent.putExtra("title", "分享App");
        return Robolectric.buildActivity(InviteCompantActivity.class, intent).setup().get();
    }

    @Test
    public void theSettingsScreenSendsACodeThatTheServerMakesAndPassesTheTypedCodeOn() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Dialog sms = smsDialog(openSettings());
        // The number is masked down to its first three and last four digits.
        assertEquals("验证码将发送至：138****0001",
                ((TextView) sms.findViewById(R.id.sms_verify_phone)).getText().toString());

        TextView send = sms.findViewById(R.id.sms_verify_send);
        tap(send);
        // The success toast marks the server's answer, and only then is the code record read from
        // the store.
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject made = TestServer.get().store().find("smsCodes", "phone", "13800000001");
        String code = made.get("code").getAsString();
        assertTrue(code, code.matches("\\d{6}"));
        // After a send, the button shows a countdown and takes no taps.
        assertTrue(send.getText().toString().endsWith("秒后重试"));
        assertFalse(send.isClickable());

        ((EditText) sms.findViewById(R.id.sms_verify_code)).setText(code);
        // A right code closes the code dialog and opens a separate confirmation dialog, which is
        // checked by identity so that a still-latest code dialog cannot pass.
        tap(sms.findViewById(R.id.sms_verify_ensure));
        assertFalse(sms.isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotSame(sms, warning);
        assertTrue(((TextView) warning.findViewById(R.id.confirm_content)).getText().toString().contains("是否继续注销"));
    }

    @Test
    public void noCodeIsTakenEmptyAndNoneIsSentWithoutAPhone() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MySettingActivity settings = openSettings();
        Dialog sms = smsDialog(settings);
        // Confirming with an empty field only shows a toast and leaves the dialog open.
        tap(sms.findViewById(R.id.sms_verify_ensure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(sms.isShowing());
        sms.dismiss();

        // Clearing the stored phone makes the next dialog behave as it does for an account with no
        // bound phone.
        SPUtils.putString("PHONE", "");
        Dialog unbound = smsDialog(settings);
        tap(unbound.findViewById(R.id.sms_verify_send));
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // The reset cleared earlier codes and the first half of this test never sent one, so any
        // record for the number here could only come from the refused send.
        assertTrue(TestServer.get().data("smsCodes").stream()
                .noneMatch(record -> "13800000001".equals(record.get("phone").getAsString())));
    }

    @Test
    public void theSharePictureComesFromTheServerAndGoesToWeChatWhichIsNotInstalled() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        String picture = TestServer.get().baseUrl() + "files/app/invite1.png";
        TestServer.get().store().find("accounts", "id", "1").addProperty("inviteImg", picture);

        // Constructing the action shows the share sheet at once, which makes it the latest dialog.
        new PublicShareAction(host());
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.share_friend));
        TestServer.await(() -> "分享错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anAccountWithoutASharePictureIsToldSo() {
        TestServer.reset();
        // The second account has no invite image in the seeded data, so the picture request fails.
        TestServer.loginAs("13800000002");
        new PublicShareAction(host());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_watch));
        TestServer.await(() -> "获取分享图片失败,请反馈".equals(ShadowToast.getTextOfLatestToast()));
    }
}
