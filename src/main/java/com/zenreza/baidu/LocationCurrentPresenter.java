/*
 * Looks up the coordinates of one city name as soon as it is built. The constructor calls init,
 * which creates a GeoCoder and sends a forward geocode using the name as both city and address.
 * The answer reaches onGetGeoCodeResult, which passes the LatLng or an error to the
 * OnLocationListener; reverse results are ignored.
 */
package com.zenreza.baidu;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class LocationCurrentPresenter implements OnGetGeoCoderResultListener {
    private String cityName;
    private final Context mContext;
    private OnLocationListener mOnLocationListener;
    GeoCoder mSearch = null;

    public LocationCurrentPresenter(Context context, String cityName) {
        this.mContext = context;
        this.cityName = cityName;
        init();
    }

    public void init() {
        this.mSearch = GeoCoder.newInstance();
        this.mSearch.setOnGetGeoCodeResultListener(this);
        this.mSearch.geocode(new GeoCodeOption().city(this.cityName).address(this.cityName));
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.mOnLocationListener = onLocationListener;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result or any code other than NO_ERROR becomes onLocationErr. If no listener has
        // been set when the answer arrives, it is dropped and the lookup is not repeated.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (this.mOnLocationListener != null) {
                this.mOnLocationListener.onLocationErr();
            }
        } else if (this.mOnLocationListener != null) {
            this.mOnLocationListener.onLocationCity(geoCodeResult.getLocation());
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    public interface OnLocationListener {
        void onLocationCity(LatLng latLng);

        void onLocationErr();
    }
}
