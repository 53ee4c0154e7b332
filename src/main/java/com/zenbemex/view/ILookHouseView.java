/*
 * View callbacks for a house-viewing filter screen. Each filter delivers its chosen values (type,
 * price with unit, subway position and part ids, region, order, more as JSON), with calls to
 * search, close the menu and report the insert result.
 */
package com.zenbemex.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface ILookHouseView extends IBaseMvpView {

    void getTypeData(String type);

    void getPriceData(String price,String unitName);

    void getRegionSubway(String positionId, String positionNext, String meName,String partId);

    void getRegionData(String provinceName,String cityName, String districtName, String streetName);

    void getOrderByData(String orderBy);

    void getMoreData(String jsonData);

    void getFindData();

    void closeMenu();

    void insertHouseSuc();

    void insertHouseError(String errMsn);
}
