/*
 * Stores and reads session and profile values in one private SharedPreferences file, which is
 * looked up through Utils.getContext() on every call. The string constants are the keys shared
 * with callers, who write through putString, putStringSet or putBoolean and read back through the
 * named getters or the generic ones. Most named getters treat a missing and an empty value alike
 * and substitute a fixed default such as "", "0" or "-1". The one-line getters return the stored
 * value as it is and fall back only when the key is absent. Writes are applied asynchronously, and
 * clearSPData wipes every key in the file at once.
 */
package lmy.com.utilslib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * Static-only helper that keeps no state of its own; every read and write goes to the preferences
 * file named by FILE_NAME_CONFIG.
 */
public class SPUtils {

    //--------- store key and default value -------------------
    public static final String AUFLAG = "authenticationFlag";
    public static final String COMPANY_ID = "company_id";
    public static final String HEZUO = "战略合作";
    public static final String COMPANYNAME = "companyname";
    public static final String REGISTER_COMPANY_ID = "register_id";
    public static final String BOUNSTYPE = "bounsType";
    /**
     * CURRENT_DATE and CITY_ID hold the same key string, so reads and writes through either name
     * reach the same stored value.
     */
    public static final String CURRENT_DATE = "city_id";
    public static final String HOUSE_ID = "houses_id";
    public static final String HOUSE_NAME = "houses_name";
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String ROLES = "roles";
    public static final String ISVIP = "isvip";
    public static final String USER_ID = "user_id";
    public static final String ACCOUNT_ID = "accunt_id";
    public static final String CERTIFICATION = "certification";
    public static final String INVITEING = "inviteImg";
    public static final String COUPON = "coupon";
    public static final String MSG = "msg";
    public static final String ISTEAM = "isTeam";
    public static final String HAVESHOP = "haveShop";
    public static final String TYPE = "type";
    public static final String ISSERVICE = "service";
    public static final String VERIFYFLAG = "verifyStatus";
    public static final String BALANCE = "balance";//余额
    public static final String LOGINTOKEN = "logintoken";
    public static final String MINE_LAUNCH = "mine_launch";
    public static final String STRATEGIC = "strategic";
    public static final String MEMBERDATE = "memberDate";
    public static final String DISTRIBUTION_LINK = "distribution_link";//分销连接
    public static final String BUILDINGGROUPID = "buildingGroupId";
    public static final String USER_NAME = "user_name";
    public static final String USER_ICON = "user_iocn";
    public static final String IS_LOGIN = "isLogin";
    public static final String USER_PHONE = "user_phone";
    public static final String PHONE = "PHONE";
    public static final String BINDPHONE = "bind_phone";
    public static final String BINDWECHAT = "bind_we_chat";
    public static final String PWD_SET = "pwd_set";
    public static final String HOME_LAUNCH = "home_launch";
    public static final String CHAT_CODE = "chat_code";
    public static final String CTAG = "c_tag";
    public static final String tishi="tishi";
    /**
     * Name of the one preferences file behind every accessor; changing it makes all accessors read
     * a different file that starts out empty.
     */
    private static final String FILE_NAME_CONFIG = "BROKER";

    /**
     * Reads the key twice, and a missing key and a stored empty string both yield the value after
     * the colon, here "".
     */
    public static String getHouseId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(HOUSE_ID, "")) ? "" : sp.getString(HOUSE_ID, "");
    }
    /**
     * The keys for both version values are literals rather than constants, and an unset version
     * reads as "0".
     */
    public static String geth5Version() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString("h5Version", "")) ? "0" : sp.getString("h5Version", "");
    }
    public static String getinlineVersion() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString("inlineVersion", "")) ? "0" : sp.getString("inlineVersion", "");
    }
    public static String getHouseName() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(HOUSE_NAME, "")) ? "" : sp.getString(HOUSE_NAME, "");
    }
    /**
     * Falls back to "0" when no account id is stored; ShareMiniProgramUtils puts this value
     * straight into the mini-program path.
     */
    public static String getAccountId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(ACCOUNT_ID, "")) ? "0" : sp.getString(ACCOUNT_ID, "");
    }
    public static String getTiShi() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(tishi, "")) ? "0" : sp.getString(tishi, "");
    }
    public static String getMsg() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(MSG, "")) ? "" : sp.getString(MSG, "");
    }
    public static String getBounsType() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(BOUNSTYPE, "")) ? "0" : sp.getString(BOUNSTYPE, "");
    }
    public static String getMemberDate() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(MEMBERDATE, "")) ? "0" : sp.getString(MEMBERDATE, "");
    }
    /**
     * Company ids default to "-1" rather than "0" when absent or empty.
     */
    public static String getCompanyId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(COMPANY_ID, "")) ? "-1" : sp.getString(COMPANY_ID, "");
    }
    public static String getHEZUOId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(HEZUO, "")) ? "-1" : sp.getString(COMPANY_ID, "");
    }
    public static String getCompanyName() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(COMPANYNAME, "")) ? "" : sp.getString(COMPANYNAME, "");
    }
    public static String getRegisterCompanyId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(REGISTER_COMPANY_ID, "")) ? "-1" : sp.getString(REGISTER_COMPANY_ID, "");
    }
    public static String getStrategic() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(STRATEGIC, "0")) ? "0" : sp.getString(STRATEGIC, "");
    }
    public static String getRoles() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(ROLES, "")) ? "0" : sp.getString(ROLES, "");
    }
    /**
     * get string
     */
    public static String getBalance() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(BALANCE, "")) ? "0" : sp.getString(BALANCE, "");
    }
    /**
     * get string
     */
    public static String getCoupon() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(COUPON, "")) ? "0" : sp.getString(COUPON, "");
    }
    public static String getType() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(TYPE, "")) ? "0" : sp.getString(TYPE, "");
    }
    public static String getInviteImg() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(INVITEING, "")) ? "0" : sp.getString(INVITEING, "");
    }
    public static String getUserId() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(USER_ID, "")) ? "0" : sp.getString(USER_ID, "");
    }
    /**
     * Unlike the getters above, these return the stored value unchanged, so a stored empty string
     * comes back as ""; the default applies only when the key is missing.
     */
    public static String getUserName(){
        return getPreferences().getString(USER_NAME, "");

    }
    public static String getBuildGroupid(){
        return getPreferences().getString(BUILDINGGROUPID, "");

    }
      public static String getDistributionLink(){
        return getPreferences().getString(DISTRIBUTION_LINK, "");

    }
    public static String getUserIcon(){
        return getPreferences().getString(USER_ICON, "");

    }

    public static String getIsLogin(){
        return getPreferences().getString(IS_LOGIN, "");

    }
    public static String getUserPhone(){
        return getPreferences().getString(USER_PHONE, "");

    }
    public static String getPhone(){
        return getPreferences().getString(PHONE, "");

    }

    /**
     * Defaults to "0" when the key is absent, unlike the empty default of its neighbours.
     */
    public static String getAuthenticationFlag(){
        return getPreferences().getString(AUFLAG, "0");

    }
    public static String getVerifyStatus(){
        return getPreferences().getString(VERIFYFLAG, "");
    }

    public static String getLoginToKen(){
        return getPreferences().getString(LOGINTOKEN, "");
    }

    /**
     * Defaults to "-1" when the key is absent.
     */
    public static String getBindWeChat(){
        return getPreferences().getString(BINDWECHAT, "-1");
    }
    public static String getPwdSet(){
        return getPreferences().getString(PWD_SET, "");
    }

    /**
     * 存储字符串
     */
    public static void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right afterwards sees the new value; write failures are not reported.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * get string set
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Returns whatever set is stored under key, and the given default only when the key is
        // missing.
        return getPreferences().getStringSet(key, defaultValue);

    }

    /**
     * put string set
     */
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * Every accessor calls this, so all of them depend on Utils.getContext() returning a usable
     * context; MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences getPreferences() {
        return Utils.getContext().getSharedPreferences(FILE_NAME_CONFIG, Context.MODE_PRIVATE);
    }


    /**
     * 清空所有SPfile
     */
    public static void clearSPData() {
        // Removes every key in this file, including the login token and user ids, in one
        // asynchronous commit; other preference files are not touched.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 获取boolean
     */
    public static boolean getBoolean(String key, boolean defValue) {
        // Throws ClassCastException when key holds a non-boolean value, since SharedPreferences
        // does not convert between types.
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * 保存boolean
     */

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static String getChatCode(){
        return getPreferences().getString(CHAT_CODE, "");
    }

    /**
     * Reads the "city_id" key that CURRENT_DATE names and returns "" when it is missing or empty.
     */
    public static String getCurrentDate() {
        SharedPreferences sp = getPreferences();
        return TextUtils.isEmpty(sp.getString(CURRENT_DATE, "")) ? "" : sp.getString(CURRENT_DATE, "");
    }
}
