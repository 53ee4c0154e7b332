/*
 * Holds a status code, a message and a list of ContentBean entries, each a flat record of text,
 * numeric, flag and untyped Object fields. The outer class exposes its three private fields
 * through plain getters and setters, while ContentBean mixes public fields that callers read and
 * write directly with private fields behind accessors. Every getter returns the stored value or
 * reference and every setter overwrites the field, so calls may come in any order. Each class's
 * toString prints its fields on one line, with ContentBean skipping three of them.
 */
package lmy.com.utilslib.bean;

import java.util.List;

public class XinFangBean {

    /**
     * Primitive int, so a bean whose code was never set reads 0, and a real code of 0 cannot be
     * told apart from a missing one.
     */
    private int code;
    private String msg;
    /**
     * Null until setContent runs, and toString then prints content=null rather than an empty list.
     */
    private List<ContentBean> content;

    /**
     * Builds one line from all three fields; msg is quoted, so a null shows as msg='null', and the
     * list is appended through its own toString.
     */
    @Override
    public String toString() {
        return "XinFangBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", content=" + content +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Keeps the caller's reference as-is, so later edits the caller makes to that list show up
     * here; null is accepted.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One entry of the content list. Seven fields are public and read or written directly: tag,
     * type, content, uini, newsTitle, isRent and houseId, and of these only newsTitle also has a
     * getter and setter. Every other field is private and reached only through the accessors
     * below, none of which checks its argument.
     */
    public static class ContentBean {

        /**
         * Public flag, false until set, and the first value toString prints.
         */
        public boolean tag;
        private int id;
        private String name;
        private String logo;
        private String tags;
        /**
         * Held as a double although setPrice takes an int; getPrice returns the double.
         */
        private double price;
        private String address;
        private String areaAddress;
        /**
         * Kept as a String, unlike price, so whatever text the caller stores comes back unchanged
         * and no arithmetic touches it here.
         */
        private String totalPrice;
        private String buildingType;
        private String saleType;
        private String roomArea;
        /**
         * Public int read and written directly, 0 when never set.
         */
        public int type;
        public String content;
        /**
         * Public and left out of toString, so its value never appears in the printed dump.
         */
        public String uini;
        private String roomType;
        /**
         * Typed Object, like districtName, streetName, estate, attachment, houseServiceIds,
         * dealTimeInfo, contractUrl, provinceId, cityId and districtId; their getters return
         * Object, so callers must check the runtime type before casting, and each is null until
         * set.
         */
        private Object newsId;
        public String newsTitle;
        private String distance;
        private int attachType;
        private String provinceName;
        private String cityName;
        private Object districtName;
        private Object streetName;
        private String activityTypeName;
        private String activityTypePic;
        /**
         * This and the other int fields default to 0 when unset, so 0 also stands for a missing
         * value.
         */
        private int viewType;
        private int firstRate;
        private Object estate;
        private Object attachment;
        private int picNum;
        private Object houseServiceIds;
        /**
         * Primitive long defaulting to 0, kept beside the String beginSellDes; nothing here keeps
         * the two in step.
         */
        private long beginSellDate;
        private String beginSellDes;
        private Object dealTimeInfo;
        private String bus;
        private String market;
        private String metro;
        private String other;
        private String panorama;
        private String restaurant;
        private String peripheryPic;
        /**
         * Both coordinates are Strings, so any numeric use needs a parse first, and that parse
         * throws if the value is null or not a number.
         */
        private String lng;
        private String lat;
        private int readNum;
        private String reportRemark;
        private Object contractUrl;
        private int developerId;
        /**
         * Both default to false; their accessors are isPhoneIsShow/setPhoneIsShow and
         * isIsShow/setIsShow.
         */
        private boolean phoneIsShow;
        private boolean isShow;
        private Object provinceId;
        private Object cityId;
        private Object districtId;
        /**
         * Neither isRent nor houseId has accessors or appears in toString, and houseId reads 0
         * when never set.
         */
        public boolean isRent;
        public int houseId;

        /**
         * Prints fields in declaration order but skips uini, isRent and houseId. String fields are
         * quoted except newsTitle, so a null name shows name='null' while a null newsTitle shows
         * newsTitle=null, and price prints as a double, for example 350.0.
         */
        @Override
        public String toString() {
            return "ContentBean{" +
                    "tag=" + tag +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", logo='" + logo + '\'' +
                    ", tags='" + tags + '\'' +
                    ", price=" + price +
                    ", address='" + address + '\'' +
                    ", areaAddress='" + areaAddress + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", buildingType='" + buildingType + '\'' +
                    ", saleType='" + saleType + '\'' +
                    ", roomArea='" + roomArea + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", roomType='" + roomType + '\'' +
                    ", newsId=" + newsId +
                    ", newsTitle=" + newsTitle +
                    ", distance='" + distance + '\'' +
                    ", attachType=" + attachType +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", districtName=" + districtName +
                    ", streetName=" + streetName +
                    ", activityTypeName='" + activityTypeName + '\'' +
                    ", activityTypePic='" + activityTypePic + '\'' +
                    ", viewType=" + viewType +
                    ", firstRate=" + firstRate +
                    ", estate=" + estate +
                    ", attachment=" + attachment +
                    ", picNum=" + picNum +
                    ", houseServiceIds=" + houseServiceIds +
                    ", beginSellDate=" + beginSellDate +
                    ", beginSellDes='" + beginSellDes + '\'' +
                    ", dealTimeInfo=" + dealTimeInfo +
                    ", bus='" + bus + '\'' +
                    ", market='" + market + '\'' +
                    ", metro='" + metro + '\'' +
                    ", other='" + other + '\'' +
                    ", panorama='" + panorama + '\'' +
                    ", restaurant='" + restaurant + '\'' +
                    ", peripheryPic='" + peripheryPic + '\'' +
                    ", lng='" + lng + '\'' +
                    ", lat='" + lat + '\'' +
                    ", readNum=" + readNum +
                    ", reportRemark='" + reportRemark + '\'' +
                    ", contractUrl=" + contractUrl +
                    ", developerId=" + developerId +
                    ", phoneIsShow=" + phoneIsShow +
                    ", isShow=" + isShow +
                    ", provinceId=" + provinceId +
                    ", cityId=" + cityId +
                    ", districtId=" + districtId +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Takes an int, which Java widens to double on assignment: setPrice(350) stores 350.0,
         * which getPrice then returns, and only whole numbers can be passed through this setter.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaAddress() {
            return areaAddress;
        }

        public void setAreaAddress(String areaAddress) {
            this.areaAddress = areaAddress;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public Object getNewsId() {
            return newsId;
        }

        public void setNewsId(Object newsId) {
            this.newsId = newsId;
        }

        /**
         * Accessor over the public newsTitle field, so reading the field directly gives the same
         * value.
         */
        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getAttachType() {
            return attachType;
        }

        public void setAttachType(int attachType) {
            this.attachType = attachType;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public Object getDistrictName() {
            return districtName;
        }

        public void setDistrictName(Object districtName) {
            this.districtName = districtName;
        }

        public Object getStreetName() {
            return streetName;
        }

        public void setStreetName(Object streetName) {
            this.streetName = streetName;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }

        public String getActivityTypePic() {
            return activityTypePic;
        }

        public void setActivityTypePic(String activityTypePic) {
            this.activityTypePic = activityTypePic;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getFirstRate() {
            return firstRate;
        }

        public void setFirstRate(int firstRate) {
            this.firstRate = firstRate;
        }

        public Object getEstate() {
            return estate;
        }

        public void setEstate(Object estate) {
            this.estate = estate;
        }

        public Object getAttachment() {
            return attachment;
        }

        public void setAttachment(Object attachment) {
            this.attachment = attachment;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public Object getHouseServiceIds() {
            return houseServiceIds;
        }

        public void setHouseServiceIds(Object houseServiceIds) {
            this.houseServiceIds = houseServiceIds;
        }

        /**
         * Returns 0 when never set, since the field is a primitive long.
         */
        public long getBeginSellDate() {
            return beginSellDate;
        }

        public void setBeginSellDate(long beginSellDate) {
            this.beginSellDate = beginSellDate;
        }

        public String getBeginSellDes() {
            return beginSellDes;
        }

        public void setBeginSellDes(String beginSellDes) {
            this.beginSellDes = beginSellDes;
        }

        public Object getDealTimeInfo() {
            return dealTimeInfo;
        }

        public void setDealTimeInfo(Object dealTimeInfo) {
            this.dealTimeInfo = dealTimeInfo;
        }

        public String getBus() {
            return bus;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMetro() {
            return metro;
        }

        public void setMetro(String metro) {
            this.metro = metro;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getPanorama() {
            return panorama;
        }

        public void setPanorama(String panorama) {
            this.panorama = panorama;
        }

        public String getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(String restaurant) {
            this.restaurant = restaurant;
        }

        public String getPeripheryPic() {
            return peripheryPic;
        }

        public void setPeripheryPic(String peripheryPic) {
            this.peripheryPic = peripheryPic;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getReportRemark() {
            return reportRemark;
        }

        public void setReportRemark(String reportRemark) {
            this.reportRemark = reportRemark;
        }

        public Object getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(Object contractUrl) {
            this.contractUrl = contractUrl;
        }

        public int getDeveloperId() {
            return developerId;
        }

        public void setDeveloperId(int developerId) {
            this.developerId = developerId;
        }

        /**
         * Returns false until setPhoneIsShow(true) is called.
         */
        public boolean isPhoneIsShow() {
            return phoneIsShow;
        }

        public void setPhoneIsShow(boolean phoneIsShow) {
            this.phoneIsShow = phoneIsShow;
        }

        /**
         * The is prefix is added to a field already named isShow, which gives isIsShow and
         * setIsShow as the accessor pair for this flag.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        /**
         * Returns whatever object was stored, null by default, with no conversion to a number;
         * cityId and districtId behave the same way.
         */
        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getDistrictId() {
            return districtId;
        }

        /**
         * Stores the object as given, null included, with no type check.
         */
        public void setDistrictId(Object districtId) {
            this.districtId = districtId;
        }
    }


}
