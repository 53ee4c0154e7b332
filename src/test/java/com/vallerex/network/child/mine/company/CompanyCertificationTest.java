/*
 * Fills the company-certification form opened through the "/child/new/certification" route. Its
 * "status" string picks a new application ("0") or the resubmission of a refused one ("3"). Static
 * helpers handle the shared input. pickRegion confirms the region picker once its last level
 * shows. pickPhoto writes a small file to external storage and returns it as the album result of
 * the photo dialog. type sets an EditText. SMS codes are read from the server's smsCodes after the
 * get-code tap. Results are checked on the account's stored companyApplications record, which
 * stays null when the screen or the server refuses.
 */
package com.vallerex.network.child.mine.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.CompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lmy.com.utilslib.net.api.Api;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * Company certification as the building details screen opens it: the form, the region
 * picker, the SMS code and the three photos make a company application in review, and once refused
 * the screen sends it again as an update; a missing photo or field is refused before anything is
 * sent, a wrong code by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyCertificationTest {

    /**
     * Searches the view tree depth first for a TextView whose text contains the given string, and
     * returns false for any other leaf. For a picker whose district column shows "黄浦区", it returns
     * true as soon as that row is reached.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks a region in the picker that the row opens, once its levels down to lastLevel show. */
    static void pickRegion(Activity screen, int row, String lastLevel) {
        tap(screen.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker fills its levels one after another from the server, so confirming before the
        // last level shows would choose an incomplete region.
        TestServer.await(() -> shows(picker.getWindow().getDecorView(), lastLevel));
        tap(picker.findViewById(R.id.btn_myinfo_sure));
    }

    /** A picture on the device's shared storage, picked from the album through the photo dialog. */
    static void pickPhoto(Activity screen, int slot, String name) throws IOException {
        tap(screen.findViewById(slot));
        // Tapping sex_man_tv in the photo dialog starts the album request that is answered below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sex_man_tv));
        // The file is written after the dialog tap but before the result is delivered. Its bytes
        // are "photo " plus the name, so each file is non-empty and differs by name.
        File photo = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(("photo " + name).getBytes());
        }
        // The tap must have started the album for a result. That request's intent is taken back so
        // the result goes to the same request code.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_OK with the file's Uri as data stands for the album returning the picked picture.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static CompanyActivity open() {
        // Status "0" opens an empty form for a new application.
        ARouter.getInstance().build("/child/new/certification").withString("status", "0").navigation();
        return openNext(CompanyActivity.class);
    }

    private static JsonObject application(String accountId) {
        synchronized (TestServer.get().store()) {
            return TestServer.get().store().find("companyApplications", "accountId", accountId);
        }
    }

    @Test
    public void theBrokerAppliesForCompanyCertification() throws IOException {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyActivity screen = open();
        tap(screen.findViewById(R.id.company_verify_template_down)); // 盖章模板 opens the template, large
        // The template tap opens an image viewer whose "imgPath" list starts with
        // Api.ElectronicSeal.
        assertEquals(Api.ElectronicSeal, Screens.nextStarted().getStringArrayListExtra("imgPath").get(0));
        type(screen, R.id.company_verify_full_name, "上海恒信房产经纪有限公司");
        type(screen, R.id.company_verify_true_name, "恒信房产");
        pickRegion(screen, R.id.company_verify_region_ly, "黄浦区");
        // The region text joins the province, city and district names with single spaces. The
        // district's code is what the server stores as districtId.
        assertEquals("上海市 上海市 黄浦区", ((TextView) screen.findViewById(R.id.company_verify_region_tv)).getText());
        type(screen, R.id.company_verify_address, "河南中路99号");
        type(screen, R.id.company_verify_user_name, "李晓梅");
        type(screen, R.id.company_verify_phone_number, "13800000002");
        tap(screen.findViewById(R.id.company_verification_code_get_tv));
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", "13800000002") != null);
        type(screen, R.id.company_verification_code_edt,
                TestServer.get().store().find("smsCodes", "phone", "13800000002").get("code").getAsString());
        pickPhoto(screen, R.id.company_verify_business_card, "licence.jpg");
        pickPhoto(screen, R.id.company_verify_user_card, "permit.jpg");
        pickPhoto(screen, R.id.company_verify_template_card, "seal.jpg");
        // template_rtv becomes visible once the third photo, the seal, has been picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.company_verify_template_rtv).getVisibility());

        tap(screen.findViewById(R.id.company_verify_submit));
        TestServer.await(screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = application("2");
        // A new application is stored in review with status "1", and the seal is a URL under the
        // server's files/ path, which shows the photo was uploaded.
        assertEquals("1", sent.get("status").getAsString());
        assertEquals("恒信房产", sent.get("companyName").getAsString());
        assertEquals("310101", sent.get("districtId").getAsString());
        assertTrue(sent.get("chapterPic").getAsString().startsWith(TestServer.get().baseUrl() + "files/"));

        String seal = sent.get("chapterPic").getAsString();
        // The stored record is edited directly, under the store lock, to stand for the reviewer
        // refusing it with a reason.
        synchronized (TestServer.get().store()) { // the reviewer refuses it
            sent.addProperty("status", "3");
            sent.addProperty("failureReason", "公章不清晰");
        }
        // Status "3" reopens the form for the refused application, which fills its fields and the
        // refusal reason from the server.
        ARouter.getInstance().build("/child/new/certification").withString("status", "3").navigation();
        CompanyActivity again = openNext(CompanyActivity.class);
        TestServer.await(() -> shows(again.findViewById(R.id.company_name_reason), "公章不清晰"));
        assertEquals("恒信房产", ((TextView) again.findViewById(R.id.company_verify_true_name)).getText().toString());
        // The resubmission again needs a fresh SMS code and all three photos before it is
        // accepted.
        tap(again.findViewById(R.id.company_verification_code_get_tv));
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", "13800000002") != null);
        type(again, R.id.company_verification_code_edt,
                TestServer.get().store().find("smsCodes", "phone", "13800000002").get("code").getAsString());
        pickPhoto(again, R.id.company_verify_business_card, "licence2.jpg");
        pickPhoto(again, R.id.company_verify_user_card, "permit2.jpg");
        pickPhoto(again, R.id.company_verify_template_card, "seal2.jpg");
        tap(again.findViewById(R.id.company_verify_submit));
        TestServer.await(again::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The update puts the application back to status "1", and its seal URL differs from the
        // first one, so the new photo was uploaded.
        assertEquals("1", application("2").get("status").getAsString());
        assertNotEquals(seal, application("2").get("chapterPic").getAsString());
    }

    @Test
    public void aMissingPhotoOrFieldIsRefusedOnTheScreen() throws IOException {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyActivity screen = open();
        type(screen, R.id.company_verify_full_name, "上海恒信房产经纪有限公司");
        // With only the full name filled, the short-name toast appears at once without waiting, so
        // this check runs on the screen before anything is sent.
        tap(screen.findViewById(R.id.company_verify_submit));
        assertEquals("请输入公司简称", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.company_verify_true_name, "恒信房产");
        pickRegion(screen, R.id.company_verify_region_ly, "黄浦区");
        type(screen, R.id.company_verify_address, "河南中路99号");
        type(screen, R.id.company_verify_user_name, "李晓梅");
        // Every earlier field is filled, so a seven-digit phone number is the only thing left to
        // trip the "公司电话有误" toast.
        type(screen, R.id.company_verify_phone_number, "1380000");
        tap(screen.findViewById(R.id.company_verify_submit));
        assertEquals("公司电话有误", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.company_verify_phone_number, "13800000002");
        type(screen, R.id.company_verification_code_edt, "123456");
        pickPhoto(screen, R.id.company_verify_business_card, "licence.jpg");
        pickPhoto(screen, R.id.company_verify_user_card, "permit.jpg");
        // Only two of the three photos are picked. The missing seal gives "请上传图片", and no
        // application reaches the server.
        tap(screen.findViewById(R.id.company_verify_submit));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(application("2"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() throws IOException {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyActivity screen = open();
        type(screen, R.id.company_verify_full_name, "上海恒信房产经纪有限公司");
        type(screen, R.id.company_verify_true_name, "恒信房产");
        pickRegion(screen, R.id.company_verify_region_ly, "黄浦区");
        type(screen, R.id.company_verify_address, "河南中路99号");
        type(screen, R.id.company_verify_user_name, "李晓梅");
        type(screen, R.id.company_verify_phone_number, "13800000002");
        // "000000" was never sent, so every check on the screen passes and only the server refuses
        // it. The screen stays open and nothing is stored.
        type(screen, R.id.company_verification_code_edt, "000000");
        pickPhoto(screen, R.id.company_verify_business_card, "licence.jpg");
        pickPhoto(screen, R.id.company_verify_user_card, "permit.jpg");
        pickPhoto(screen, R.id.company_verify_template_card, "seal.jpg");
        tap(screen.findViewById(R.id.company_verify_submit));
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
        assertNull(application("2"));
    }
}
