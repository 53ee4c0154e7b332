/*
 * Opens three building lists of the mine area, one directly by intent and two by ARouter route
 * through Screens.openNext. Each test first sets city 1, resets the server and logs in. Each then
 * waits on the shared loaded helper before reading rows. The cooperation test follows a row to the
 * details intent. The invite test searches, picks a row and checks that the choice is written to
 * SharedPreferences.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BuildingCooperationActivity;
import com.vallerex.network.child.mine.activity.InviteDistributionActivity;
import com.vallerex.network.child.mine.activity.RecommendBuildingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Building lists of the mine area: recommended buildings (nothing in the tree starts it: by
 * its intent), the cooperation list by its route, a row leading to the building's details,
 * choosing a building for invite distribution by its route, searched and picked.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingListsTest {

    /**
     * Blocks until the adapter reports at least two items, then returns the same list so that
     * callers can chain the wait and the lookup.
     */
    private static RecyclerView loaded(RecyclerView list) {
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void recommendedBuildingsShowTheCitysBuildings() {
        // City 1 is set before the screen is built, so its list request is for that city.
        InitApplication.cityId = 1;
        TestServer.reset();
        TestServer.loginAs("13800000001");
        RecommendBuildingActivity screen = Robolectric.buildActivity(RecommendBuildingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendBuildingActivity.class)).setup().get();
        RecyclerView list = loaded(screen.findViewById(R.id.child_recycler_view));
        assertTrue(Screens.column(list, R.id.today_ce_name).size() > 0);
        Screens.row(list, R.id.today_ce_name, "滨江壹号院");
        // today_shop_name holds one view per building type, and HomeScreens.texts reads them in
        // display order.
        View types = Screens.row(list, R.id.today_ce_name, "虹桥璟园").findViewById(R.id.today_shop_name);
        assertEquals(Arrays.asList("住宅", "商铺"), HomeScreens.texts(types));
    }

    @Test
    public void theCooperationListLeadsAnAgentToTheBuilding() {
        InitApplication.cityId = 1;
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // Clears the stored roles before the route fires, so the cooperation list opens for an
        // account with an empty role string.
        SPUtils.putString("roles", "");
        ARouter.getInstance().build("/child/new/development").navigation();
        BuildingCooperationActivity screen = Screens.openNext(BuildingCooperationActivity.class);
        RecyclerView list = loaded(screen.findViewById(R.id.child_recycler_view));
        // The first row's name is captured before the tap so that it can be compared with the
        // extra on the details intent.
        String first = Screens.column(list, R.id.tvName).get(0);

        Screens.tap(list.getChildAt(0));
        // The details screen is only recorded, not built; the test checks that the building name
        // travels as housesTitle.
        Intent details = Screens.nextStarted();
        assertEquals(first, details.getStringExtra("housesTitle"));
    }

    @Test
    public void aSearchedBuildingIsChosenForInviteDistribution() {
        InitApplication.cityId = 1;
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/child/new/house").navigation();
        InviteDistributionActivity screen = Screens.openNext(InviteDistributionActivity.class);
        RecyclerView list = loaded(screen.findViewById(R.id.child_recycler_view));
        // This row's video mark must be visible and have a width, which proves it is laid out and
        // not merely present in the tree.
        View video = Screens.row(list, R.id.select_today_ce_name, "虹桥璟园").findViewById(R.id.select_home_ic_video);
        assertTrue(video.isShown() && video.getWidth() > 0); // its video mark, on the picture
        // Confirming with no row chosen shows a toast and leaves the screen open.
        Screens.tap(screen.findViewById(R.id.invite_dist_tv));
        assertEquals("请选择楼盘", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.invite_cooperation_edt)).setText("西溪");
        // The search replaces the list; the wait compares the whole name column, so extra rows
        // would fail it.
        Screens.tap(screen.findViewById(R.id.invite_cooperation_search_tv));
        TestServer.await(() -> Screens.column(list, R.id.select_today_ce_name).equals(Arrays.asList("西溪云庐")));
        View mark = list.getChildAt(0).findViewById(R.id.select_home_fra_collect_filtrate);
        assertEquals(mark.getWidth(), mark.getHeight()); // a small square beside the name
        // Tapping the only remaining row selects it; the second confirm then goes through.
        Screens.tap(list.getChildAt(0));
        Screens.tap(screen.findViewById(R.id.invite_dist_tv));
        // The pick is written to the "BROKER" preferences as buildingGroupId; the empty default
        // makes a missing key fail the check instead of passing.
        assertEquals("4", RuntimeEnvironment.getApplication().getSharedPreferences("BROKER", 0).getString("buildingGroupId", ""));
        assertTrue(screen.isFinishing());
    }
}
