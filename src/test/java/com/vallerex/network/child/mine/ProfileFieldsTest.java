package com.vallerex.network.child.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.ChangeIntroActivity;
import com.vallerex.network.child.mine.activity.ChatCodeActivity;
import com.vallerex.network.child.mine.activity.NickNameActivity;
import com.vallerex.network.child.mine.activity.PersonalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * J041: the personal data rows open the nickname, WeChat id and intro screens; what they save
 * goes to the server, and the personal data screen shows the new nickname, WeChat id and intro,
 * which its editor then opens with.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFieldsTest {

    private static void type(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.nick_name_amend_edt)).setText(text);
    }

    @Test
    public void nicknameWeChatIdAndIntroAreSavedFromThePersonalDataRows() {
        Screens.mineTab("13800000001");
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");

        tap(data.get().findViewById(R.id.personal_data_name_tv));
        NickNameActivity nickname = Screens.next();
        assertEquals("王建国", text(nickname, R.id.nick_name_amend_edt));
        type(nickname, "  ");
        tap(nickname.findViewById(R.id.base_right_tv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nickname, "王经理");
        tap(nickname.findViewById(R.id.base_right_tv));
        TestServer.await(nickname::isFinishing);
        assertEquals("王经理", account.get("userName").getAsString());

        tap(data.get().findViewById(R.id.personal_data_wechat_tv));
        ChatCodeActivity weChat = Screens.next();
        type(weChat, "wang_fang");
        tap(weChat.findViewById(R.id.base_right_tv));
        TestServer.await(weChat::isFinishing);
        assertEquals("wang_fang", account.get("weixin").getAsString());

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
        TestServer.await(() -> text(data.get(), R.id.personal_data_intro_tv).equals("个人简介：专注浦东二手房十年"));
        tap(data.get().findViewById(R.id.personal_data_intro_tv));
        assertEquals("专注浦东二手房十年", text(Screens.next(), R.id.nick_name_amend_edt));
    }
}
