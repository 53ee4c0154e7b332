// Stand-in for Baidu walk-navigation SDK's CoordConverter: degrees to a GeoPoint in micro-degrees, no datum shift.
package com.baidu.platform.comapi.wnplatform.util;

import com.baidu.mapapi.model.inner.GeoPoint;

public class CoordConverter {
    public static GeoPoint toGeoPoint(double longitude, double latitude) {
        return new GeoPoint(latitude * 1e6, longitude * 1e6);
    }
}
