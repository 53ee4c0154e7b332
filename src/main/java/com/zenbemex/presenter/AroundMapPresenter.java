package com.zenbemex.presenter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zenbemex.view.AroundMapView;

import java.util.ArrayList;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * Missing from the first commit; written from its caller (AroundMapActivity).
 * Looks for places of one kind (bus, subway, school ...) around a point through the map SDK's
 * nearby search; the places found go to poiDataSuc with the kind's tab index (none when the
 * search found nothing), a search that failed ends in poiDataErr.
 */
public class AroundMapPresenter<T> extends BasePresenter<AroundMapView> implements OnGetPoiSearchResultListener {

    private final AroundMapView mView;
    private final PoiSearch mPoiSearch = PoiSearch.newInstance();
    private int mType;

    public AroundMapPresenter(AroundMapView mView) {
        this.mView = mView;
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * @param keyword the kind of place, e.g. "公交"
     * @param latLng  the point searched around
     * @param type    handed back with the results (the kind's tab index)
     */
    public void nearbyPoiSearch(String keyword, LatLng latLng, int type) {
        mType = type;
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword).location(latLng).radius(2000).pageNum(0));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            mView.poiDataSuc(new ArrayList<PoiInfo>(), mType);
            return;
        }
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
            mView.poiDataErr();
            return;
        }
        mView.poiDataSuc(result.getAllPoi(), mType);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    public void detach() {
        super.detach();
        mPoiSearch.destroy();
    }

    @Override
    public void requestData() {
    }
}
