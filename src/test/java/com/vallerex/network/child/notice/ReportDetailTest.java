/*
 * Opens ReportedDetailsActivity for a seeded report as one of two brokers and works its actions,
 * checking both the screen and the server's "buildingReports" and "reportLogs" data after each
 * step. The helpers reset the server on every open and wait for the building name as the sign that
 * the report has loaded. They also pick views out of whichever dialog is showing. The tests cover
 * the reporter applying for the look, adding a remark and choosing the look service; the look
 * taker starting the look, with another broker reaching the group chat; and a coupon that can be
 * used only once.
 */
package com.vallerex.network.child.notice;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.notice.activity.ReportedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Screens.tap;
import static org.junit.Assert.assertTrue;

/**
 * The report detail as the report records open it (reportId): its data, applying for and
 * starting the look, remarks, the look service, a coupon and the group chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {


    /**
     * Resets and logs in on every call, so a second open within one test discards the changes made
     * after the first.
     */
    private static ReportedDetailsActivity open(String phone, int reportId) {
        TestServer.reset();
        TestServer.loginAs(phone);
        ReportedDetailsActivity detail = Robolectric.buildActivity(ReportedDetailsActivity.class,
                new Intent().putExtra("reportId", reportId)).setup().get();
        // The building name stays empty until the detail request has answered.
        TestServer.await(() -> !shown(detail, R.id.build_name).isEmpty());
        return detail;
    }

    private static String shown(ReportedDetailsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static JsonObject report(int id) {
        // Finds the report in the server store by its id, given as a string.
        return TestServer.get().store().find("buildingReports", "id", String.valueOf(id));
    }

    /**
     * The log contents for one report in stored order, so the last entry is the newest.
     */
    private static List<String> logs(int id) {
        return TestServer.get().data("reportLogs").stream()
                .filter(log -> log.get("buildingReportId").getAsInt() == id)
                .map(log -> log.get("content").getAsString()).collect(Collectors.toList());
    }

    /** The view of the dialog now showing (not the progress one) that holds it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T inDialog(int id) {
        View[] found = new View[1];
        TestServer.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog is searched; when it lacks the id the result is null and the
            // wait goes on, which passes over a progress dialog.
            found[0] = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            return found[0] != null;
        });
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // in the caller.
        return (T) found[0];
    }

    private static int rows(ReportedDetailsActivity detail) {
        // The item count of the log list, which the tests compare with the number of log entries
        // for the report.
        return ((RecyclerView) detail.findViewById(R.id.report_detail_recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void theReporterAppliesForALookAddsARemarkAndPicksTheLookService() {
        ReportedDetailsActivity detail = open("13800000001", 1);
        assertEquals("滨江壹号院", shown(detail, R.id.build_name));
        assertEquals("陈思远", shown(detail, R.id.reported_authentication_building_client_name));
        assertEquals("2人", shown(detail, R.id.reported_authentication_building_number_visits));
        assertEquals("王建国[安居置业]", shown(detail, R.id.reported_authentication_building_reporter));
        assertEquals("2张", shown(detail, R.id.coupon_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.follow_up_tv).getVisibility());

        tap(detail.findViewById(R.id.follow_up_tv));
        // Agreeing in the follow-up dialog comes before its confirm button, which sends the
        // application.
        tap(inDialog(lmy.com.utilslib.R.id.follow_up_agree_ly));
        tap(inDialog(lmy.com.utilslib.R.id.follow_up_ensure));
        TestServer.await(() -> detail.findViewById(R.id.follow_up_tv).getVisibility() == View.GONE);
        // Status 2 is what the server is expected to record after the application.
        assertEquals(2, report(1).get("status").getAsInt());
        assertTrue(detail.findViewById(R.id.look_tv).isSelected());
        TestServer.await(() -> rows(detail) == 2);

        tap(detail.findViewById(R.id.remark_tv));
        // Confirming an empty remark adds no log: the logs still hold only the two entries, and
        // the dialog stays open for the text entered next.
        tap(inDialog(lmy.com.utilslib.R.id.remark_ensure));
        assertEquals(List.of("报备成功", "带看"), logs(1));
        ((EditText) inDialog(lmy.com.utilslib.R.id.remark_edt)).setText("客户周六上午到");
        tap(inDialog(lmy.com.utilslib.R.id.remark_ensure));
        TestServer.await(() -> rows(detail) == 3);
        // The new remark is appended as the third log entry.
        assertEquals("客户周六上午到", logs(1).get(2));

        tap(detail.findViewById(R.id.reported_authentication_building_examine_services));
        RecyclerView services = inDialog(lmy.com.utilslib.R.id.service_rv);
        // Position 1 of the service list is expected to be "自驾看房", which then shows on the screen
        // and is stored as visitType.
        TestServer.await(() -> services.findViewHolderForAdapterPosition(1) != null);
        tap(services.findViewHolderForAdapterPosition(1).itemView);
        TestServer.await(() -> "自驾看房".equals(shown(detail, R.id.reported_authentication_building_examine_services)));
        assertEquals("自驾看房", report(1).get("visitType").getAsString());
    }

    @Test
    public void theLookTakerStartsTheLookAndOpensTheGroupChat() {
        ReportedDetailsActivity detail = open("13800000001", 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.take_look_report_tv).getVisibility());
        tap(detail.findViewById(R.id.take_look_report_tv));
        TestServer.await(() -> detail.findViewById(R.id.look_look_report_tv).getVisibility() == View.VISIBLE);
        // Starting the look moves report 2 to status 3 and appends "发起带看" as its newest log.
        assertEquals(3, report(2).get("status").getAsInt());
        assertEquals("发起带看", logs(2).get(logs(2).size() - 1));

        assertFalse(detail.findViewById(lmy.com.utilslib.R.id.base_right_tv).isShown()); // not for the report's own brokers
        // Opening again as the second broker resets the server; for this account the title-bar
        // button shows and starts the chat for group 5.
        ReportedDetailsActivity other = open("13800000002", 2);
        tap(other.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        Intent chat = Screens.startedNext();
        assertEquals(5, chat.getIntExtra("groupId", 0));
    }

    @Test
    public void theReporterUsesACouponOnTheReportOnce() {
        ReportedDetailsActivity detail = open("13800000001", 1);
        tap(detail.findViewById(R.id.coupon_ly));
        RecyclerView coupons = inDialog(lmy.com.utilslib.R.id.coupon_dialog_rv);
        TestServer.await(() -> coupons.findViewHolderForAdapterPosition(0) != null);
        // Taps the use button inside the first coupon row, not the row itself.
        tap(coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(lmy.com.utilslib.R.id.coupon_item_obtain_tv));
        tap(inDialog(lmy.com.utilslib.R.id.use_coupon_agree));
        // The coupon count on the screen falls from 2 to 1.
        TestServer.await(() -> "1张".equals(shown(detail, R.id.coupon_count)));
        assertEquals(1, report(1).getAsJsonArray("usedCoupons").get(0).getAsInt());

        // A direct second request with the same coupon and report, sent with the stored login
        // token, must be refused with the used-coupon message.
        JsonObject again = new JsonObject();
        again.addProperty("accountId", 1);
        again.addProperty("loginToken", lmy.com.utilslib.utils.SPUtils.getLoginToKen());
        again.addProperty("couponId", 1);
        again.addProperty("reportId", 1);
        assertEquals("优惠券已使用", TestServer.post("useCoupon", again).get("msg").getAsString());
    }
}
