/*
 * Both tests reach the picker through pickerOfANewBooking. It logs in on the mine tab, opens a
 * booking for house 5 by route and taps its place row. It then returns the launched intent without
 * starting it, so each test can set or clear the location property before the picker starts. The
 * booking activity comes back through a one-element array, and the first test later feeds it the
 * picker's result. Reverse geocode results are pushed in by calling the picker's callback directly
 * with a FoundPlaces list.
 */
package com.zenbemex.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.FoundPlaces;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import details.ui.activity.forespeak.HouseForespeakActivity;
import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * A viewing booking's place row opens the place picker, which centres the map on the
 * reported location and lists the places that the reverse geocode finds there; the picked one goes
 * back to the booking. With no location reported the map stays where it was and lists nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAddressTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    private static PoiInfo place(String name, double lat, double lng) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.location = new LatLng(lat, lng);
        return place;
    }

    /**
     * The array lets the method hand back the booking activity while its return value carries the
     * picker's intent.
     */
    private static Intent pickerOfANewBooking(HouseForespeakActivity[] booking) {
        Screens.mineTab("13800000001");
        ARouter.getInstance().build("/details/forespeak").withInt("index", 0).withInt("houseId", 5).navigation();
        booking[0] = Screens.next();
        tap(booking[0].findViewById(R.id.house_forespeak_location_ll));
        return Screens.startedNext();
    }

    @Test
    public void thePickedPlaceGoesBackToTheBooking() {
        HouseForespeakActivity[] booking = new HouseForespeakActivity[1];
        Intent asked = pickerOfANewBooking(booking);
        // Set after the booking has opened and before the picker starts, so the place reaches only
        // the picker.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        LocationAddressActivity picker = Screens.start(asked);
        ShadowLooper.idleMainLooper();
        MapStatus status = picker.mMapView.getMap().getMapStatus();
        assertEquals(31.2304, status.target.latitude, 1e-9);
        assertEquals(121.4737, status.target.longitude, 1e-9);
        RecyclerView list = picker.findViewById(com.zenbemex.R.id.address_recycler_view);
        // Before any reverse geocode result is delivered, the list is empty even though the map is
        // already centred.
        assertEquals(0, list.getAdapter().getItemCount());

        picker.onGetReverseGeoCodeResult(new FoundPlaces(Arrays.asList(
                place("人民广场", 31.2317, 121.4726), place("南京东路步行街", 31.2376, 121.4800))));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("人民广场", "南京东路步行街"), Screens.column(list, com.zenbemex.R.id.location_address_name));
        // The row's laid-out height is 48 pixels, which equals 48dp at mdpi's density of 1.
        assertEquals(48, list.findViewHolderForAdapterPosition(1).itemView.getHeight()); // a list row (48dp at mdpi)
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Latitude and longitude come back as strings of the double's shortest form, so 121.4800
        // arrives as "121.48".
        assertEquals("31.2376", picked.getStringExtra("lat"));
        assertEquals("121.48", picked.getStringExtra("lng"));
        // The picture path puts longitude before latitude, as "121.48,31.2376", for both the
        // centre and the marker.
        assertTrue(picked.getStringExtra("picPath").contains("121.48,31.2376&markers=121.48,31.2376"));

        // Delivers the picked intent to the booking through its shadow, with the same intent the
        // booking launched and RESULT_OK.
        shadowOf(booking[0]).receiveResult(asked, Activity.RESULT_OK, picked);
        assertEquals("南京东路步行街", text(booking[0], R.id.house_forespeak_location_tv));
    }

    @Test
    public void withNoLocationTheMapStaysAndListsNothing() {
        System.clearProperty("stub.location");
        HouseForespeakActivity[] booking = new HouseForespeakActivity[1];
        LocationAddressActivity picker = Screens.start(pickerOfANewBooking(booking));
        ShadowLooper.idleMainLooper();
        MapStatus status = picker.mMapView.getMap().getMapStatus();
        // With no location reported, the target stays at latitude 0 and the zoom stays at 15.
        assertEquals(0, status.target.latitude, 0);
        assertEquals(15, status.zoom, 0);
        RecyclerView list = picker.findViewById(com.zenbemex.R.id.address_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        tap(picker.findViewById(com.zenbemex.R.id.base_back));
        // Backing out sets no result, so the picker reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
