/*
 * Tests several mine-tab screens, each against a freshly reset TestServer. The invite screen is
 * checked from the tab and by route, and the team ranking with its level dialog and month picker.
 * The target entries are checked, the deals fragment with search and bonus bills, and the
 * commission list filtered by name and by province. open resets, logs in as account 13800000001
 * and builds a screen with an explicit intent. Tests going through Screens.mineTab pass their own
 * account instead. The store is changed under its lock when the test adds data.
 */
package com.vallerex.network.child.mine.team;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BrokerageDetailsActivity;
import com.vallerex.network.child.mine.activity.GoalManagementActivity;
import com.vallerex.network.child.mine.activity.InviteCompantActivity;
import com.vallerex.network.child.mine.activity.ProjectCommissionActivity;
import com.vallerex.network.child.mine.activity.TargetActivity;
import com.vallerex.network.child.mine.activity.TaskManagementActivity;
import com.vallerex.network.child.mine.activity.TeamPerformanceActivity;
import com.vallerex.network.child.mine.fragment.MakeBargainragment;
import com.zenbemex.activity.AttendanceManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Screens;
import testsupport.Steps;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The invite screen from the mine tab and its route; team performance; targets;
 * deals and their bonus bills; project commission from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /**
     * Reset and login happen here, so each test calling open starts from the seeded store with the
     * first account.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The amount that the ranking's row of the member shows. */
    private static String price(RecyclerView list, String member) {
        // The row is found by its performance_title text, and the amount is read from the same
        // row.
        return ((TextView) Screens.row(list, R.id.performance_title, member).findViewById(R.id.performance_price))
                .getText().toString();
    }

    @Test
    public void theInviteScreenOpensFromTheMineTabAndByItsRoute() {
        Screens.tap(Screens.mineTab("13800000001").findViewById(R.id.tvFenXiang));
        InviteCompantActivity invite = Screens.next();
        View screen = invite.getWindow().getDecorView();
        Screens.shown(screen, "分享App");
        TestServer.await(() -> Screens.shows(screen, "扫描二维码加入"));
        Screens.tap(Screens.shown(screen, "分享"));
        // Tapping 分享 with a picture present opens a dialog, and that dialog lists 微信好友.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");

        // Only the started intent is checked, for its target class and title extra. The routed
        // screen itself is not built.
        ARouter.getInstance().build("/child/new/invite").withString("title", "邀请好友").navigation();
        Intent routed = Screens.startedNext();
        assertEquals(InviteCompantActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("邀请好友", routed.getStringExtra("title"));
    }

    @Test
    public void anAccountWithoutAnInvitePictureIsToldSo() {
        // Account 13800000002 has no invite picture. The screen shows the placeholder text, and 分享
        // only repeats it as a toast.
        Screens.tap(Screens.mineTab("13800000002").findViewById(R.id.tvFenXiang));
        View screen = ((InviteCompantActivity) Screens.next()).getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(screen, "暂无邀请二维码"));
        Screens.tap(Screens.shown(screen, "分享"));
        assertEquals("暂无邀请二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTeamRankingOfTheNewestMonthAndAMembersLevels() {
        TeamPerformanceActivity team = open(TeamPerformanceActivity.class);
        ViewPager pager = team.findViewById(R.id.team_smart_view_pager);
        // instantiateItem yields the first page's fragment, whose view exists only once it is
        // attached, hence the wait.
        Fragment orders = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        TestServer.await(() -> orders.getView() != null);
        RecyclerView list = orders.getView().findViewById(R.id.performance_recycler_view);
        // Three member rows plus the footer make four items.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4); // and the footer
        assertEquals(Arrays.asList("52万元", "48.5万元", "18.2万元"), Arrays.asList(
                price(list, "孙悦"), price(list, "王建国"), price(list, "周敏")));
        // The header shows the same 48.5万元 as 王建国's row, with rank 2, matching that row's place in
        // the list.
        TestServer.await(() -> "48.5万元".equals(Screens.text(team, R.id.team_sort_figure_tv)));
        assertEquals("2", Screens.text(team, R.id.team_sort_rank_tv));
        Screens.shown(team.getWindow().getDecorView(), "2026年12月团队业绩");
        // The title's right edge must not pass the left edge of the right-hand text.
        assertTrue(team.findViewById(lmy.com.utilslib.R.id.base_title).getRight() // its arrow clear of 规则说明
                <= team.findViewById(lmy.com.utilslib.R.id.base_right_tv).getLeft());

        Screens.tap(Screens.row(list, R.id.performance_title, "王建国"));
        // The dialog counts as loaded only once it contains level_control_first, which skips any
        // other dialog shown earlier.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.level_control_first) != null);
        Dialog levels = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, levels.findViewById(R.id.level_control_second).getVisibility());
        Screens.shown(levels.getWindow().getDecorView(), "知道了");
        String first = ((TextView) levels.findViewById(R.id.level_control_first)).getText().toString();
        String second = ((TextView) levels.findViewById(R.id.level_control_second)).getText().toString();
        // The two level lines must end with 36.5万元 and 12万元 respectively.
        assertEquals(true, first.endsWith("36.5万元") && second.endsWith("12万元"));
        Screens.tap(levels.findViewById(R.id.level_control_ensure));

        // The copy keeps record 1 unchanged. Adding it under the lock gives the month picker a
        // second year with only 6月.
        JsonObject lastYear = TestServer.get().store().find("honours", "id", "1").deepCopy();
        lastYear.addProperty("year", "2025年");
        lastYear.addProperty("month", "6月");
        synchronized (TestServer.get().store()) {
            TestServer.get().store().list("honours").add(lastYear);
        }
        Screens.tap(team.findViewById(lmy.com.utilslib.R.id.base_title));
        // A dialog other than the level dialog must appear, and it must contain the month list.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != levels
                && ShadowDialog.getLatestDialog().findViewById(R.id.result_sorting_month_recyclerView) != null);
        RecyclerView months = ShadowDialog.getLatestDialog().findViewById(R.id.result_sorting_month_recyclerView);
        RecyclerView years = ShadowDialog.getLatestDialog().findViewById(R.id.result_sorting_year_recyclerView);
        TestServer.await(() -> Screens.shows(years, "2025年"));
        Screens.tap(Screens.rowOf(Screens.shown(years, "2025年"))); // that year's months
        // Selecting 2025年 lists only its months, so 6月 appears and 11月 does not. Returning to
        // 2026年 brings 11月 back.
        TestServer.await(() -> Screens.shows(months, "6月") && !Screens.shows(months, "11月"));
        Screens.tap(Screens.rowOf(Screens.shown(years, "2026年")));
        TestServer.await(() -> Screens.shows(months, "11月"));
        Screens.tap(Screens.rowOf(Screens.shown(months, "11月")));
        // Choosing 11月 reloads both the title and the list, which then has two members plus the
        // footer.
        TestServer.await(() -> Screens.shows(team.getWindow().getDecorView(), "2026年11月团队业绩")
                && list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("31万元", "20万元"), Arrays.asList(price(list, "周敏"), price(list, "王建国")));
    }

    @Test
    public void theTargetsLeadToGoalsTasksAndAttendance() {
        TargetActivity targets = open(TargetActivity.class);
        View screen = targets.getWindow().getDecorView();
        Screens.tap(targets.findViewById(R.id.ff_goal_management));
        GoalManagementActivity goals = Screens.next();
        // A new account's goals start at 0% progress.
        assertEquals("总进度：完成度0%", Screens.text(goals, R.id.goal_management_schedule_tv));
        Screens.tap(targets.findViewById(R.id.ff_task_management));
        // Task and attendance management are checked only by the class of the started intent.
        assertEquals(TaskManagementActivity.class.getName(), Screens.startedNext().getComponent().getClassName());
        Screens.tap(targets.findViewById(R.id.ff_attendance_management));
        assertEquals(AttendanceManagementActivity.class.getName(), Screens.startedNext().getComponent().getClassName());
        Screens.shown(screen, "考勤管理");
    }

    @Test
    public void theDealsListTheirBonusesAndASettledDealItsBills() {
        // The fragment is hosted in a plain FragmentActivity and added with commitNow, so its view
        // exists as soon as the call returns.
        FragmentActivity host = open(FragmentActivity.class);
        MakeBargainragment deals = new MakeBargainragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, deals).commitNow();
        View view = deals.getView();
        RecyclerView list = view.findViewById(R.id.child_recycler_view);
        // Two deals plus the footer make three items.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3); // and the footer
        assertEquals("20500.5元", ((TextView) view.findViewById(R.id.make_deal_payed)).getText().toString());
        assertEquals("21000元", ((TextView) view.findViewById(R.id.make_deal_paying)).getText().toString());
        View deal = Screens.row(list, R.id.make_bargain_user_name, "客户：陈静");
        // A left offset above zero shows that the name sits inside the row's padding.
        assertTrue(deal.findViewById(R.id.make_bargain_user_name).getLeft() > 0); // inside the row's padding

        Screens.tap(view.findViewById(R.id.has_had_servants_tv));
        ((EditText) view.findViewById(R.id.make_deal_pay_search_edt)).setText("黄");
        Screens.tap(view.findViewById(R.id.make_deal_pay_search_tv));
        // After switching to the 已结款 tab and searching 黄, both the adapter and the laid-out rows
        // must reach two before the first row is tapped.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        Screens.tap(list.getChildAt(0));
        Intent bills = Screens.startedNext();
        // The tapped deal opens its bills with id 4 in the intent.
        assertEquals(4, bills.getIntExtra("id", 0));
        BrokerageDetailsActivity details = Screens.start(bills);
        RecyclerView billList = details.findViewById(R.id.brokerage_details_rv);
        TestServer.await(() -> billList.getChildCount() == 1);
        assertEquals(Arrays.asList("6000元"), Screens.column(billList, R.id.brokerage_details_figure_tv));
        assertEquals(Arrays.asList("已结款"), Screens.column(billList, R.id.brokerage_details_state_tv));

        ((EditText) view.findViewById(R.id.make_deal_pay_search_edt)).setText("无此客户");
        Screens.tap(view.findViewById(R.id.make_deal_pay_search_tv));
        TestServer.await(() -> Screens.shows(list, "暂无数据"));
    }

    @Test
    public void theCommissionBuildingsAreFoundByNameAndRegion() {
        Screens.tap(Screens.mineTab("13800000001").findViewById(R.id.tvXinFangYongJin));
        ProjectCommissionActivity commission = Screens.next();
        RecyclerView list = commission.findViewById(R.id.child_recycler_view);
        // Four buildings plus the footer make five items.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5); // and the footer
        for (String building : Arrays.asList("滨江壹号院", "虹桥璟园", "临港海湾城", "西溪云庐")) {
            Screens.row(list, R.id.today_ce_fra_collect_name, building);
        }

        ((EditText) commission.findViewById(R.id.project_building_edt)).setText("滨江");
        Screens.tap(commission.findViewById(R.id.project_building_search_tv));
        TestServer.await(() -> Screens.column(list, R.id.today_ce_fra_collect_name).equals(Arrays.asList("滨江壹号院")));
        assertEquals(Arrays.asList("2套方案"), Screens.column(list, R.id.today_home_fra_collect_price));

        ((EditText) commission.findViewById(R.id.project_building_edt)).setText("");
        Screens.tap(commission.findViewById(R.id.project_region_tv));
        RecyclerView provinces = commission.findViewById(R.id.supernatant_province_rv);
        // More than one province row has to be present before 浙江省 is looked up.
        TestServer.await(() -> provinces.getChildCount() > 1);
        Screens.tap(Screens.rowOf(Screens.shown(provinces, "浙江省")));
        Screens.tap(commission.findViewById(R.id.supernatant_search_bon));
        TestServer.await(() -> Screens.column(list, R.id.today_ce_fra_collect_name).equals(Arrays.asList("西溪云庐")));
        // Searching from the region panel also hides that panel.
        assertFalse(commission.findViewById(R.id.supernatant_ly).isShown());
        assertEquals(Arrays.asList("0套方案"), Screens.column(list, R.id.today_home_fra_collect_price));
    }
}
