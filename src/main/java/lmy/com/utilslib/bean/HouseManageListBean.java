/*
 * Describes one managed house listing: identifiers, location, prices, cooperation terms and
 * display text. Most fields are private behind getters and setters, but several are public and are
 * read or written directly, and a few public ones also have accessors. The class is Serializable
 * and holds only strings, numbers and booleans, so it can be written out as it stands, including
 * when it sits inside HousetManageDetailBean.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;

public class HouseManageListBean implements Serializable {
    //rentPrice:租价,buildingType:建筑类型,buildingModelType:户型,houseArea:面积,saying:推荐语,name:小区名称,distance:距离
    private int id;
    private int releaseId;
    private int estateId;

    /**
     * The cooperation type and rate are kept as strings, so a rate must be parsed before it can be
     * used in a calculation.
     */
    private String cooperationType;
    private String cooperationRate;

    /**
     * name is public and has no accessor, and it is kept apart from estateName; the two are set
     * independently.
     */
    public String name;
    //定位信息
    private String lng;
    /**
     * Coordinates are strings, like those in the other listing beans, so they must be parsed
     * before any distance maths.
     */
    private String lat;

    //小区名称
    private String estateName;
    private String cooperationId;//合作范围   分享方式
    private String grade;//推荐星级
    private String totalPrice;//推荐合作总价
    /**
     * price and totalPrice are strings here, while rentPrice below is a double; only rentPrice can
     * be used numerically without parsing.
     */
    private String price;//推荐合作单价
    private String buildingType;//建筑类型
    public String buildingModelType;//户型
    public String houseArea;//面积
    /**
     * distance is public and also has getDistance and setDistance, so direct access and the
     * accessors reach the same field.
     */
    public String distance;//距离
    public String address;
    private String saying;//推荐语
    /**
     * A double defaults to 0.0, so a listing whose rent price was never set reads as 0.0 rather
     * than as missing.
     */
    public double rentPrice;//推荐价
    public String uini;//房源解析路径
    private String remark;//备注按钮
    private String accountId;
    /**
     * rentType starts as an empty string, so reading it before any assignment gives "" rather than
     * the null that the other string fields hold.
     */
    public String rentType = "";
    /**
     * check is package-private and defaults to false, and it is reached from outside the package
     * only through isCheck and setCheck.
     */
    boolean check;

    /**
     * type is an int, so when it is never set it reads as 0.
     */
    private int type;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    public void setCooperationId(String cooperationId) {
        this.cooperationId = cooperationId;
    }

    public String getCooperationId() {
        return cooperationId;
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

    private String logo;

    /**
     * The accessors for this flag are named getIsRelease and setIsRelease, not isRelease, so
     * callers must use those names.
     */
    private boolean isRelease;

    private String content;

    private int attachType;

    private String characteristic;

    /**
     * tags and isRent are public and have no accessors, so they are assigned directly; isRent
     * defaults to false.
     */
    public String tags;

    public boolean isRent; //是否是出租房

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }

    public boolean getIsRelease() {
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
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

    public String getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(String cooperationType) {
        this.cooperationType = cooperationType;
    }

    public String getCooperationRate() {
        return cooperationRate;
    }

    public void setCooperationRate(String cooperationRate) {
        this.cooperationRate = cooperationRate;
    }

}
