package com.vallerex.network.child.liaotianloupan;

/**
 * Missing from the first commit; written from its callers (the three list adapters of this
 * package and LiaoTianHistoryHouseListActivity).
 * The listing picked in the chat building picker. The list adapters fill it and post it on
 * EventBus; LiaoTianHistoryHouseListActivity keeps the last one and returns its fields as string
 * extras. All values are text, numbers included (e.g. targetId "42").
 */
public class LouPanBean {
    /**
     * 楼盘/房源名称
     */
    public String name;
    /**
     * 楼盘/房源 id
     */
    public String targetId;
    /**
     * "5" 新房, "7" 二手房, "8" 租房
     */
    public String targetType;
    /**
     * "新房", "二手房" or "租赁"
     */
    public String saleType;
    /**
     * 优势描述
     */
    public String description;
    public String houseType;
    public String buildingType;
    /**
     * 单价
     */
    public String price;
    /**
     * 总价
     */
    public String totalPrice;
    /**
     * 售价单位
     */
    public String uini;
    /**
     * 图片
     */
    public String picPath;

    public String getName() {
        return name;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getDescription() {
        return description;
    }

    public String getPicPath() {
        return picPath;
    }
}
