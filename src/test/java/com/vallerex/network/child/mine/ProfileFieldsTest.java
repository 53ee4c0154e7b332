/*
 * Edits the nickname, WeChat id and QR picture, and the intro, through their own screens, which
 * share one text field id. Each editor saves to the server and finishes, and the test checks the
 * account JsonObject kept from the server store. A PersonalDataActivity controller is kept so it
 * can be paused and resumed, which makes the screen show the saved values. For the QR picture, the
 * test answers the picker with a local file and writes bytes to the crop intent's output file. It
 * then returns the crop result, and the uploaded URL must serve those bytes.
 */
package com.vallerex.network.child.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.ChangeIntroActivity;
import com.vallerex.network.child.mine.activity.ChatCodeActivity;
import com.vallerex.network.child.mine.activity.NickNameActivity;
import com.vallerex.network.child.mine.activity.PersonalDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.text;

/**
 * The personal data rows open the nickname, WeChat id and intro screens; what they save
 * goes to the server, and the personal data screen shows the new nickname, WeChat id and intro,
 * which its editor then opens with and its 清除 clears; the WeChat QR picked and cropped goes up
 * with the id and the WeChat screen opens again showing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFieldsTest {

    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    /**
     * All three editor screens use the nick_name_amend_edt field, so one helper types into each of
     * them.
     */
    private static void type(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.nick_name_amend_edt)).setText(text);
    }

    @Test
    public void nicknameWeChatIdAndIntroAreSavedFromThePersonalDataRows() throws Exception {
        // The result is not used; the call runs first, before the personal data screen is built.
        Screens.mineTab("13800000001");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");

        tap(data.get().findViewById(R.id.personal_data_name_tv));
        NickNameActivity nickname = Screens.next();
        assertEquals("王建国", text(nickname, R.id.nick_name_amend_edt));
        type(nickname, "  ");
        tap(nickname.findViewById(R.id.base_right_tv));
        // A nickname of only spaces is refused with a toast, and the screen stays open.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nickname, "王经理");
        tap(nickname.findViewById(R.id.base_right_tv));
        TestServer.await(nickname::isFinishing);
        assertEquals("王经理", account.get("userName").getAsString());

        tap(data.get().findViewById(R.id.personal_data_wechat_tv));
        ChatCodeActivity weChat = Screens.next();
        type(weChat, "wang_fang");
        tap(weChat.findViewById(R.id.mImgWeChat));
        // In the dialog that opens, the sex_man_tv choice starts the picker whose result is
        // answered next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sex_man_tv));
        shadowOf(weChat).receiveResult(shadowOf(weChat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(local.newFile("qr.jpg"))));
        Intent crop = shadowOf(weChat).getNextStartedActivity();
        // The crop intent names its output file in EXTRA_OUTPUT. The test writes the picture's
        // bytes there before returning the crop's result.
        Files.write(Paths.get(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()),
                "my QR".getBytes(StandardCharsets.UTF_8));
        shadowOf(weChat).receiveResult(crop, Activity.RESULT_OK, new Intent());
        tap(weChat.findViewById(R.id.base_right_tv));
        TestServer.await(weChat::isFinishing);
        assertEquals("wang_fang", account.get("weixin").getAsString());
        // The stored wxCode URL serves the bytes written to the crop output.
        try (InputStream in = new URL(account.get("wxCode").getAsString()).openStream()) {
            assertEquals("my QR", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Pausing and resuming makes the screen show the saved nickname and WeChat id.
        data.pause().resume();
        assertEquals("昵称：王经理", text(data.get(), R.id.personal_data_name_tv));
        assertEquals("微信号：wang_fang", text(data.get(), R.id.personal_data_wechat_tv));

        tap(data.get().findViewById(R.id.personal_data_intro_tv));
        ChangeIntroActivity intro = Screens.next();
        type(intro, "专注浦东二手房十年");
        tap(intro.findViewById(R.id.base_right_tv));
        TestServer.await(intro::isFinishing);
        assertEquals("专注浦东二手房十年", account.get("signature").getAsString());

        data.pause().resume();
        // The intro is awaited because it may appear after the resume returns.
        TestServer.await(() -> text(data.get(), R.id.personal_data_intro_tv).equals("个人简介：专注浦东二手房十年"));
        tap(data.get().findViewById(R.id.personal_data_wechat_tv));
        // The WeChat row passes the stored QR URL to its screen as the "wxcode" extra.
        assertEquals(account.get("wxCode").getAsString(), Screens.startedNext().getStringExtra("wxcode"));
        tap(data.get().findViewById(R.id.personal_data_intro_tv));
        ChangeIntroActivity again = Screens.next();
        assertEquals("专注浦东二手房十年", text(again, R.id.nick_name_amend_edt));
        tap(again.findViewById(R.id.nick_name_clear_img));
        // The clear button empties the field.
        assertEquals("", text(again, R.id.nick_name_amend_edt));
    }
}
