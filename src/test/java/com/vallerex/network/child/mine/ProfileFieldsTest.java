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
import static testsupport.Screens.text;

/**
 * J041: the personal data rows open the nickname, WeChat id and intro screens; what they save
 * goes to the server, and the personal data screen shows the new nickname and WeChat id.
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

        data.get().findViewById(R.id.personal_data_name_tv).performClick();
        NickNameActivity nickname = Screens.next();
        assertEquals("王建国", text(nickname, R.id.nick_name_amend_edt));
        type(nickname, "  ");
        nickname.findViewById(R.id.base_right_tv).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nickname, "王经理");
        nickname.findViewById(R.id.base_right_tv).performClick();
        TestServer.await(nickname::isFinishing);
        assertEquals("王经理", account.get("userName").getAsString());

        data.get().findViewById(R.id.personal_data_wechat_tv).performClick();
        ChatCodeActivity weChat = Screens.next();
        type(weChat, "wang_fang");
        weChat.findViewById(R.id.base_right_tv).performClick();
        TestServer.await(weChat::isFinishing);
        assertEquals("wang_fang", account.get("weixin").getAsString());

        data.pause().resume();
        assertEquals("昵称：王经理", text(data.get(), R.id.personal_data_name_tv));
        assertEquals("微信号：wang_fang", text(data.get(), R.id.personal_data_wechat_tv));

        data.get().findViewById(R.id.personal_data_intro_tv).performClick();
        ChangeIntroActivity intro = Screens.next();
        type(intro, "专注浦东二手房十年");
        intro.findViewById(R.id.base_right_tv).performClick();
        TestServer.await(intro::isFinishing);
        assertEquals("专注浦东二手房十年", account.get("signature").getAsString());
    }
}
