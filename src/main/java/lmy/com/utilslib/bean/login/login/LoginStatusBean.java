package lmy.com.utilslib.bean.login.login;

/**
 * Login status flags. Missing booleans read as false and a missing status as 0.
 */
public class LoginStatusBean {

    /**
     * isVip : true
     * isCompany : true
     * status : 0
     */

    public boolean isVip;
    public boolean isCompany;
    public int status;
}
