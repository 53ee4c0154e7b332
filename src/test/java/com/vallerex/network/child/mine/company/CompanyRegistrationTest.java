/*
 * Tests the simplified company registration screen, reached through its ARouter path. A full first
 * send creates an application. After the test edits that stored record to refused, a second
 * opening shows the refusal and resends. Validation failures send nothing. The shared helpers fill
 * fields, pick the region and attach a licence photo. The private helpers open the screen, read a
 * TextView and fetch account 2's application under the store's lock.
 */
package com.vallerex.network.child.mine.company;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.CompanyCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testsupport.TestServer;

import static com.vallerex.network.child.mine.company.CompanyCertificationTest.pickPhoto;
import static com.vallerex.network.child.mine.company.CompanyCertificationTest.pickRegion;
import static com.vallerex.network.child.mine.company.CompanyCertificationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * The simplified company registration, as the building details screen's "注册公司" opens
 * it: a new application in review; once refused, the screen shows the reason and the application
 * it holds, and sending it again updates that one.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRegistrationTest {

    /**
     * Navigation starts the activity through ARouter, and openNext then builds the screen that was
     * started, the same way the app reaches it.
     */
    private static CompanyCertificationActivity open() {
        ARouter.getInstance().build("/child/new/sgs").navigation();
        return openNext(CompanyCertificationActivity.class);
    }

    /**
     * Reads under the store's monitor, the same lock the test holds while editing a record. It
     * returns null while account 2 has no application, which the validation test relies on.
     */
    private static JsonObject application() {
        synchronized (TestServer.get().store()) {
            return TestServer.get().store().find("companyApplications", "accountId", "2");
        }
    }

    private static String shown(CompanyCertificationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrokerRegistersACompanyAndSendsItAgainOnceRefused() throws IOException {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyCertificationActivity screen = open();
        type(screen, R.id.full_name_edt, "上海恒信房产经纪有限公司");
        type(screen, R.id.true_name_edt, "恒信房产");
        pickRegion(screen, R.id.region_ly, "黄浦区");
        type(screen, R.id.address_edt, "河南中路99号");
        pickPhoto(screen, R.id.business_card_img, "licence.jpg");
        tap(screen.findViewById(R.id.submit));
        TestServer.await(screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = application();
        assertEquals("1", sent.get("status").getAsString());
        assertEquals("上海市 上海市 黄浦区", sent.get("address").getAsString());
        assertEquals("310101", sent.get("districtId").getAsString());

        // The status and reason are changed on the stored object itself, inside the same lock, so
        // the server's next read of it sees the refused state.
        synchronized (TestServer.get().store()) { // the reviewer refuses it
            sent.addProperty("status", "3");
            sent.addProperty("failureReason", "营业执照已过期");
        }
        // The second opening loads the refused application, so its title, reason and fields appear
        // only after a request and must be awaited.
        CompanyCertificationActivity again = open();
        TestServer.await(() -> "公司注册(审核未通过)".equals(shown(again, R.id.base_title)));
        assertEquals("认证失败理由：营业执照已过期", shown(again, R.id.reason_tv));
        assertEquals("恒信房产", shown(again, R.id.true_name_edt));
        type(again, R.id.address_edt, "河南中路101号");
        pickPhoto(again, R.id.business_card_img, "licence2.jpg");
        tap(again.findViewById(R.id.submit));
        TestServer.await(again::isFinishing);
        // The toast differs from the first send's "上传成功". Status back at "1" and the new detail
        // address show that the existing application was updated.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", application().get("status").getAsString());
        assertEquals("河南中路101号", application().get("detailAddress").getAsString());
        // Only the extension is checked, because the stored licence name is not the picked file's
        // name.
        assertTrue(application().get("businessLicense").getAsString().endsWith(".jpg"));
    }

    @Test
    public void withoutTheLicenceNothingIsSent() {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyCertificationActivity screen = open();
        type(screen, R.id.full_name_edt, "上海恒信房产经纪有限公司");
        type(screen, R.id.true_name_edt, "恒信房产");
        tap(screen.findViewById(R.id.submit));
        // Both refusals are asserted without await because they come before any request. A missing
        // region is reported before a missing licence.
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        pickRegion(screen, R.id.region_ly, "黄浦区");
        type(screen, R.id.address_edt, "河南中路99号");
        tap(screen.findViewById(R.id.submit));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt created an application for account 2.
        assertNull(application());
    }
}
