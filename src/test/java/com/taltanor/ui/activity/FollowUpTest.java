/*
 * Writes follow-up records through FollowCustomerActivity, reached two ways: from a listing's
 * manage detail page, and through an ARouter route carrying a customer id and a type. The first
 * test picks a listing, opens its detail page, adds a visit, checks the stored record, then pauses
 * and resumes the kept detail page and expects the new record first with its follower's name. The
 * second test submits an empty form, checks the prompt and that nothing was stored, then submits
 * text and checks the record goes to the customer with its own log type.
 */
package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltanor.R;

import details.ui.activity.house_manage.HouseManageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * A follow-up record written on a listing from its manage screen, which then shows it
 * with its follower's name, or on a customer (as the web page's bridge opens it), and the form's
 * empty check.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * The route starts the form, and it is then built from that started intent.
     */
    private static FollowCustomerActivity open(Postcard route) {
        route.navigation();
        return Robolectric.buildActivity(FollowCustomerActivity.class, startedNext()).setup().get();
    }

    @Test
    public void aVisitOnAListingIsStoredAndShowsWithItsFollower() {
        RecyclerView houses = HouseManageScreens.hubList(1, com.model_housing_details.R.id.house_manage_mine_ll);
        TestServer.await(() -> HouseManageScreens.estates(houses).contains("联洋花园"));
        tap(Screens.row(houses, com.model_housing_details.R.id.mTvName, "联洋花园"));
        // The controller is kept, not just the activity, so the page can be paused and resumed
        // later.
        ActivityController<HouseManageDetailActivity> page =
                Robolectric.buildActivity(HouseManageDetailActivity.class, Screens.nextStarted()).setup();
        TestServer.await(() -> "联洋花园".equals(Screens.text(page.get(), com.model_housing_details.R.id.mTvName)));
        tap(page.get().findViewById(com.model_housing_details.R.id.house_manage_detail_add_tv));
        FollowCustomerActivity form = Robolectric.buildActivity(FollowCustomerActivity.class, startedNext()).setup().get();
        // Choosing this type is what gives the stored record logType 2.
        tap(Screens.shown(form.getWindow().getDecorView(), "现场")); // the type that the records name 现场
        form.inputEdt.setText("客户看了房，在考虑价格");
        tap(form.findViewById(R.id.follow_up_affirm));
        // The form finishes after the upload, so waiting for that means the record is on the
        // server.
        TestServer.await(form::isFinishing);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = TestServer.get().data("followRecords");
        JsonObject record = records.get(records.size() - 1);
        assertEquals(1, record.get("houseId").getAsInt());
        assertEquals(2, record.get("logType").getAsInt());
        assertEquals("客户看了房，在考虑价格", record.get("content").getAsString());

        // The test relies on the pause and resume to bring the new record into the follow-up list.
        page.pause().resume();
        RecyclerView followUps = page.get().findViewById(com.model_housing_details.R.id.house_manage_detail_follow_up_rv);
        // Three records, with the one just written at position 0.
        TestServer.await(() -> followUps.getAdapter().getItemCount() == 3 && followUps.findViewHolderForAdapterPosition(0) != null);
        View newest = followUps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("客户看了房，在考虑价格", ((TextView) newest.findViewById(R.id.follow_record_detail_content)).getText().toString());
        assertEquals("跟进人：王建国", ((TextView) newest.findViewById(R.id.follow_record_detail_voice_name)).getText().toString());
    }

    @Test
    public void aCustomersRecordGoesToTheCustomerAndAnEmptyOneIsNotSent() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        FollowCustomerActivity form = open(ARouter.getInstance().build("/chatHousing/index/customer")
                .withInt("cid", 7).withString("type", "人员跟进"));
        // Counted after the form opens, so the new record's index equals this count.
        int seeded = TestServer.get().data("followRecords").size();
        tap(form.findViewById(R.id.follow_up_affirm));
        // With no text the form only shows the prompt and stores nothing.
        assertEquals("请填写客户跟进内容", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, TestServer.get().data("followRecords").size());

        form.inputEdt.setText("已电话回访");
        tap(form.findViewById(R.id.follow_up_affirm));
        TestServer.await(form::isFinishing);
        JsonObject record = TestServer.get().data("followRecords").get(seeded);
        assertEquals(7, record.get("customerId").getAsInt());
        // A customer record opened with this route's type is stored with logType 1, not the 2 of
        // the listing visit.
        assertEquals(1, record.get("logType").getAsInt());
    }
}
