package lmy.com.utilslib.listener.pay;

/**
 * Missing from the first commit; written from its callers.
 * Answer of wxUnifiedorder / zfbUnifiedorder: the order number and the parameters the payment
 * app needs (WeChat's prepay fields, or Alipay's order string in zfbResultStr).
 */
public class PayBean {

    private String orderNo;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String package_;
    private String sign;
    public String zfbResultStr;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage_() {
        return package_;
    }

    public String getSign() {
        return sign;
    }
}
