package com.vallerex.network.child.mine;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.PersonalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.text;

/**
 * J040: the mine tab's avatar opens the personal data screen, which shows the account's name and
 * certification states as the server keeps them; a changed sex goes to the server and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Test
    public void theAvatarOpensThePersonalDataWhoseEditsTheServerKeeps() {
        Screens.mineTab("13800000001").findViewById(R.id.my_user_photo).performClick();
        PersonalDataActivity screen = Screens.next();
        TestServer.await(() -> text(screen, R.id.personal_data_company_tv).equals("公司认证：已认证"));
        assertEquals("昵称：王建国", text(screen, R.id.personal_data_name_tv));
        assertEquals("实名认证：已认证", text(screen, R.id.personal_data_real_name_tv));

        screen.findViewById(R.id.personal_data_sex_tv).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.bottom_choice_second).performClick();
        TestServer.await(() -> text(screen, R.id.personal_data_sex_tv).equals("性别：女"));
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");
        assertEquals("2", account.get("gender").getAsString());
    }
}
