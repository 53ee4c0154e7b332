// Stand-in for Baidu Map SDK's GeoCodeResult: always "not found" here, with no location.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    GeoCodeResult() {
    }

    public LatLng getLocation() {
        return null;
    }
}
