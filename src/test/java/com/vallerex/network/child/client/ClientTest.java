/*
 * Covers the client screens reached from ClientActivity. Before each test, TestServer is reset, an
 * account logged in and ClientActivity set up. page() taps a tab in the SmartTabLayout, steps the
 * pager's scroll until it rests on that page, and waits for the page's list to hold data. The
 * assertions compare the names in the adapter with the server's customers collection. Screens.next
 * and Screens.startedNext follow the activity each tap started, through the form, detail,
 * follow-up, edit and report screens.
 */
package com.vallerex.network.child.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.client.activity.AddClientPersonActivity;
import com.vallerex.network.child.client.activity.ClientActivity;
import com.vallerex.network.child.client.activity.ClientPersonDetailActivity;
import com.vallerex.network.child.client.activity.ReportRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Client lists, adding and editing a client, client detail, reporting a
 * client (the H5 form in the app's web view): the screens that ClientActivity (opened by nothing
 * in the app, so by its own intent) leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    /**
     * Set up anew before each test, through resume.
     */
    private ClientActivity clients;
    private ViewPager pager;

    @Before
    public void openClients() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        clients = Robolectric.buildActivity(ClientActivity.class).setup().get();
        // The pager holding the two lists; page() steps its scroll.
        pager = clients.findViewById(R.id.client_broker_view_pager);
    }

    /** The page of the tab at position, tapped in the tab strip. */
    private View page(int position) {
        tap(((SmartTabLayout) clients.findViewById(R.id.project_commission_smart_ly)).getTabAt(position));
        TestServer.await(() -> { // the page slides in as frames are drawn
            pager.computeScroll();
            // A page counts as shown only when scrollX equals position times the page width.
            // Position 1 of a pager 480 px wide, for example, rests at 480.
            return pager.getScrollX() == position * pager.getWidth();
        });
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        // Waits until the list has at least one row, so a page that stays empty fails in await.
        TestServer.await(() -> adapter(page).getData().size() > 0);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<PrivateWorkStaffBean, ?> adapter(View page) {
        return (BaseQuickAdapter<PrivateWorkStaffBean, ?>)
                ((RecyclerView) page.findViewById(R.id.child_recycler_view)).getAdapter();
    }

    /**
     * Names in adapter order, which is the order the list shows.
     */
    private static List<String> names(View page) {
        return adapter(page).getData().stream().map(PrivateWorkStaffBean::getUsername).collect(Collectors.toList());
    }


    /**
     * Counts customers on the server by username; 0 means the form never saved one.
     */
    private static long stored(String name) {
        return TestServer.get().data("customers").stream()
                .filter(c -> name.equals(c.get("username").getAsString())).count();
    }

    @Test
    public void publicAndPrivateListsSearchAndReloadOnTheBroadcast() {
        // After reset, tab 0 and tab 1 show these seeded names in this order.
        assertEquals(List.of("吴晓丽", "周明"), names(page(0)));

        View mine = page(1);
        assertEquals(List.of("陈国平", "刘佳怡", "陈思远"), names(mine));
        ((EditText) mine.findViewById(R.id.customer_search_content_edt)).setText("陈");
        tap(mine.findViewById(R.id.customer_search_tv));
        // Waits for the search reply to shrink the list to the two names containing 陈.
        TestServer.await(() -> names(mine).size() == 2);
        assertEquals(List.of("陈国平", "陈思远"), names(mine));

        JsonObject added = new JsonObject();
        added.addProperty("accountId", 1);
        added.addProperty("username", "陈小北");
        added.addProperty("phone", "13911110099");
        // The customer is inserted on the server directly. The list only picks it up after the
        // app's reload broadcast, and the newest entry comes first.
        TestServer.post("insertCustomer", added);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("fjj.net.dynamic.client"));
        TestServer.await(() -> names(mine).size() == 3);
        assertEquals("陈小北", names(mine).get(0));
    }

    @Test
    public void aNewClientIsAddedWithItsLevelAndTheListReloads() {
        View mine = page(1);
        tap(mine.findViewById(R.id.new_customer_tv));
        // The form activity started by the new-client button.
        AddClientPersonActivity form = Screens.next();
        ((EditText) form.findViewById(R.id.add_client_name_edt)).setText("孙悦");
        ((EditText) form.findViewById(R.id.add_client_houses_edt)).setText("13911112222");
        tap(form.findViewById(R.id.add_client_grade_ly));
        PopupWindow levels = awaitPopup();
        // Confirming the level popup without a choice keeps its first level, shown as A级 and
        // stored as levelId 1.
        tap(levels.getContentView().findViewById(R.id.btn_identity_sure));
        assertEquals("A级（一周内购房）", ((TextView) form.findViewById(R.id.add_client_grade_tv)).getText().toString());
        tap(form.findViewById(R.id.add_client_abode_ly));
        PopupWindow address = awaitPopup();
        // The region list loads asynchronously. Confirming once it has loaded keeps the entries
        // first shown, as the address text below confirms.
        TestServer.await(() -> Screens.shows(address.getContentView(), "浦东新区"));
        tap(Screens.shown(address.getContentView(), "确定"));
        assertEquals("上海市 上海市 黄浦区", ((TextView) form.findViewById(R.id.add_client_abode_tv)).getText().toString());

        tap(form.findViewById(R.id.add_client_submit_edt));
        // Finishing marks that the insert has returned.
        TestServer.await(form::isFinishing);
        JsonObject client = TestServer.get().store().find("customers", "username", "孙悦");
        assertEquals("13911112222", client.get("phone").getAsString());
        assertEquals("1", client.get("levelId").getAsString());
        assertEquals("1", client.get("accountId").getAsString());
        // The list reloads after the form closes and then shows the new client.
        TestServer.await(() -> names(mine).contains("孙悦"));
    }

    private static PopupWindow awaitPopup() {
        PopupWindow[] popup = new PopupWindow[1];
        // The application's latest popup window. The one-slot array lets the lambda hand the found
        // window out.
        TestServer.await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        return popup[0];
    }

    @Test
    public void theFormRefusesAnEmptyNameOrPhoneAndTheServerABadPhone() {
        // Built directly, with no client list behind it.
        AddClientPersonActivity form = Robolectric.buildActivity(AddClientPersonActivity.class).setup().get();
        EditText name = form.findViewById(R.id.add_client_name_edt);
        EditText phone = form.findViewById(R.id.add_client_houses_edt);
        phone.setText("13911113333");
        tap(form.findViewById(R.id.add_client_submit_edt));
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());

        name.setText("钱多多");
        phone.setText("");
        tap(form.findViewById(R.id.add_client_submit_edt));
        assertEquals("请输入客户电话", ShadowToast.getTextOfLatestToast());

        phone.setText("12345");
        tap(form.findViewById(R.id.add_client_submit_edt));
        // Empty fields are refused locally and at once. A malformed phone is refused only by the
        // server's reply, hence the wait.
        TestServer.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // None of the refused submissions stored a customer.
        assertEquals(0, stored("钱多多"));
    }

    @Test
    public void theDetailShowsTheClientAndEditsAndReportsLeadOn() {
        View mine = page(1);
        RecyclerView rows = mine.findViewById(R.id.child_recycler_view);
        // RecyclerView lays out only rows on screen, so the row is scrolled to and awaited before
        // tapping.
        rows.scrollToPosition(2);
        TestServer.await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        tap(rows.findViewHolderForAdapterPosition(2).itemView);
        // The controller is kept so the detail's lifecycle can be stepped after the follow-up.
        ActivityController<ClientPersonDetailActivity> page =
                Robolectric.buildActivity(ClientPersonDetailActivity.class, Screens.startedNext()).setup();
        ClientPersonDetailActivity detail = page.get();
        TextView phone = detail.findViewById(R.id.client_detail_phone_tv);
        TestServer.await(() -> phone.getText().toString().contains("13911110001"));
        assertTrue(((TextView) detail.findViewById(R.id.client_detail_level_tv)).getText().toString().contains("A级"));
        assertTrue(((TextView) detail.findViewById(R.id.client_detail_report_tv)).getText().toString().contains("2"));
        RecyclerView logs = detail.findViewById(R.id.client_detail_recycler);
        // The data holds two records while positions reach 2, so the adapter shows one row before
        // the records. Scrolling back to position 0 before using client_detail_report_tv relies on
        // that.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) logs.getAdapter()).getData().size());
        logs.scrollToPosition(2);
        TestServer.await(() -> logs.findViewHolderForAdapterPosition(2) != null);
        assertEquals("2026.11.03", ((TextView) logs.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.follow_record_detail_time)).getText().toString());

        tap(detail.findViewById(R.id.client_detail_follow_tv));
        Activity form = Screens.next();
        ((EditText) form.findViewById(com.taltanor.R.id.follow_up_input_edt)).setText("约了周六再看");
        tap(form.findViewById(com.taltanor.R.id.follow_up_affirm));
        TestServer.await(form::isFinishing);
        // Stepping the detail from pause back to resume makes it reload its records. The new
        // record then sits at position 1, first after that leading row.
        page.pause().stop().restart().start().resume();
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) logs.getAdapter()).getData().size() == 3);
        logs.scrollToPosition(1);
        TestServer.await(() -> logs.findViewHolderForAdapterPosition(1) != null);
        View newest = logs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("约了周六再看", ((TextView) newest.findViewById(R.id.follow_record_detail_content)).getText().toString());
        assertEquals("跟进人：王建国", ((TextView) newest.findViewById(R.id.follow_record_detail_voice_name)).getText().toString());
        logs.scrollToPosition(0);
        TestServer.await(() -> detail.findViewById(R.id.client_detail_report_tv) != null);

        tap(detail.findViewById(R.id.client_detail_report_tv));
        Intent reports = Screens.startedNext();
        assertEquals(ReportRecordActivity.class.getName(), reports.getComponent().getClassName());
        // The report list opens for the client with id 1, the same record edited below.
        assertEquals(1, reports.getIntExtra("cid", 0));

        // The title bar's right text opens the edit form, which fills its fields asynchronously.
        tap(detail.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        AddClientPersonActivity edit = Screens.next();
        EditText name = edit.findViewById(R.id.add_client_name_edt);
        TestServer.await(() -> "陈思远".equals(name.getText().toString()));
        assertEquals("已婚", ((TextView) edit.findViewById(R.id.add_client_marital_tv)).getText().toString());
        name.setText("陈思远（已改）");
        tap(edit.findViewById(R.id.add_client_submit_edt));
        TestServer.await(edit::isFinishing);
        assertEquals("陈思远（已改）", TestServer.get().store().find("customers", "id", "1").get("username").getAsString());
        // The marital field, shown as 已婚, is saved back as marryed "1".
        assertEquals("1", TestServer.get().store().find("customers", "id", "1").get("marryed").getAsString());
    }

    @Test
    public void reportingAClientOpensTheReportFormInTheAppsWebView() {
        View mine = page(1);
        tap(mine.findViewById(R.id.reported_the_customer_tv));
        Intent form = Screens.startedNext();
        assertEquals(lmy.com.utilslib.web.ui.AppWebView.class.getName(), form.getComponent().getClassName());
        // Reporting opens AppWebView with a page URL rather than a native screen.
        assertTrue(form.getStringExtra("pagerUrl").endsWith("/newPropertyReport"));
    }
}
