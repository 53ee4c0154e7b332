package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * A nearby search's answer that finds places, as the map SDK gives one where it can be had (its
 * stand-in finds none); a test hands it to the search's listener.
 */
public class FoundNearby extends PoiResult {
    private final List<PoiInfo> places;

    public FoundNearby(List<PoiInfo> places) {
        this.places = places;
        error = ERRORNO.NO_ERROR;
    }

    @Override
    public List<PoiInfo> getAllPoi() {
        return places;
    }
}
