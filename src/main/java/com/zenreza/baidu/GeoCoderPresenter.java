/*
 * Wraps a Baidu GeoCoder that turns a city and address into coordinates, or coordinates into a
 * city, and hands each result to one OnGeoCoderListener. initGeoCoder must run first, because both
 * query methods send their request through the GeoCoder it creates; it and the query methods
 * return this so calls can be chained. Answers arrive later in the two onGet callbacks, which
 * report failure through onGeoErr and success through onLocation or onCity. onDestroy releases the
 * GeoCoder.
 */
package com.zenreza.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class GeoCoderPresenter implements OnGetGeoCoderResultListener {
    private final Context mContext;
    private OnGeoCoderListener mOnGeoCodeListener;
    private GeoCoder mSearch;

    public GeoCoderPresenter(Context context) {
        this.mContext = context;
    }

    public GeoCoderPresenter initGeoCoder() {
        this.mSearch = GeoCoder.newInstance();
        this.mSearch.setOnGetGeoCodeResultListener(this);
        return this;
    }

    /**
     * Only starts a reverse geocode; the answer is delivered later to onGetReverseGeoCodeResult,
     * not returned here.
     */
    public GeoCoderPresenter setLotAndLoa(LatLng latLng) {
        this.mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(0));
        return this;
    }

    /**
     * Only starts a forward geocode limited to the given city; the coordinates are delivered later
     * to onGetGeoCodeResult.
     */
    public GeoCoderPresenter setLotAddress(String city, String address) {
        this.mSearch.geocode(new GeoCodeOption().city(city).address(address));
        return this;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result and any error code other than NO_ERROR both become onGeoErr. With no
        // listener set, the result is dropped and the success log line is skipped too.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (this.mOnGeoCodeListener != null) {
                this.mOnGeoCodeListener.onGeoErr();
            }
        } else if (this.mOnGeoCodeListener != null) {
            this.mOnGeoCodeListener.onLocation(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
            Log.d("tag", "获取经纬度成功：" + geoCodeResult.getLocation().latitude + "   " + geoCodeResult.getLocation().longitude);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (this.mOnGeoCodeListener != null) {
                this.mOnGeoCodeListener.onGeoErr();
                return;
            }
            return;
        }
        // Only the city of the address detail is passed on; it and the adcode are logged even when
        // no listener is set.
        String city = reverseGeoCodeResult.getAddressDetail().city;
        if (this.mOnGeoCodeListener != null) {
            this.mOnGeoCodeListener.onCity(city);
        }
        Log.d("tag", "city=" + city);
        Log.d("tag", "adcode=" + reverseGeoCodeResult.getAddressDetail().adcode);
    }

    /**
     * Does nothing if initGeoCoder was never called.
     */
    public void onDestroy() {
        if (this.mSearch != null) {
            this.mSearch.destroy();
        }
    }

    public void setOnGeoCoderListener(OnGeoCoderListener onGeoCoderListener) {
        this.mOnGeoCodeListener = onGeoCoderListener;
    }

    public interface OnGeoCoderListener {
        void onCity(String city);

        void onGeoErr();

        void onLocation(double latitude, double longitude);
    }
}
