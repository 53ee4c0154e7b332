/*
 * Holds one listing row as a Serializable bean that mixes public fields with private fields behind
 * getter and setter pairs. Accessors store and return values without checks, so null strings and
 * zero ints pass through unchanged. Coordinates, prices, distance and status are kept as strings,
 * so any numeric use needs parsing by the caller. Every field is a String or int, so an instance
 * can be written with Java object serialization as is.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;

/**
 * 功能: 获取楼盘分页列表实体类 bean
 */

public class EstateListBean implements Serializable{
    /**
     * id, releaseId, type, estateId and attachType are ints that read 0 until set; nothing here
     * tells an unset id from a real 0.
     */
    private int id;
    private int releaseId;
    private int type;
    private String saleType;
    private int estateId;
    /**
     * These public fields have no accessors and are assigned and read directly as fields.
     */
    public String name;
    /**
     * uini, houseId, rentType and logType are not included in toString, so they never appear in
     * its output.
     */
    public String uini;
    public int houseId;
    public String address;
    public String newsTitle;
    public String tags;
    public String activityTypeName;
    public String rentType;
    private String estateName;
    private String logo;
    private String isRelease;
    private String content;
    private int attachType;
    /**
     * lng and lat are text; turning them into numbers and handling null or malformed values is
     * left to the caller.
     */
    private String lng;
    private String lat;
    private String characteristic;
    private String saying;
    private String grade;
    public int logType;
    /**
     * accountId is a String here, unlike the int account ids in the other beans, so comparing them
     * needs a conversion.
     */
    private String accountId;
    private String distance;
    /**
     * price and totalPrice are separate strings; neither setter recomputes or checks the other.
     */
    private String price;
    private String totalPrice;
    private String buildingType;
    private String logDate;
    private String logContent;
    private String status;


    /**
     * saleType is also left out of toString.
     */
    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setReleaseId(int releaseId) {
        this.releaseId = releaseId;
    }

    public int getReleaseId() {
        return releaseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setEstateId(int estateId) {
        this.estateId = estateId;
    }

    public int getEstateId() {
        return estateId;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * isRelease is stored as a String rather than a boolean, so its getter returns text that
     * callers must interpret.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Builds one string from most fields by concatenation; string values appear in single quotes
     * and null ones as the word null, for example an unset name gives name='null'.
     */
    @Override
    public String toString() {
        return "EstateListBean{" +
                "id=" + id +
                ", releaseId=" + releaseId +
                ", type=" + type +
                ", estateId=" + estateId +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", tags='" + tags + '\'' +
                ", activityTypeName='" + activityTypeName + '\'' +
                ", estateName='" + estateName + '\'' +
                ", logo='" + logo + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", content='" + content + '\'' +
                ", attachType=" + attachType +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", characteristic='" + characteristic + '\'' +
                ", saying='" + saying + '\'' +
                ", grade='" + grade + '\'' +
                ", accountId='" + accountId + '\'' +
                ", distance='" + distance + '\'' +
                ", price='" + price + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", buildingType='" + buildingType + '\'' +
                ", logDate='" + logDate + '\'' +
                ", logContent='" + logContent + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setSaying(String saying) {
        this.saying = saying;
    }

    public String getSaying() {
        return saying;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getBuildingType() {
        return buildingType;
    }

    /**
     * logDate and logContent are plain strings; nothing here formats or checks the date.
     */
    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    /**
     * status is free text with no set of allowed values enforced.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
