/*
 * Callbacks for a housing search screen: the result of inserting a house, data requests, the
 * filter values chosen in menus, and closeMenu.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IFindHousingView extends IBaseMvpView{
    void insertHouseSuc();

    void insertHouseError(String msg);

    void getFindData();

    void getMoreData(String data);

    void getOrderByData(String orderByData);

    void getTypeData(String typeData);

    void getPriceData(String minRange,String maxRange);

    /**
     * Region and subway choices share one signature of province, city, district and street codes.
     */
    void getRegionData(String provinceCode, String cityCode, String districtCode, String streetCode);

    void getRegionSubway(String provinceCode, String cityCode, String districtCode, String streetCode);

    void closeMenu();
}
