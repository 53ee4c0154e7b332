/*
 * Drives the city picker, both from the home tab and built directly, and checks its list, its
 * search filter, the result intent it returns and that result's effect on the home tab. The result
 * is passed to the main activity with receiveResult, using the intent that opened the picker. The
 * home tab is then awaited until its city name and feed size match a getHomeNewData request the
 * test makes itself for the same city. The picked city is checked in InitApplication's static
 * fields and in DaoCityHistory, so the After method resets cityId and the location property.
 */
package com.valdalia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.syvoza.dao.DaoCityHistory;
import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.city.sort.SortModel;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreens.homeTab;
import static testsupport.Screens.start;
import static testsupport.HomeScreens.openHomeTab;
import static testsupport.HomeScreens.showing;
import static testsupport.Screens.startedNext;
import static testsupport.HomeScreens.texts;

/**
 * The home tab's city name opens the city picker, which lists the
 * server's cities under the located city and the hot ones; picking one makes it the home tab's
 * city, reloads the home page for it and keeps it in the visited cities that the picker then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCityTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
        InitApplication.cityId = 1; // back from the cities picked here, for the tests after
    }

    private static List<String> cityNames(BaseQuickAdapter<SortModel, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (SortModel city : adapter.getData()) {
            names.add(city.getName());
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickingACityReloadsTheHomeTabAndIsRemembered() throws Exception {
        MainActivity main = openHomeTab();
        View home = homeTab(main);
        Screens.tap(home.findViewById(R.id.search_left_button));
        Intent opened = startedNext();
        HomeCityActivity picker = start(opened);
        RecyclerView list = picker.findViewById(R.id.home_city_recycle);
        BaseQuickAdapter<SortModel, ?> cities = (BaseQuickAdapter<SortModel, ?>) list.getAdapter();
        // The expected count comes from the server's own cities data, so the wait follows the data
        // rather than a fixed number.
        int served = TestServer.get().data("cities").size();
        TestServer.await(() -> cities.getData().size() == served);

        assertEquals("北京市", cities.getData().get(0).getName());
        // 北京市 sorts first, under the letter B.
        assertEquals("B", cities.getData().get(0).getSortLetters());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("上海市", "热门城市", "杭州市")));
        // No city has been picked yet, so the visited history starts empty.
        assertTrue(DaoCityHistory.queryAllCity().isEmpty());

        ((EditText) picker.findViewById(R.id.home_city_search_edt)).setText("杭");
        // The filter updates the adapter's data at once, with no wait; clearing the box brings
        // every served city back.
        assertEquals(List.of("杭州市"), cityNames(cities));
        ((EditText) picker.findViewById(R.id.home_city_search_edt)).setText("");
        assertEquals(served, cities.getData().size());
        ((EditText) picker.findViewById(R.id.home_city_search_edt)).setText("杭");
        // City rows come after the adapter's header views, so the first match sits at position
        // getHeaderLayoutCount().
        TestServer.await(() -> list.findViewHolderForAdapterPosition(cities.getHeaderLayoutCount()) != null);
        Screens.tap(list.findViewHolderForAdapterPosition(cities.getHeaderLayoutCount()).itemView);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // 杭州市 comes back as cityId 2; the default 0 would fail if the extra were missing.
        assertEquals(2, result.getIntExtra("cityId", 0));
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, result);
        TextView cityName = home.findViewById(R.id.search_left_button);
        JsonObject request = new JsonObject();
        request.addProperty("cityId", 2);
        // Asks the server for city 2's home data to learn how many recommended items the feed
        // should show.
        int page = TestServer.post("getHomeNewData", request).getAsJsonObject("content")
                .getAsJsonArray("commendList").size();
        RecyclerView feed = home.findViewById(R.id.home_page_list_recycler_view);
        TestServer.await(() -> "杭州市".equals(cityName.getText().toString()) && feed.getAdapter().getItemCount() == page);
        assertEquals(2, InitApplication.cityId);
        assertEquals("杭州市", DaoCityHistory.queryAllCity().get(0).getCityHistoryName());

        // the picker, opened again, shows the visited city
        Screens.tap(cityName);
        HomeCityActivity again = start(startedNext());
        RecyclerView againList = again.findViewById(R.id.home_city_recycle);
        // The first row is awaited until it has three children; its third child holds the visited
        // cities.
        TestServer.await(() -> againList.findViewHolderForAdapterPosition(0) != null
                && ((ViewGroup) againList.findViewHolderForAdapterPosition(0).itemView).getChildCount() == 3);
        View visited = ((ViewGroup) againList.findViewHolderForAdapterPosition(0).itemView).getChildAt(2);
        assertEquals(View.VISIBLE, visited.getVisibility());
        assertTrue(texts(visited).contains("杭州市"));
    }

    @Test
    public void theLocatedCityIsPickedByTappingItAndNothingIsPickedWithoutALocation() {
        TestServer.reset();
        HomeCityActivity unlocated = Robolectric.buildActivity(HomeCityActivity.class).setup().get();
        TextView located = unlocated.findViewById(R.id.city_name);
        // With no location set, two seconds of idling leave the label at 定位中..., and tapping it
        // leaves the picker open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("定位中...", located.getText().toString());
        Screens.tap(located);
        assertFalse(unlocated.isFinishing());

        // located in a city with no buildings, picked from the home tab: the app takes that city's id
        MainActivity main = openHomeTab();
        // The location is set only after the home tab has opened and before the picker is started.
        System.setProperty("stub.location", "39.9042,116.4074,北京市,东城区");
        TextView cityName = homeTab(main).findViewById(R.id.search_left_button);
        Screens.tap(cityName);
        Intent opened = startedNext();
        HomeCityActivity picker = start(opened);
        TextView here = picker.findViewById(R.id.city_name);
        // Waits for the located city's name to appear in the picker.
        TestServer.await(() -> "北京市".equals(here.getText().toString()));
        Screens.tap(here);
        assertTrue(picker.isFinishing());
        assertEquals("北京市", InitApplication.currentCityName);
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The id, 3, is awaited because it changes only after the result reaches the main
        // activity.
        TestServer.await(() -> InitApplication.cityId == 3);
        assertEquals("北京市", cityName.getText().toString());
    }
}
