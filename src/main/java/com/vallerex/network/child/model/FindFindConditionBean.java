package com.vallerex.network.child.model;

/**
 * Every field has a non-null default because Gson leaves null fields out of the JSON by default.
 * With these defaults, every key is always sent, starting at page 1 with 20 rows per page.
 */
public class FindFindConditionBean {
    /**
     * cityIds	string	城市id(查询多个城市以逗号分隔)
     * lng	string	经度
     * lat	string	纬度
     * pageNo	number	页码
     * pageSize	number	每页数量
     * districtId	number	行政区id
     * streetIds	string	商圈ids(查询多个商圈以逗号分隔)
     * lineId	number	地铁线id
     * stepIds	string	地铁站id
     * orderBy	number	排序
     * totalPrice	string	总价
     * eachPrice	string	均价
     * firstPayment	string	首付
     * moduleType	string	房屋类型
     * moreIds	string	更多筛选ids
     */

    public Long accountId = 0l;
    /**
     * Several city ids may be given, separated by commas.
     */
    public String cityIds = "310100";
    public String lng = "";
    public String lat="";
    public Integer pageNo = 1;
    public Integer pageSize = 20;
    public Long districtId = 0l;
    public String streetIds = "";
    public Long lineId = 0l;
    public String stepIds = "";
    public Long orderBy = 0l;
    public String totalPrice = "";
    public String eachPrice = "";
    public String firstPayment = "";
    public String moduleType = "";
    public String moreIds = "";




}
