package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.taltanor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * J036: a follow-up record written on a listing (as the listing's manage screen opens the form)
 * or on a customer (as the web page's bridge opens it), and the form's empty check.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    private static FollowCustomerActivity open(Postcard route) {
        route.navigation();
        return Robolectric.buildActivity(FollowCustomerActivity.class, startedNext()).setup().get();
    }

    @Test
    public void aVisitOnAListingIsStored() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        FollowCustomerActivity form = open(ARouter.getInstance().build("/chatHousing/index/customer").withInt("cid", 1));
        tap(form.sceneTv);
        form.inputEdt.setText("客户看了房，在考虑价格");
        tap(form.findViewById(R.id.follow_up_affirm));
        TestServer.await(form::isFinishing);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = TestServer.get().data("followRecords");
        JsonObject record = records.get(records.size() - 1);
        assertEquals(1, record.get("houseId").getAsInt());
        assertEquals(2, record.get("logType").getAsInt());
        assertEquals("客户看了房，在考虑价格", record.get("content").getAsString());
    }

    @Test
    public void aCustomersRecordGoesToTheCustomerAndAnEmptyOneIsNotSent() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        FollowCustomerActivity form = open(ARouter.getInstance().build("/chatHousing/index/customer")
                .withInt("cid", 7).withString("type", "人员跟进"));
        int seeded = TestServer.get().data("followRecords").size();
        tap(form.findViewById(R.id.follow_up_affirm));
        assertEquals("请填写客户跟进内容", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, TestServer.get().data("followRecords").size());

        form.inputEdt.setText("已电话回访");
        tap(form.findViewById(R.id.follow_up_affirm));
        TestServer.await(form::isFinishing);
        JsonObject record = TestServer.get().data("followRecords").get(seeded);
        assertEquals(7, record.get("customerId").getAsInt());
        assertEquals(1, record.get("logType").getAsInt());
    }
}
