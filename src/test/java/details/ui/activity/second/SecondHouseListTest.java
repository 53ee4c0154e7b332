/*
 * Drives the second-hand list through the real home tab under Robolectric, with TestServer
 * supplying the rows. Each filter tap reloads the list asynchronously, so every check waits on
 * TestServer.await for the expected listing names before the next step. The test keeps one
 * RecyclerView reference across all filter changes. The rooms and decoration filters are each set
 * back to unrestricted before the next panel is used. The metro choice stays in place when the
 * price panel narrows the list.
 */
package details.ui.activity.second;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.model_housing_details.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's 二手房 menu entry opens the second-hand list of the home city, its 地图找房 the map; its "more"
 * (精装, then cleared), metro (a line), price and rooms panels narrow the list as the server does, and a row
 * opens the listing's details.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseListTest {

    /**
     * System properties last for the whole JVM, so clearing this one after each test keeps a
     * location set during a test from reaching later tests.
     */
    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theHomeMenuOpensTheSecondHandListAndThePricePanelNarrowsIt() {
        MainActivity main = HomeScreens.openHomeTab();
        View menu = HomeScreens.homeTab(main).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "二手房"));
        Screens.tap(Screens.rowOf(Screens.shown(menu, "二手房")));
        SecondHouseListActivity screen = Screens.openNext(SecondHouseListActivity.class);
        RecyclerView list = screen.findViewById(R.id.second_house_list_rv);
        // The three seeded listings of the home city arrive in this order; equals also checks that
        // no other row is shown.
        TestServer.await(() -> Screens.listingNames(list).equals(Arrays.asList(
                "闵行 虹桥 小两房 满二", "世纪公园 精装三房 南北通透", "静安寺 临街旺铺")));
        Screens.tap(Screens.shown(screen.getWindow().getDecorView(), "地图找房")); // the title control names what it opens
        // Robolectric only records the started intent, so the list screen stays current and the
        // rest of the test runs on it.
        assertEquals(com.zenbemex.activity.MapActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // a shop's row opens it; the list keeps its own kind, so its 户型 panel still picks rooms
        Screens.tap(Screens.row(list, R.id.tvName, "静安寺 临街旺铺"));
        // The tapped row only leaves an intent behind, and nextStarted takes it off the queue, so
        // later intent checks see only newer starts.
        assertEquals(BusinessHouseShowActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The content view obtained here is reused after the header is tapped again, so the
        // reopened panel is expected to show the same view.
        View rooms = Screens.popupOf(screen.findViewById(R.id.second_house_doormodel_screen_ll)).getContentView();
        Screens.tap(Screens.rowOf(Screens.shown(rooms, "3室")));
        // Of the three listings, only the three-room one matches 3室.
        TestServer.await(() -> Screens.listingNames(list).equals(Collections.singletonList("世纪公园 精装三房 南北通透")));
        Screens.tap(screen.findViewById(R.id.second_house_doormodel_screen_ll));
        // 不限 lifts the room limit, so the wait expects all three rows back rather than a
        // particular order.
        Screens.tap(Screens.rowOf(Screens.shown(rooms, "不限")));
        TestServer.await(() -> Screens.listingNames(list).size() == 3);

        View more = Screens.popupOf(screen.findViewById(R.id.second_house_more_screen_ll)).getContentView();
        Screens.tap(Screens.rowOf(Screens.shown(more, "精装")));
        Screens.tap(Screens.shown(more, "确定"));
        // Only one seeded listing is finished as 精装; the filter is applied by the 确定 tap, not by
        // the tick alone.
        TestServer.await(() -> Screens.listingNames(list).equals(Collections.singletonList("世纪公园 精装三房 南北通透")));
        Screens.tap(screen.findViewById(R.id.second_house_more_screen_ll));
        // Clearing and then confirming drops the decoration filter, so the list returns to three
        // rows.
        Screens.tap(Screens.shown(more, "清空"));
        Screens.tap(Screens.shown(more, "确定"));
        TestServer.await(() -> Screens.listingNames(list).size() == 3);

        Screens.tap(screen.findViewById(R.id.second_house_area_screen_ll));
        // After tapping the area header, this panel is read from Robolectric's latest popup
        // window.
        View area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The metro category must be chosen before a line row can be found, so the two taps keep
        // this order.
        Screens.tap(Screens.rowOf(Screens.shown(area, "地铁")));
        Screens.tap(Screens.rowOf(Screens.shown(area, "2号线")));
        Screens.tap(Screens.shown(area, "确定"));
        TestServer.await(() -> Screens.listingNames(list).equals(Arrays.asList(
                "闵行 虹桥 小两房 满二", "世纪公园 精装三房 南北通透")));

        Screens.tap(screen.findViewById(R.id.second_house_price_screen_ll));
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View choice = Screens.shown(prices.getContentView(), "400万以下");
        Screens.tap(Screens.rowOf(choice));
        // The metro choice is still set, so the price filter narrows those two rows to the single
        // one under 400万.
        TestServer.await(() -> Screens.listingNames(list).equals(Collections.singletonList("闵行 虹桥 小两房 满二")));

        Screens.tap(Screens.rowOf(Screens.shown(list, "闵行 虹桥 小两房 满二")));
        Intent details = Screens.nextStarted();
        assertEquals(BusinessHouseShowActivity.class.getName(), details.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails these equality checks instead of
        // throwing.
        assertEquals(6, details.getIntExtra("releaseId", 0));
        assertEquals(1, details.getIntExtra("showType", 0));
    }
}
