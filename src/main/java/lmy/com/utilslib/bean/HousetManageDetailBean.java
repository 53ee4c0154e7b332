/*
 * Groups everything for one managed house: the listing summary as a HouseManageListBean, extra
 * detail as HouseManageDetail, a log list built from CustomerDetailsBean.CustomerLogList entries,
 * and a list of HouseContacts. Each getter returns the reference its setter stored, and each field
 * stays null until it is set. The outer class does not implement Serializable, though its two
 * nested classes and HouseManageListBean do. HouseManageDetail stores several coded values as
 * strings, while HouseContacts uses an int code.
 */
package lmy.com.utilslib.bean;

import java.io.Serializable;
import java.util.List;

import lmy.com.utilslib.bean.child.CustomerDetailsBean;

public class HousetManageDetailBean {
    /**
     * Nothing here checks that houseDetail's houseId matches house's id, so the two objects are
     * set independently.
     */
    private HouseManageListBean house;
    private HouseManageDetail houseDetail;
    /**
     * The log entries reuse the nested type from CustomerDetailsBean, so a change to that type
     * also changes the shape of these house logs.
     */
    private List<CustomerDetailsBean.CustomerLogList> houseLogList;
    private List<HouseContacts> houseContacts;


    public void setHouse(HouseManageListBean house) {
        this.house = house;
    }

    public HouseManageListBean getHouse() {
        return house;
    }

    public HouseManageDetail getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseManageDetail houseDetail) {
        this.houseDetail = houseDetail;
    }

    public void setHouseLogList(List<CustomerDetailsBean.CustomerLogList> houseLogList) {
        this.houseLogList = houseLogList;
    }

    public List<CustomerDetailsBean.CustomerLogList> getHouseLogList() {
        return houseLogList;
    }

    public void setHouseContacts(List<HouseContacts> houseContacts) {
        this.houseContacts = houseContacts;
    }

    public List<HouseContacts> getHouseContacts() {
        return houseContacts;
    }

    /**
     * A static nested class, so instances hold no reference to an enclosing
     * HousetManageDetailBean and can be serialized on their own.
     */
    public static class HouseManageDetail implements Serializable {
        private int id;

        /**
         * houseId and accountId are ints here, while HouseManageListBean keeps its accountId as a
         * String, so comparing the two means converting one of them.
         */
        private int houseId;
        private int accountId;
        /**
         * updateDate, startDate and endDate are held as plain long numbers; no unit or conversion
         * appears in this class.
         */
        private long updateDate;
        /**
         * The codes are stored as strings, so compare them with equals, for example
         * "1".equals(getType()), not numerically; an unset type is null.
         */
        private String type;//类型;0.普通(批发)1.独家2.联动3.外网(零售)".
        /**
         * Like type, keyStatus is a coded string and is null when it is absent.
         */
        private String keyStatus;//钥匙状态 0.借钥匙 1自有钥匙 2.活动钥匙 3因付没要钥匙.
        /**
         * lowPrice is an int that reads 0 when unset, while buyPrice and loanPrice are strings
         * that read null, so unset prices look different depending on the field.
         */
        private int lowPrice;
        private String taxStatus;//税费.
        private String saleRemark;//出售理由.
        /**
         * The accessors for these booleans are getOnlyHouse and getLoan rather than is-prefixed
         * names, and both flags default to false.
         */
        private boolean onlyHouse;
        private boolean loan;
        private String loanPrice;
        private String entrust;
        /**
         * Nothing here checks that startDate comes before endDate.
         */
        private long startDate;
        private long endDate;
        private String recordNo;//备案编号
        private String houseCertificate;//房产证号
        private String propertyRight;//产权证号
        private String buyPrice;//业主购买价
        private String status;//状态
        private String matching;//配套
        private String carStatus;//车位状态.


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setKeyStatus(String keyStatus) {
            this.keyStatus = keyStatus;
        }

        public String getKeyStatus() {
            return keyStatus;
        }

        public void setLowPrice(int lowPrice) {
            this.lowPrice = lowPrice;
        }

        public int getLowPrice() {
            return lowPrice;
        }

        public void setTaxStatus(String taxStatus) {
            this.taxStatus = taxStatus;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public void setSaleRemark(String saleRemark) {
            this.saleRemark = saleRemark;
        }

        public String getSaleRemark() {
            return saleRemark;
        }

        public void setOnlyHouse(boolean onlyHouse) {
            this.onlyHouse = onlyHouse;
        }

        public boolean getOnlyHouse() {
            return onlyHouse;
        }

        public void setLoan(boolean loan) {
            this.loan = loan;
        }

        public boolean getLoan() {
            return loan;
        }

        public void setLoanPrice(String loanPrice) {
            this.loanPrice = loanPrice;
        }

        public String getLoanPrice() {
            return loanPrice;
        }

        public void setEntrust(String entrust) {
            this.entrust = entrust;
        }

        public String getEntrust() {
            return entrust;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setHouseCertificate(String houseCertificate) {
            this.houseCertificate = houseCertificate;
        }

        public String getHouseCertificate() {
            return houseCertificate;
        }

        public void setPropertyRight(String propertyRight) {
            this.propertyRight = propertyRight;
        }

        public String getPropertyRight() {
            return propertyRight;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setMatching(String matching) {
            this.matching = matching;
        }

        public String getMatching() {
            return matching;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public String getCarStatus() {
            return carStatus;
        }


    }


    /**
     * Also a static nested class, so like HouseManageDetail it needs no outer instance and can
     * be serialized on its own.
     */
    public static class HouseContacts implements Serializable {
        private int id;//id.
        /**
         * type is an int code, so a contact that was never given a type reads 0, which matches
         * none of the codes listed.
         */
        private int type;//1.委托人2.产权人3.代理人.
        private String userName;//姓名.
        private String phone;//手机号.
        private String remark;//备注.
        private String idCard;//身份证
        private String position;//方位

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }


    }
}
