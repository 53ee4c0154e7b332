package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): its account methods, i.e. login (password or
 * SMS code), SMS codes, registration, passwords, phone and WeChat binding, session check and the
 * account's profile.
 * <p>
 * accounts records hold the password as the app sends it (MD5 hex of the typed password), the
 * session token of the last login and the bound WeChat id (thirdId). smsCodes records hold the
 * last code sent to each phone until a request uses it. The seeded accounts' password is 123456.
 */
class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final DataStore store;

    AccountApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        AccountApi api = new AccountApi(server.store());
        server.handle("getSmsCodeByKey", api::getSmsCodeByKey);
        server.handle("loginByPwd", api::loginByPwd);
        server.handle("loginByVerifi", api::loginByVerifi);
        server.handle("register", api::register);
        server.handle("checkPhone", api::checkPhone);
        server.handle("forgetPwd", api::forgetPwd);
        server.handle("modifyPwd", api::modifyPwd);
        server.handle("bindPhone", api::bindPhone);
        server.handle("bindPhoneU", api::bindPhoneU);
        server.handle("thirdLogin", api::thirdLogin);
        server.handle("bindThirdLogin", api::bindThirdLogin);
        server.handle("checkLoginStatus", api::checkLoginStatus);
        server.handle("getMessageNum", api::getMessageNum);
        server.handle("getH5Version", api::getH5Version);
        server.handle("getByAccountId", api::getByAccountId);
    }

    /**
     * Sends a new code to the phone: the request's key must be MD5("Jrfw" + phone). The code is
     * printed on the console in place of an SMS.
     */
    private JsonElement getSmsCodeByKey(JsonObject body) {
        String phone = phone(body);
        if (!md5("Jrfw" + phone).equalsIgnoreCase(String.valueOf(text(body, "verificationCode")))) {
            throw new ApiServer.Refused("验证失败");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject record = store.find("smsCodes", "phone", phone);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("phone", phone);
            store.list("smsCodes").add(record);
        }
        record.addProperty("code", code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private JsonElement loginByPwd(JsonObject body) {
        JsonObject account = store.find("accounts", "phone", phone(body));
        if (account == null) {
            throw new ApiServer.Refused("账号不存在");
        }
        String password = text(account, "password");
        if (password == null || password.isEmpty()) {
            throw new ApiServer.Refused("该账号未设置密码，请用验证码登录");
        }
        if (!password.equalsIgnoreCase(String.valueOf(text(body, "password")))) {
            throw new ApiServer.Refused("密码错误");
        }
        return login(account);
    }

    /**
     * Logs in with an SMS code; a phone with no account gets a new account without a password.
     */
    private JsonElement loginByVerifi(JsonObject body) {
        String phone = phone(body);
        useCode(phone, body);
        JsonObject account = store.find("accounts", "phone", phone);
        if (account == null) {
            account = newAccount(phone, null);
        }
        return login(account);
    }

    private JsonElement register(JsonObject body) {
        String phone = phone(body);
        if (store.find("accounts", "phone", phone) != null) {
            throw new ApiServer.Refused("手机号已注册");
        }
        String password = password(body);
        useCode(phone, body);
        JsonObject account = newAccount(phone, null);
        setPassword(account, password);
        return login(account);
    }

    /**
     * 2 when the phone belongs to an account, else 1.
     */
    private JsonElement checkPhone(JsonObject body) {
        return new JsonPrimitive(store.find("accounts", "phone", phone(body)) != null ? 2 : 1);
    }

    private JsonElement forgetPwd(JsonObject body) {
        String phone = phone(body);
        JsonObject account = store.find("accounts", "phone", phone);
        if (account == null) {
            throw new ApiServer.Refused("账号不存在");
        }
        String password = password(body);
        useCode(phone, body);
        setPassword(account, password);
        return null;
    }

    /**
     * Sets the password of account "id" (or of the phone's account when no id is known); the
     * code must have been sent to the account's phone.
     */
    private JsonElement modifyPwd(JsonObject body) {
        String phone = phone(body);
        JsonObject account = store.find("accounts", "id", text(body, "id"));
        if (account == null) {
            account = store.find("accounts", "phone", phone);
        }
        if (account == null) {
            throw new ApiServer.Refused("账号不存在");
        }
        String own = text(account, "phone");
        if (own != null && !own.isEmpty() && !own.equals(phone)) {
            throw new ApiServer.Refused("手机号与账号不符");
        }
        String password = password(body);
        useCode(phone, body);
        setPassword(account, password);
        return null;
    }

    /**
     * Binds the phone to the logged-in account "id".
     */
    private JsonElement bindPhone(JsonObject body) {
        JsonObject account = session(body, "id");
        String phone = phone(body);
        phoneFree(phone, account);
        useCode(phone, body);
        account.addProperty("phone", phone);
        return null;
    }

    /**
     * Binds phone and password to account "id" (an account made by WeChat login) and logs it in.
     */
    private JsonElement bindPhoneU(JsonObject body) {
        JsonObject account = store.find("accounts", "id", text(body, "id"));
        if (account == null) {
            throw new ApiServer.Refused("账号不存在");
        }
        String phone = phone(body);
        phoneFree(phone, account);
        String password = password(body);
        useCode(phone, body);
        account.addProperty("phone", phone);
        setPassword(account, password);
        return login(account);
    }

    /**
     * Logs in with a WeChat identity; an unknown one gets a new account without phone or password.
     */
    private JsonElement thirdLogin(JsonObject body) {
        String thirdId = thirdId(body);
        JsonObject account = store.find("accounts", "thirdId", thirdId);
        if (account == null) {
            account = newAccount(null, thirdId);
            account.addProperty("userName", text(body, "nickname"));
            account.addProperty("avatar", text(body, "avatar"));
        }
        if (flag(account, "disabled")) {
            throw new ApiServer.Refused("账号已被禁用");
        }
        account.addProperty("loginToken", newToken());
        JsonObject user = copy(account, new JsonObject(), "userName", "avatar", "authenticationFlag", "phone");
        user.add("id", account.get("userId"));
        JsonObject accountBean = copy(account, new JsonObject(),
                "id", "phone", "loginToken", "roles", "type", "inviteImg", "haveShop");
        accountBean.add("users", user);
        JsonObject company = store.find("companies", "id", text(account, "companyId"));
        if (company != null) {
            accountBean.add("company", copy(company, new JsonObject(), "id", "companyname"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("bindPhone", hasPhone(account));
        answer.addProperty("pwdSet", text(account, "pwdSet"));
        answer.add("account", accountBean);
        return answer;
    }

    /**
     * Binds a WeChat identity to the logged-in account "accountId".
     */
    private JsonElement bindThirdLogin(JsonObject body) {
        JsonObject account = session(body, "accountId");
        String thirdId = thirdId(body);
        JsonObject owner = store.find("accounts", "thirdId", thirdId);
        if (owner != null && owner != account) {
            throw new ApiServer.Refused("该微信已绑定其他账号");
        }
        account.addProperty("thirdId", thirdId);
        return null;
    }

    /**
     * Session check of account "id": status 1 valid, 2 no such account, 4 disabled, 5 token not
     * valid (signed in elsewhere or never).
     */
    private JsonElement checkLoginStatus(JsonObject body) {
        JsonObject answer = new JsonObject();
        JsonObject settings = settings();
        answer.addProperty("androidVersion", text(settings, "androidVersion"));
        JsonObject account = store.find("accounts", "id", text(body, "id"));
        if (account == null) {
            answer.addProperty("status", 2);
        } else if (flag(account, "disabled")) {
            answer.addProperty("status", 4);
        } else if (!validToken(account, body)) {
            answer.addProperty("status", 5);
        } else {
            answer.addProperty("status", 1);
            answer.addProperty("type", Integer.parseInt(text(account, "type")));
            copy(account, answer, "authenticationFlag", "roles", "isVip", "bounsType");
            answer.addProperty("companyId", text(account, "companyId"));
        }
        return answer;
    }

    /**
     * Unread message counts of the account, by kind, and in all.
     */
    private JsonElement getMessageNum(JsonObject body) {
        String accountId = text(body, "accountId");
        String[][] kinds = {{"booking", "bookingNum"}, {"commend", "commendNum"},
                {"customDynamic", "customDynamicNum"}, {"dynamic", "dynamicCount"}, {"follow", "followNum"},
                {"msn", "msnNum"}, {"report", "reportNum"}, {"system", "systemNum"}};
        JsonObject answer = new JsonObject();
        int total = 0;
        for (String[] kind : kinds) {
            int count = 0;
            for (JsonObject message : store.list("messages")) {
                if (String.valueOf(accountId).equals(text(message, "accountId"))
                        && kind[0].equals(text(message, "kind")) && !flag(message, "read")) {
                    count++;
                }
            }
            answer.addProperty(kind[1], count);
            total += count;
        }
        answer.addProperty("newMsnCount", total);
        return answer;
    }

    private JsonElement getH5Version(JsonObject body) {
        JsonObject settings = settings();
        JsonObject answer = new JsonObject();
        answer.addProperty("h5Version", text(settings, "h5Version"));
        answer.addProperty("inlineVersion", text(settings, "inlineVersion"));
        return answer;
    }

    /**
     * Profile (with its region's names), settings and company of the logged-in account "accountId".
     */
    private JsonElement getByAccountId(JsonObject body) {
        JsonObject account = session(body, "accountId");
        // Without a company the company part is there with an empty id, which the app reads as none.
        JsonObject company = store.find("companies", "id", text(account, "companyId"));
        JsonObject companyBean = new JsonObject();
        companyBean.addProperty("id", company != null ? text(company, "id") : "");
        companyBean.addProperty("status", company != null ? text(company, "status") : "");
        JsonObject accountBean = copy(account, new JsonObject(), "roles", "type", "memberDate", "balance", "coupon",
                "lookNotice", "showPhone", "quesNotice", "msnNotice");
        JsonObject user = copy(account, new JsonObject(), "avatar", "authenticationFlag", "gender", "birthDay", "signature",
                "wxCode");
        JsonObject province = store.find("regions", "id", text(account, "provinceId"));
        JsonObject city = store.find("regions", "id", text(account, "cityId"));
        user.add("provinceName", province == null ? null : province.get("name"));
        user.add("cityName", city == null ? null : city.get("name"));
        accountBean.add("yyUser", user);
        accountBean.add("company", companyBean);
        JsonObject thirdInfo = new JsonObject();
        thirdInfo.add("wechatId", account.get("thirdId"));
        JsonObject answer = new JsonObject();
        answer.add("account", accountBean);
        answer.add("thirdInfo", thirdInfo);
        return answer;
    }

    /**
     * Starts a session: a new token, and the login answer read by the login screens.
     */
    private JsonObject login(JsonObject account) {
        if (flag(account, "disabled")) {
            throw new ApiServer.Refused("账号已被禁用");
        }
        account.addProperty("loginToken", newToken());
        JsonObject user = copy(account, new JsonObject(), "userName", "avatar", "authenticationFlag");
        user.add("id", account.get("userId"));
        String phone = text(account, "phone");
        JsonObject accountBean = copy(account, new JsonObject(),
                "id", "phone", "roles", "type", "inviteImg", "haveShop", "service");
        accountBean.addProperty("hiddenPhone", phone != null && phone.length() == 11
                ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        accountBean.add("yyUser", user);
        JsonObject company = store.find("companies", "id", text(account, "companyId"));
        if (company != null) {
            accountBean.add("company", copy(company, new JsonObject(), "id", "companyname", "status"));
        }
        JsonObject answer = copy(account, new JsonObject(), "pwdSet", "loginToken", "thirdId");
        answer.addProperty("bindPhone", hasPhone(account));
        answer.add("yyAccount", accountBean);
        return answer;
    }

    private JsonObject newAccount(String phone, String thirdId) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", "");
        account.addProperty("pwdSet", "0");
        account.addProperty("thirdId", thirdId);
        account.addProperty("type", "2");
        account.addProperty("roles", "");
        account.addProperty("inviteImg", "");
        account.addProperty("haveShop", false);
        account.addProperty("service", false);
        account.addProperty("userId", store.nextId("accounts", "userId"));
        account.addProperty("userName", phone != null ? "用户" + phone.substring(phone.length() - 4) : "");
        account.addProperty("avatar", "");
        account.addProperty("authenticationFlag", "0");
        account.addProperty("isVip", false);
        account.addProperty("bounsType", 0);
        account.addProperty("memberDate", 0);
        account.addProperty("balance", "0.00");
        account.addProperty("coupon", "0");
        account.addProperty("lookNotice", true);
        account.addProperty("showPhone", true);
        account.addProperty("quesNotice", true);
        account.addProperty("msnNotice", true);
        account.addProperty("disabled", false);
        account.addProperty("createDate", System.currentTimeMillis());
        return store.add("accounts", account);
    }

    /**
     * The account whose id is in the given field, if the request's loginToken is its session.
     */
    private JsonObject session(JsonObject body, String idField) {
        JsonObject account = store.find("accounts", "id", text(body, idField));
        if (account == null || !validToken(account, body)) {
            throw new ApiServer.Refused("登录已失效，请重新登录");
        }
        return account;
    }

    private static boolean validToken(JsonObject account, JsonObject body) {
        String token = text(account, "loginToken");
        return token != null && !token.isEmpty() && token.equals(text(body, "loginToken"));
    }

    /**
     * Checks the code last sent to the phone and uses it up.
     */
    void useCode(String phone, JsonObject body) {
        useCode(store, phone, text(body, "verificationCode"));
    }

    static void useCode(DataStore store, String phone, String code) {
        JsonObject record = store.find("smsCodes", "phone", phone);
        if (record == null || code == null || !code.trim().equals(text(record, "code"))) {
            throw new ApiServer.Refused("验证码错误");
        }
        store.list("smsCodes").remove(record);
    }

    private void phoneFree(String phone, JsonObject account) {
        JsonObject owner = store.find("accounts", "phone", phone);
        if (owner != null && owner != account) {
            throw new ApiServer.Refused("该手机号已被其他账号绑定");
        }
    }

    private static String phone(JsonObject body) {
        String phone = text(body, "phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new ApiServer.Refused("手机号有误");
        }
        return phone.trim();
    }

    private static String password(JsonObject body) {
        String password = text(body, "password");
        if (password == null || password.isEmpty()) {
            throw new ApiServer.Refused("请输入密码");
        }
        return password;
    }

    private static void setPassword(JsonObject account, String password) {
        account.addProperty("password", password.toLowerCase());
        account.addProperty("pwdSet", "1");
    }

    /**
     * The WeChat identity of a request: its unionId, or its openId when there is none.
     */
    private static String thirdId(JsonObject body) {
        String unionId = text(body, "unionId");
        String thirdId = unionId != null && !unionId.isEmpty() ? unionId : text(body, "openId");
        if (thirdId == null || thirdId.isEmpty()) {
            throw new ApiServer.Refused("授权信息不完整");
        }
        return thirdId;
    }

    /**
     * Copies the fields as they are from one object to another, and returns the other.
     */
    private static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            to.add(field, from.get(field));
        }
        return to;
    }

    private static boolean hasPhone(JsonObject account) {
        String phone = text(account, "phone");
        return phone != null && !phone.isEmpty();
    }

    private JsonObject settings() {
        return store.list("settings").isEmpty() ? new JsonObject() : store.list("settings").get(0);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
