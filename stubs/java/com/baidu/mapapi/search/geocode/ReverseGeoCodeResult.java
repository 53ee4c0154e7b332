// Stand-in for Baidu Map SDK's ReverseGeoCodeResult: always "not found" here, with no address and no places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    ReverseGeoCodeResult() {
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return null;
    }

    public static class AddressComponent {
        public String city;
        public int adcode;
    }
}
