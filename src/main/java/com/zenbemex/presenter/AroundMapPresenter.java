package com.zenbemex.presenter;

import com.baidu.mapapi.model.LatLng;
import com.zenbemex.view.AroundMapView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * Missing from the first commit; written from its caller (AroundMapActivity).
 * Looks for places of one kind (bus, subway, school ...) around a point. Places come from the map
 * SDK's place search, and the map SDK here (stubs/java/com/baidu) has none: every search ends in
 * poiDataErr, with no places.
 */
public class AroundMapPresenter<T> extends BasePresenter<AroundMapView> {

    private final AroundMapView mView;

    public AroundMapPresenter(AroundMapView mView) {
        this.mView = mView;
    }

    /**
     * @param keyword the kind of place, e.g. "公交"
     * @param latLng  the point searched around
     * @param type    handed back with the results (the kind's tab index)
     */
    public void nearbyPoiSearch(String keyword, LatLng latLng, int type) {
        mView.poiDataErr();
    }

    @Override
    public void requestData() {
    }
}
