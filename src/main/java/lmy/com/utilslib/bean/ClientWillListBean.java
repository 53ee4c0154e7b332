package lmy.com.utilslib.bean;

import java.io.Serializable;

/**
 * Missing from the first commit; written from its callers.
 * One client intention note of a viewing appointment (getClientWillList). Prices are in units of
 * ten thousand, dates in milliseconds; type 1 or 2 selects how the row shows.
 */
public class ClientWillListBean implements Serializable {

    private int id;
    private int accountId;
    private int type;
    private String userName;
    private String content;
    private double purposePrice;
    private double fristPrice;
    private long contractDate;
    private long createDate;

    public int getId() {
        return id;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public double getPurposePrice() {
        return purposePrice;
    }

    public double getFristPrice() {
        return fristPrice;
    }

    public long getContractDate() {
        return contractDate;
    }

    public long getCreateDate() {
        return createDate;
    }
}
