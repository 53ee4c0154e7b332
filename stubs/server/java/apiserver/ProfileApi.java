package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): the account's profile and settings, i.e. its
 * profile edits, access switches, unbinding WeChat, closing the phone account, and feedback with
 * its types (the certification states are CompanyApi's).
 * <p>
 * baseLists records are the tag lists the app asks for by code (e.g. "feedback"); feedbacks records are
 * what the accounts sent.
 */
class ProfileApi {

    /**
     * Fields of updateUser that the account keeps as they are sent.
     */
    private static final String[] PROFILE_FIELDS = {"userName", "avatar", "provinceId", "cityId", "birthDay",
            "weixin", "wxCode", "signature", "introduction"};
    private static final String[] ACCESS_FIELDS = {"lookNotice", "msnNotice", "quesNotice", "showPhone"};

    private final DataStore store;
    private final AccountApi accounts;

    private ProfileApi(DataStore store) {
        this.store = store;
        this.accounts = new AccountApi(store);
    }

    static void register(ApiServer server) {
        ProfileApi api = new ProfileApi(server.store());
        server.handle("updateUser", api::updateUser);
        server.handle("accountRole", api::accountRole);
        server.handle("unbinding", api::unbinding);
        server.handle("unbindPhone", api::unbindPhone);
        server.handle("feedbackInsert", api::feedbackInsert);
        server.handle("getBaseListL", api::getBaseListL);
    }

    /**
     * Changes the fields the request holds (gender 1 or 2) on the logged-in account "accountId".
     */
    private JsonElement updateUser(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        if (body.has("userName")) {
            Records.required(body, "userName", "请输入昵称");
        }
        if (body.has("gender") && !String.valueOf(text(body, "gender")).matches("[12]")) {
            throw new ApiServer.Refused("性别有误");
        }
        Records.copy(body, account, PROFILE_FIELDS);
        Records.copy(body, account, "gender");
        return null;
    }

    /**
     * Sets the access switches ("true"/"false") of account "id".
     */
    private JsonElement accountRole(JsonObject body) {
        JsonObject account = Records.account(store, body, "id");
        for (String field : ACCESS_FIELDS) {
            if (body.has(field)) {
                account.addProperty(field, Boolean.parseBoolean(text(body, field)));
            }
        }
        return null;
    }

    /**
     * Unbinds the WeChat identity thirdId from the logged-in account "id".
     */
    private JsonElement unbinding(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        String bound = text(account, "thirdId");
        if (bound == null || bound.isEmpty()) {
            throw new ApiServer.Refused("未绑定微信");
        }
        if (!bound.equals(text(body, "thirdId"))) {
            throw new ApiServer.Refused("微信信息不符");
        }
        account.add("thirdId", JsonNull.INSTANCE);
        return null;
    }

    /**
     * Closes the phone account of the logged-in account "id": with the code sent to its phone, the
     * phone and password leave the account and its session ends.
     */
    private JsonElement unbindPhone(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        String phone = text(account, "phone");
        if (phone == null || phone.isEmpty()) {
            throw new ApiServer.Refused("未绑定手机号");
        }
        accounts.useCode(phone, body);
        account.add("phone", JsonNull.INSTANCE);
        account.addProperty("password", "");
        account.addProperty("pwdSet", "0");
        account.addProperty("loginToken", "");
        return null;
    }

    /**
     * Keeps a feedback of account "accountId": its type (typeId of the "feedback" list), words,
     * and the reported target when there is one.
     */
    private JsonElement feedbackInsert(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String typeId = text(body, "typeId");
        JsonObject type = store.find("baseLists", "id", typeId);
        if (type == null || !"feedback".equals(text(type, "code"))) {
            throw new ApiServer.Refused("请选择反馈类型");
        }
        JsonObject feedback = new JsonObject();
        feedback.add("accountId", account.get("id"));
        feedback.addProperty("typeId", Integer.parseInt(typeId));
        feedback.addProperty("content", Records.required(body, "content", "请输入反馈内容"));
        Records.copy(body, feedback, "targetId", "targetType");
        feedback.addProperty("createTime", System.currentTimeMillis());
        store.add("feedbacks", feedback);
        return null;
    }

    /**
     * The tags of the list named by code, in their order.
     */
    private JsonElement getBaseListL(JsonObject body) {
        String code = Records.required(body, "code", "请求有误");
        JsonArray answer = new JsonArray();
        for (JsonObject tag : store.list("baseLists")) {
            if (code.equals(text(tag, "code"))) {
                answer.add(Records.copy(tag, new JsonObject(), "id", "name"));
            }
        }
        return answer;
    }
}
