// Stand-in for Baidu Location SDK's BDLocation: a plain location with its address parts.
package com.baidu.location;

/**
 * Unlike Baidu's BDLocation, this stub has no setters, so an unset field reads 0 or null.
 */
public class BDLocation {
    double latitude, longitude;
    float radius;
    String province, city, district, street, streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
