/*
 * Plain data holder for one housing listing, with public fields and no methods, so callers read
 * and write the fields directly. Counts and ids are ints, while coordinates and most prices are
 * strings that must be parsed before any arithmetic.
 */
package lmy.com.utilslib.bean;

public class HosingDetailsBean {

    public int id;
    public int attachType;
    public String lat;
    public String lng;
    public String name;
    public long beginSellDate;
    public String roomType;
    public String roomArea;
    public String logo;
    public String provinceName;
    public String cityName;
    public String address;
    public String buildingType;
    /**
     * totalPrice is text while price is an int, so the two cannot be compared or combined without
     * parsing totalPrice first.
     */
    public String totalPrice;
    public int price;
    public String saleType;
    public String tags;
    public int firstRate;
    public String other;
    public int newsId;
    public String newsTitle;
    public String bus;
    public String metro;
    public String activityTypePic;
    public String activityTypeName;
    public int readNum;
    public int picNum;
    public String market;
    public String distance;

}
