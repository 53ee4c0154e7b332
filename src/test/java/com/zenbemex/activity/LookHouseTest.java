/*
 * Loads city 1's buildings from a reset test server, then checks the building names in adapter
 * order after each action. names only reports the names once the rows already drawn agree with the
 * start of the adapter's data. This keeps await polling until the view has caught up, rather than
 * passing on data not yet displayed. A filter is applied by opening its panel by title and tapping
 * the row that holds the option; the price filter also needs 确定. The search box is first submitted
 * empty to get the toast, then with 滨江.
 */
package com.zenbemex.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenbemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lmy.com.utilslib.adapter.housing.FindHousingAdapter;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.view.DropDownMenu;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The look-for-a-house screen, opened by its route, lists the city's buildings; its search
 * order and price tabs reorder and narrow the list, its search box refuses an empty search and
 * finds by name alone, and a row opens the building's details.
 */
@RunWith(RobolectricTestRunner.class)
public class LookHouseTest {

    /** The names of the list's buildings, once its shown rows show the first ones. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (FindDataBean building : ((FindHousingAdapter) list.getAdapter()).getData()) {
            names.add(building.getName());
        }
        List<String> shown = Screens.column(list, R.id.tvName);
        // Compares the adapter names with the tvName column over the shorter of the two lengths.
        // For example, with three buildings in the data and two rows drawn, the first two names
        // must match. On a mismatch it returns a one-item list that equals no expected list, so
        // the wait goes on.
        return names.subList(0, Math.min(shown.size(), names.size())).equals(shown)
                ? names : Collections.singletonList("not shown yet");
    }

    @Test
    public void theSearchBoxAndFilterTabsFindTheCitysBuildings() {
        InitApplication.cityId = 1;
        TestServer.reset();
        ARouter.getInstance().build("/map/find/house").navigation();
        LookHouseActivity screen = Screens.start(Screens.startedNext());
        DropDownMenu filters = screen.findViewById(R.id.drop_down);
        RecyclerView list = Screens.first(filters, RecyclerView.class);
        TestServer.await(() -> names(list).equals(Arrays.asList("滨江壹号院", "虹桥璟园", "临港海湾城")));

        Screens.tap(Screens.shown(filters, "排序"));
        TestServer.await(() -> Screens.shows(filters, "单价从低到高"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "单价从低到高")));
        TestServer.await(() -> names(list).equals(Arrays.asList("临港海湾城", "虹桥璟园", "滨江壹号院")));

        Screens.tap(Screens.shown(filters, "价格"));
        TestServer.await(() -> Screens.shows(filters, "400-600万"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "400-600万")));
        Screens.tap(Screens.shown(filters, "确定"));
        // Only 虹桥璟园 falls in 400-600万, and the sort chosen before still applies to what the list
        // requests.
        TestServer.await(() -> names(list).equals(Collections.singletonList("虹桥璟园")));

        Screens.tap(screen.findViewById(R.id.search_right_button));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_home_search)).setText("滨江");
        Screens.tap(screen.findViewById(R.id.search_right_button));
        TestServer.await(() -> names(list).equals(Collections.singletonList("滨江壹号院")));

        Screens.tap(Screens.rowOf(Screens.shown(list, "滨江壹号院")));
        // The row launches the details screen with an int extra id of 1. A missing extra would
        // read as the default 0 and fail.
        assertEquals(1, Screens.startedNext().getIntExtra("id", 0));
    }
}
