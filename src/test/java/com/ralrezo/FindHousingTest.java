/*
 * Drives the new-house list screen under Robolectric against TestServer, reaching it two ways:
 * from the main activity's home menu with a stubbed location and a login, and through its ARouter
 * route with the city id set directly. Each path builds FindHousingAcivity from the intent the
 * previous step started, finds the RecyclerView inside the DropDownHouseMenu, then taps a panel
 * title, an option and, where the panel has one, the confirm button, waiting after each step for
 * the list to match. The names helper only reports the adapter's data once the laid-out rows agree
 * with it, so a wait cannot pass on stale rows.
 */
package com.ralrezo;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrezo.ui.FindHousingAcivity;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import details.ui.HousingDetailsActivity2;
import lmy.com.utilslib.adapter.housing.FindHousingAdapter;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.view.DropDownHouseMenu;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The home tab's menu opens the new-house list of the home city; its filter panels narrow
 * the list as the server does, down to nothing, and a row opens the building's details; the order
 * and price panels reorder and narrow it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindHousingTest {

    /**
     * The location is a JVM-wide system property, so it is cleared after every test to keep it out
     * of the next one.
     */
    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /** The names of the list's buildings, once its shown rows show the first ones. */
    private static List<String> names(RecyclerView list) {
        // Every building the adapter holds, including rows not laid out on screen.
        List<String> names = new ArrayList<>();
        for (FindDataBean building : ((FindHousingAdapter) list.getAdapter()).getData()) {
            names.add(building.getName());
        }
        List<String> shown = Screens.column(list, R.id.tvName);
        // Example: with three buildings and two rendered rows matching the first two names, all
        // three names are returned; while the rows still show older data the sentinel is returned,
        // which equals no expected list, so the caller keeps waiting.
        return names.subList(0, shown.size()).equals(shown) ? names : Collections.singletonList("not shown yet");
    }

    @Test
    public void theHomeMenuOpensTheNewHouseListAndItsFiltersNarrowIt() {
        // Set before MainActivity is built so the home tab reads it when it starts.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(com.valdalia.R.id.main_view_pager);
        // The home tab is the pager's first page; its view holds the menu.
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View menu = home.findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "新房"));
        // The tap goes to the row that contains the label, not to the label's text view.
        Screens.tap(Screens.rowOf(Screens.shown(menu, "新房")));
        // Robolectric only records the started intent, so the screen is built from it on the next
        // lines.
        Intent opened = Screens.startedNext();
        assertEquals(FindHousingAcivity.class.getName(), opened.getComponent().getClassName());

        FindHousingAcivity screen = Robolectric.buildActivity(FindHousingAcivity.class, opened).setup().get();
        DropDownHouseMenu filters = screen.findViewById(R.id.drop_down);
        RecyclerView list = Screens.first(filters, RecyclerView.class);
        // the home city's buildings, newest first
        List<String> all = Arrays.asList("滨江壹号院", "虹桥璟园", "临港海湾城");
        TestServer.await(() -> names(list).equals(all));
        // The logo is loaded after the row is bound, hence a separate wait on the first row's
        // drawable.
        TestServer.await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.ivLogo)).getDrawable() != null); // its served logo
        assertFalse(filters.getSearchView().isShown()); // the screen's own search bar stands above the menu

        // Region panel: pick a district, then confirm; the list shrinks from three buildings to
        // two.
        Screens.tap(Screens.shown(filters, "区域"));
        TestServer.await(() -> Screens.shows(filters, "浦东新区"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "浦东新区")));
        Screens.tap(Screens.shown(filters, "确定"));
        TestServer.await(() -> names(list).equals(Arrays.asList("滨江壹号院", "临港海湾城")));

        Screens.tap(Screens.rowOf(Screens.shown(list, "临港海湾城")));
        Intent details = Screens.startedNext();
        assertEquals(HousingDetailsActivity2.class.getName(), details.getComponent().getClassName());
        // The extra carries the tapped building's id, here 3.
        assertEquals(3, details.getIntExtra("id", 0));

        Screens.tap(Screens.shown(filters, "户型"));
        TestServer.await(() -> Screens.shows(filters, "5室及以上"));
        // In this panel the option is the house_type_fl view inside the row, so that view is
        // tapped instead of the row.
        Screens.tap(Screens.rowOf(Screens.shown(filters, "5室及以上")).findViewById(R.id.house_type_fl));
        Screens.tap(Screens.shown(filters, "确定"));
        // No building matches, so the wait is on an empty adapter, and the check after it confirms
        // no rows remain on screen.
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), Screens.column(list, R.id.tvName));
    }

    @Test
    public void theOrderAndPricePanelsReorderAndNarrowTheList() {
        // No home tab runs here, so the city is set directly before the route opens the screen.
        InitApplication.cityId = 1;
        TestServer.reset();
        ARouter.getInstance().build("/building/search/icon").navigation();
        FindHousingAcivity screen = Robolectric.buildActivity(FindHousingAcivity.class, Screens.startedNext()).setup().get();
        DropDownHouseMenu filters = screen.findViewById(R.id.drop_down);
        RecyclerView list = Screens.first(filters, RecyclerView.class);
        TestServer.await(() -> names(list).equals(Arrays.asList("滨江壹号院", "虹桥璟园", "临港海湾城")));

        Screens.tap(Screens.shown(filters, "排序"));
        TestServer.await(() -> Screens.shows(filters, "单价从低到高"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "单价从低到高")));
        // Sorting by unit price ascending gives the reverse of the default order.
        TestServer.await(() -> names(list).equals(Arrays.asList("临港海湾城", "虹桥璟园", "滨江壹号院")));

        Screens.tap(Screens.shown(filters, "价格"));
        TestServer.await(() -> Screens.shows(filters, "400-600万"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "400-600万")));
        Screens.tap(Screens.shown(filters, "确定"));
        // The price range is applied on top of the chosen order and leaves one building.
        TestServer.await(() -> names(list).equals(Collections.singletonList("虹桥璟园")));
    }
}
