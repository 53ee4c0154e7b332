/*
 * View callbacks for a nearby search: the Baidu PoiInfo results with an int type on success, or a
 * failure.
 */
package com.zenbemex.view;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface AroundMapView extends IBaseMvpView {
    void poiDataSuc(List<PoiInfo> array,int type);
    void poiDataErr();
}
