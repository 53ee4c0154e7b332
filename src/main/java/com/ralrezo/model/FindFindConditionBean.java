/*
 * Holds the current house-search criteria as public fields, which the presenter serializes to JSON
 * for each list request. City and coordinates come from the app's current values. Filters the
 * presenter clears are set back to empty strings or zero.
 */
package com.ralrezo.model;

import lmy.com.utilslib.app.InitApplication;

public class FindFindConditionBean {

    public Long accountId = 0L;
    /**
     * Java field initializers run once, when the bean is created. A later change to the city or
     * location in InitApplication does not reach an existing bean.
     */
    public String cityIds = InitApplication.cityId + "";
    public String lng = InitApplication.currentLon + "";
    public String lat = InitApplication.currentLat + "";
    public Integer pageNo = 1;
    public Integer app = 2;
    public Integer pageSize = 20;
    //区id
    public String districtId = "";
    //商圈id
    public String streetIds = "";
    //地铁id
    public Long lineId = 0L;
    //地铁站id
    public String stepIds = "";
    //排序
    public Long orderBy = 0L;
    //总价
    public String totalPrice = "";
    //单价
    public String eachPrice = "";
    //首付
    public String firstPayment = "";
    //户型
    public String moduleType = "";
    //更多tag id
    public String moreIds = "";
    //楼盘名称
    public String buildingGroupName = "";

}
