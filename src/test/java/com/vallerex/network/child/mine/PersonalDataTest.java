/*
 * Opens the personal data screen from the mine tab's avatar and edits it against TestServer. The
 * test keeps the account's JsonObject from the server store. It reads that object after each edit
 * to see the server's change, and it also writes to it directly before building a fresh screen
 * that must show those values. The avatar is uploaded by feeding the picker's result a local file,
 * then reading the file back through the URL the server stored.
 */
package com.vallerex.network.child.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.PersonalDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.text;

/**
 * The mine tab's avatar opens the personal data screen, which shows the account's name and
 * certification states as the server keeps them; a changed sex goes to the server and shows, and
 * reopened the screen shows the sex, birthday and region the server keeps. A picture picked from
 * its avatar goes up through the upload stand-in and becomes the account's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /**
     * Gives each test a fresh folder, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    @Test
    public void theAvatarOpensThePersonalDataWhoseEditsTheServerKeeps() throws Exception {
        tap(Screens.mineTab("13800000001").findViewById(R.id.my_user_photo));
        PersonalDataActivity screen = Screens.next();
        // The company row is awaited before the other rows are read.
        TestServer.await(() -> text(screen, R.id.personal_data_company_tv).equals("公司认证：已认证"));
        assertEquals("昵称：王建国", text(screen, R.id.personal_data_name_tv));
        assertEquals("实名认证：已认证", text(screen, R.id.personal_data_real_name_tv));

        tap(screen.findViewById(R.id.personal_data_sex_tv));
        Dialog sex = ShadowDialog.getLatestDialog();
        // The second choice in the sex dialog is stored on the server as gender "2".
        tap(sex.findViewById(R.id.bottom_choice_second));
        TestServer.await(() -> text(screen, R.id.personal_data_sex_tv).equals("性别：女"));
        // The test reads this same object again after later edits and expects the server's changes
        // to show in it.
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");
        assertEquals("2", account.get("gender").getAsString());

        File photo = local.newFile("me.jpg");
        Files.write(photo.toPath(), "my photo".getBytes(StandardCharsets.UTF_8));
        tap(screen.findViewById(R.id.personal_data_head_img));
        // The intent the avatar tap started gets an OK result pointing at the local file, as a
        // picker would return.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the avatar holds an http URL.
        TestServer.await(() -> account.get("avatar").getAsString().startsWith("http"));
        try (InputStream in = new URL(account.get("avatar").getAsString()).openStream()) {
            // Reading that URL returns the bytes written to the local file.
            assertEquals("my photo", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // The values are written straight into the server's account, so only a screen that loads
        // from the server can show them.
        account.addProperty("birthDay", "1988-05-20");
        account.addProperty("provinceId", "330000");
        account.addProperty("cityId", "330100");
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TestServer.await(() -> text(again, R.id.personal_data_sex_tv).equals("性别：女"));
        assertEquals("生日：1988-05-20", text(again, R.id.personal_data_birthday_tv));
        assertEquals("所在地区：浙江省 杭州市", text(again, R.id.personal_data_region_tv));
    }
}
