package com.zenbemex.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.FoundNearby;
import com.zenbemex.presenter.AroundMapPresenter;
import com.zenbemex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import details.ui.HousingDetailsActivity2;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A building's address on its details screen opens its location and surroundings, centred on
 * the building, with the bus places asked first and another kind of place chosen by its tab; the
 * places the map SDK's nearby search finds (its stand-in finds none) are marked on the map, and the
 * building always.
 */
@RunWith(RobolectricTestRunner.class)
public class AroundMapTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theAddressOpensTheBuildingsSurroundings() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        View root = details.getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(root, "浦东新区滨江大道1888号"));
        Screens.tap(Screens.shown(root, "浦东新区滨江大道1888号"));

        AroundMapActivity around = Screens.openNext(AroundMapActivity.class);
        assertTrue(Screens.shows(around.getWindow().getDecorView(), "位置及周边"));
        BaiduMap map = around.mMapView.getMap();
        assertEquals(31.2397, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.4998, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(16, map.getMapStatus().zoom, 0);
        assertTrue(around.findViewById(R.id.poi_bus_tv).isSelected());

        TestServer.await(() -> map.getOverlays().size() == 1); // the building marked, though no bus stop was found

        Screens.tap(around.findViewById(R.id.poi_subway_ry));
        assertTrue(around.findViewById(R.id.poi_subway_tv).isSelected());
        assertFalse(around.findViewById(R.id.poi_bus_tv).isSelected());
        assertEquals(1, map.getOverlays().size()); // the stand-in found no station: the building alone
        AroundMapPresenter<?> search = ReflectionHelpers.getField(around, "mPresent");
        search.onGetPoiResult(new FoundNearby(Arrays.asList(place("陆家嘴站", 31.2383, 121.5027),
                place("东昌路站", 31.2332, 121.5072))));
        assertEquals(4, map.getOverlays().size()); // the two stations and the building again
        Marker station = (Marker) map.getOverlays().get(2);
        assertEquals(31.2332, station.getPosition().latitude, 1e-9);
        assertTrue(map.getOnMarkerClickListener().onMarkerClick(station));
        View shown = map.getAllInfoWindows().get(0).getView();
        assertEquals("东昌路站", ((TextView) shown.findViewById(R.id.by_room_tag_item_name)).getText().toString());
    }

    private static PoiInfo place(String name, double lat, double lng) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.location = new LatLng(lat, lng);
        return place;
    }
}
