package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * A reverse-geocode answer that finds places, as the map SDK gives one where it can be had (its
 * stand-in finds none); a test hands it to the screen that asked.
 */
public class FoundPlaces extends ReverseGeoCodeResult {
    private final List<PoiInfo> places;

    public FoundPlaces(List<PoiInfo> places) {
        this.places = places;
        error = ERRORNO.NO_ERROR;
    }

    @Override
    public List<PoiInfo> getPoiList() {
        return places;
    }
}
