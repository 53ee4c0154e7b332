/*
 * Response model with a status code, a message and a list of ContentBean records describing
 * listings by name, address, logo, building type, price, tags and counters. Most counters and
 * flags are typed Object, so they take whatever value arrives, including null, and need a runtime
 * type check before use.
 */
package lmy.com.utilslib.bean.yaoqing;

import java.util.List;

public class yaoqingbean {

    public int code;
    public String msg;
    public List<ContentBean> content;

    /**
     * Primitive fields (houseId, id, isRent, price, type) default to 0 or false when absent;
     * String and Object fields default to null.
     */
    public static class ContentBean {
        /**
         * activityTypeName :
         * agentNum :
         * attachType :
         * buildingType :
         * content : 仓储
         * cooperationId :
         * developerId :
         * dynamicNum :
         * favoriteNum :
         * grade :
         * houseId : 1
         * id : 1
         * isRent : false
         * isShow :
         * isTransfer :
         * logType :
         * logo :
         * newsId :
         * newsTitle :
         * operation :
         * phoneIsShow :
         * price : 0
         * readNum :
         * reportNum :
         * saleType :
         * saying :
         * shareNum :
         * totalPrice :
         * type : 1
         * unReadNum :
         */

        public Object activityTypeName;
        public String address;
        public Object agentNum;
        public Object attachType;
        public String buildingType;
        public String content;
        public Object cooperationId;
        public Object developerId;
        public Object dynamicNum;
        public Object favoriteNum;
        public Object grade;
        public int houseId;
        public int id;
        public boolean isRent;
        public Object isShow;
        public Object isTransfer;
        public Object logType;
        public String logo;
        public String name;
        public Object newsId;
        public Object newsTitle;
        public Object operation;
        public Object phoneIsShow;
        /**
         * price is an int while totalPrice is a String, so only price can be used in arithmetic
         * directly.
         */
        public int price;
        public Object readNum;
        public Object reportNum;
        public Object saleType;
        public String saying;
        public Object shareNum;
        public String tags;
        public String totalPrice;
        public int type;
        public String uini;
        public Object unReadNum;
    }
}
