package com.zenreza.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoHasher {
    /**
     * Distance between two lat/lng points, with the fraction truncated toward zero by the int
     * cast.
     */
    public static int GetDistance(double d, double d2, double d3, double d4) {
        return (int) DistanceUtil.getDistance(new LatLng(d, d2), new LatLng(d3, d4));
    }
}
