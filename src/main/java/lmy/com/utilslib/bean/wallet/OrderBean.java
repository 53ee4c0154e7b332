package lmy.com.utilslib.bean.wallet;

/**
 * Missing from the first commit; written from its callers.
 * One of the account's orders (getMyOrder). payType is "ZFB", "WX" or "YE" (balance); orderStatus
 * 2 means paid; times are milliseconds, 0 when not reached.
 */
public class OrderBean {

    private int id;
    private String orderNo;
    private String goodsName;
    public String goodsTypeName;
    private double goodsCost;
    private String payType;
    private int orderStatus;
    private long createTime;
    private long payTime;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsCost() {
        return goodsCost;
    }

    public String getPayType() {
        return payType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }
}
