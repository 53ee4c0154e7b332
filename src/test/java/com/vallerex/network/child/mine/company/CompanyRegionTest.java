/*
 * Drives the four-level region registration screen against the in-process TestServer and reads the
 * stored company back. An empty submit must first bring up the name prompt. A typed name and a
 * region picked down to street level are then sent. The typing and region-picking helpers are
 * shared from CompanyCertificationTest, and reset plus loginAs start the test from the seeded
 * store.
 */
package com.vallerex.network.child.mine.company;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.R;
import com.vallerex.network.broker.view.CompanyRegionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

import static com.vallerex.network.child.mine.company.CompanyCertificationTest.pickRegion;
import static com.vallerex.network.child.mine.company.CompanyCertificationTest.type;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The company registration with the four-level region picker, opened by its own intent
 * (nothing in the tree opens it): the company is registered in the picked region and the broker
 * joins it; without a name the server refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRegionTest {

    @Test
    public void theCompanyIsRegisteredInThePickedRegion() {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        CompanyRegionActivity screen = Robolectric.buildActivity(CompanyRegionActivity.class).setup().get();
        tap(screen.findViewById(R.id.company_region_submit_tv));
        // The refusal may arrive after a round trip, so the toast is polled with await instead of
        // being asserted at once.
        TestServer.await(() -> "请输入公司名称".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.company_region_name_edt, "上海恒信房产经纪有限公司");
        pickRegion(screen, R.id.company_region_area_tv, "南京东路街道");
        // Picking only the lowest level fills the area field with all four levels, joined by
        // single spaces.
        assertEquals("上海市 上海市 黄浦区 南京东路街道", text(screen, R.id.company_region_area_tv));
        tap(screen.findViewById(R.id.company_region_submit_tv));
        // isFinishing turns true only when the reply closes the screen, so it marks the end of the
        // request before the store is read.
        TestServer.await(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject company = TestServer.get().store().find("companies", "companyname", "上海恒信房产经纪有限公司");
        assertEquals("310000", company.get("provinceId").getAsString());
        assertEquals("310101", company.get("districtId").getAsString());
        assertEquals("310101002", company.get("townId").getAsString());
        // JSON elements are compared here: the account stored with id 2 must carry the new
        // company's id as its companyId.
        assertEquals(company.get("id"), TestServer.get().store().find("accounts", "id", "2").get("companyId"));
    }
}
