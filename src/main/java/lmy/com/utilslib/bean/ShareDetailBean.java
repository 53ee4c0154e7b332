/*
 * Holds the data for a shared house: a HouseBean with the listing fields, a list of HousePicBean
 * pictures, and loose extras. All fields are public with no methods. Many are typed Object or
 * List<?>, so their runtime type is whatever the deserializer produced, and callers must check or
 * cast before use.
 */
package lmy.com.utilslib.bean;

import java.util.List;

public class ShareDetailBean {

    /**
     * account is Object, and independent and supporting are wildcard lists, so their elements can
     * be read only as Object.
     */
    public Object account;
    public int buttonType;
    public HouseBean house;
    public List<HousePicBean> housePic;
    public List<?> independent;
    public String loan;
    public List<?> supporting;

    /**
     * picPath is the only String field here, while id, url and logo are Object, so reading a
     * picture's path is the one access that needs no cast.
     */
    public static class HousePicBean {

        public Object id;
        public int type;
        public Object picType;
        public Object url;
        public Object logo;
        public String picPath;
        public Object video;
    }

    /**
     * Unlike the other listing beans, prices here are ints: rentPrice, price, buildRentPrice and
     * totalPrice all read 0 when absent rather than null.
     */
    public static class HouseBean {

        public int districtId;
        public String estateName;
        public String districtName;
        public int cityId;
        public String cityName;
        public int provinceId;
        public String provinceName;
        public int estateId;
        public String estateAddress;
        public String areaAddress;
        public int buildRentPrice;
        public String buildingType;
        public int rentPrice;
        public int price;
        /**
         * totalFloor, floor, distance and grade are Object, so a value that arrives as a number or
         * as text stays in that form and must be checked before use.
         */
        public Object totalFloor;
        public Object floor;
        public int id;
        public Object accountId;
        public String userName;
        public String doorNum;
        public Object grade;
        public String buildingNum;
        public int type;
        public String houseArea;
        public String buildingModelType;
        public int orientationId;
        public String orientationName;
        public int renovationId;
        public String renovationName;
        public String lng;
        public String lat;
        public Object shopStatusId;
        public Object shopStatusName;
        public Object distance;
        public int lookType;
        public String peripheryPic;
        public Object returnRate;
        public Object attachType;
        /**
         * These booleans default to false, so a missing isRent, profit, lease or lift cannot be
         * told apart from an explicit false.
         */
        public boolean isRent;
        public String content;
        public Object deep;
        public Object width;
        public Object height;
        public Object isTransfer;
        public int sex;
        public Object releaseId;
        public Object characteristic;
        public Object tags;
        public Object checkInTime;
        public int totalPrice;
        public Object payMethodId;
        public Object supportingFacilities;
        public Object independentFacilities;
        public Object houseYear;
        public Object transferPrice;
        public Object freeRentMonth;
        public Object profitMonth;
        public Object lessRentMonth;
        public boolean profit;
        public boolean intermediary;
        public Object streetName;
        public Object propertyPrice;
        public int propertyRightYears;
        public boolean lease;
        public int rentPriceType;
        public int rentType;
        public boolean division;
        public boolean lift;
        public Object containProperty;
        public Object leaseMonth;
        public String logo;
        public String saying;
        public String remark;

        public Object rentShareName;
        public Object rentShareRequest;
        public Object rentShareId;
        public Object logType;
        public Object operation;
        public Object payMethodName;

    }
}
