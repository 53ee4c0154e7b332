/*
 * Holds eight string lists, each behind a setter and getter that store and return the same list
 * reference, so changes made through a returned list show up in this bean. No field is
 * initialised, so each getter returns null until its setter has run.
 */
package lmy.com.utilslib.bean;

import java.util.List;

public class HouseBasisInfoBean {
    /**
     * Each list shares its name with a single-string field of
     * HousetManageDetailBean.HouseManageDetail, such as keyStatus or taxStatus; nothing in this
     * class links the two.
     */
    private List<String> keyStatus;
    private List<String> propertyRight;
    private List<String> saleRemark;
    private List<String> type;
    private List<String> entrust;
    private List<String> taxStatus;
    private List<String> status;
    private List<String> matching;


    public void setKeyStatus(List<String> keyStatus) {
        this.keyStatus = keyStatus;
    }

    public List<String> getKeyStatus() {
        return keyStatus;
    }

    public void setPropertyRight(List<String> propertyRight) {
        this.propertyRight = propertyRight;
    }

    public List<String> getPropertyRight() {
        return propertyRight;
    }

    public void setSaleRemark(List<String> saleRemark) {
        this.saleRemark = saleRemark;
    }

    public List<String> getSaleRemark() {
        return saleRemark;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getType() {
        return type;
    }

    public void setEntrust(List<String> entrust) {
        this.entrust = entrust;
    }

    public List<String> getEntrust() {
        return entrust;
    }

    public void setTaxStatus(List<String> taxStatus) {
        this.taxStatus = taxStatus;
    }

    public List<String> getTaxStatus() {
        return taxStatus;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setMatching(List<String> matching) {
        this.matching = matching;
    }

    public List<String> getMatching() {
        return matching;
    }


}
