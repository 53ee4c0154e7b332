/*
 * Serializable holder of two Long ids, two Boolean flags and fifteen String fields, each behind a
 * getter and setter that return or store the value unchanged. Every field is a reference type, so
 * each can be null, and nothing here validates or parses a field or ties one field to another.
 */
package lmy.com.utilslib.bean.child;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or retyping a field changes it, and data serialized under the old
 * shape then fails to read back.
 */
public class HouseResultBean implements Serializable{


    /**
     * Boxed Long, so null means unset, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long id;
    private Long accountId;
    /**
     * Boxed Boolean, so it can be null as well as true or false, and a test such as if
     * (getDelete()) throws when the flag was never set.
     */
    private Boolean isDelete;
    private Boolean isShow;
    private String cityIds;
    private String districtId;
    private String streetIds;
    private String lineId;
    private String stepIds;
    private String orderBy;
    /**
     * Prices and payment are kept as Strings, so this class does no numeric parsing or range check
     * on them.
     */
    private String totalPrice;
    private String eachPrice;
    private String firstPayment;
    private String moduleType;
    private String buildingGroupName;
    private String moreIds;
    private String content;
    private String name;
    private String report;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Accessor names drop the is prefix: getDelete and setDelete read and write isDelete, just as
     * getShow and setShow do for isShow.
     */
    public Boolean getDelete() {
        return isDelete;
    }

    public void setDelete(Boolean delete) {
        isDelete = delete;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public String getCityIds() {
        return cityIds;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStreetIds() {
        return streetIds;
    }

    public void setStreetIds(String streetIds) {
        this.streetIds = streetIds;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getStepIds() {
        return stepIds;
    }

    public void setStepIds(String stepIds) {
        this.stepIds = stepIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getEachPrice() {
        return eachPrice;
    }

    public void setEachPrice(String eachPrice) {
        this.eachPrice = eachPrice;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getBuildingGroupName() {
        return buildingGroupName;
    }

    public void setBuildingGroupName(String buildingGroupName) {
        this.buildingGroupName = buildingGroupName;
    }

    public String getMoreIds() {
        return moreIds;
    }

    public void setMoreIds(String moreIds) {
        this.moreIds = moreIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReport() {
        return report;
    }

    /**
     * Like every setter here, stores the value as given, null included, with no trimming or
     * checks.
     */
    public void setReport(String report) {
        this.report = report;
    }
}
