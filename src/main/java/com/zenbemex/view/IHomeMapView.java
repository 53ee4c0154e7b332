/*
 * View callbacks for a housing map: centring on a city LatLng, loading map markers, and loading
 * items for one map id as either of two bean kinds. Each kind has its own error callback that
 * carries the map id, and there is also homeMapAgain.
 */
package com.zenbemex.view;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.bean.kotlin.find.SecondFindDateBean;
import lmy.com.utilslib.bean.kotlin.home.HousingMapBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHomeMapView extends IBaseMvpView {
    void cityLocation(LatLng latLng);

    void homeMapData(List<HousingMapBean> data);

    void homeMapItemData(List<FindDataBean> data,int mapId);

    void homeMapAgain();

    void homeMapItemDataError(int mapId);

    void secondHomeMapItemData(List<SecondFindDateBean> data,int mapId);

    void secondHomeMapItemDataError(int mapId);

}
