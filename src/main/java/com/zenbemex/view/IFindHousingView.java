/*
 * View callbacks for a house-finding filter screen. Each filter delivers its chosen values (type,
 * price with unit, subway, region, order, more as JSON), with calls to run the search, close the
 * menu and report the insert-house result.
 */
package com.zenbemex.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IFindHousingView extends IBaseMvpView {

    void getTypeData(String type);

    void getPriceData(String price,String unitName);

    void getRegionSubway(String metroName, String lineName, String positionId, String meName);

    void getRegionData(String provinceName,String cityName, String districtName, String streetName);

    void getOrderByData(String orderBy);

    void getMoreData(String jsonData);

    void getFindData();

    void closeMenu();

    void insertHouseSuc();

    void insertHouseError(String errMsn);
}
