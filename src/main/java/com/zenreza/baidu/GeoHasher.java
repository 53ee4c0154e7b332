/*
 * Gives the distance between two latitude/longitude points from Baidu's DistanceUtil, truncated
 * toward zero to an int.
 */
package com.zenreza.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoHasher {
    public static int GetDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return (int) DistanceUtil.getDistance(new LatLng(latitude1, longitude1), new LatLng(latitude2, longitude2));
    }
}
