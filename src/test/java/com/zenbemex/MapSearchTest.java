/*
 * Drives the app through Robolectric from the home tab into the map search. Screens taps the home
 * tab's right-hand search button, then starts the activity whose intent that tap launched, so the
 * map screen exists only after the tap. Each tab is tapped by reaching into the TabLayout's first
 * child, the strip that holds one view per tab. The pager must then sit at that same index before
 * that page's fragment view is searched for its map.
 */
package com.zenbemex;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;
import com.zenbemex.activity.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.HomeScreens;
import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's map button opens the map house search, whose new-house and second-hand tabs
 * show the map centred on the place the location stand-in reported; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Test
    public void homeMapButtonOpensTheMapTabsAtTheReportedPlace() throws Exception {
        MainActivity main = HomeScreens.openHomeTab();
        Screens.tap(HomeScreens.homeTab(main).findViewById(R.id.search_right_button));
        MapActivity map = Screens.start(Screens.startedNext());

        TabLayout tabs = map.findViewById(R.id.map_smart_ly);
        assertEquals(2, tabs.getTabCount());
        assertEquals("一手房", tabs.getTabAt(0).getText().toString());
        assertEquals("二手房", tabs.getTabAt(1).getText().toString());

        ViewPager pager = map.findViewById(R.id.map_view_pager);
        for (int page = 0; page < 2; page++) {
            // Child 0 of the TabLayout is the strip of tab views, and child `page` of it is the
            // tab at that index.
            Screens.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(page));
            assertEquals(page, pager.getCurrentItem());
            MapView mapView = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView()
                    .findViewById(R.id.map_house_map_view);
            MapStatus status = mapView.getMap().getMapStatus();
            // Both pages must report the same centre, 31.2304 and 121.4737, within 1e-6 degrees.
            assertEquals(31.2304, status.target.latitude, 1e-6);
            assertEquals(121.4737, status.target.longitude, 1e-6);
        }

        Screens.tap(map.findViewById(R.id.map_back_img));
        assertTrue(map.isFinishing());
    }
}
