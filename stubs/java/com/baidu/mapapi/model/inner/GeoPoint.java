// Stand-in for Baidu Map SDK's inner GeoPoint: a plain point held in micro-degrees (E6 values).
package com.baidu.mapapi.model.inner;

public class GeoPoint {
    private double latitudeE6;
    private double longitudeE6;

    public GeoPoint(double latitudeE6, double longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public double getLatitudeE6() {
        return latitudeE6;
    }

    public double getLongitudeE6() {
        return longitudeE6;
    }

    public void setLatitudeE6(double latitudeE6) {
        this.latitudeE6 = latitudeE6;
    }

    public void setLongitudeE6(double longitudeE6) {
        this.longitudeE6 = longitudeE6;
    }
}
