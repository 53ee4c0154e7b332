package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): certification and the company, i.e. the
 * company and real-name applications, the region levels of the pickers, the company list to
 * join, company registration, the company's staff, leaving a company, the dictionary lists and
 * the customer-service chat.
 * <p>
 * companyApplications and userApplications records belong to an account (accountId) and have a
 * status: "1" in review (a new or changed application), "2" approved, "3" refused (with
 * failureReason). regions records have a level (1 province, 2 city, 3 county, 4 town) and the id
 * of the region above (parentId, "0" for provinces). members records are a company's staff.
 * unbindApplications records are an employee's application to leave the company (status "1"
 * waiting, "2" done, "3" cancelled); it may be confirmed 24 hours after it was made. baseList
 * records are dictionary entries: a list (parentId 0) named by its code, and its entries.
 */
class CompanyApi {

    private static final long WAIT_TO_LEAVE = 24 * 60 * 60 * 1000L;

    private final DataStore store;

    private CompanyApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        CompanyApi api = new CompanyApi(server.store());
        server.handle("getAll", api::getAll);
        server.handle("companyApplication", body -> api.companyApplication(body, true));
        server.handle("updateCompanyApplication", body -> api.updateCompanyApplication(body, true));
        server.handle("simplifyCompanyApplication", body -> api.companyApplication(body, false));
        server.handle("updateSimplifyCompanyApplication", body -> api.updateCompanyApplication(body, false));
        server.handle("userApplication", api::userApplication);
        server.handle("updateUserApplication", api::updateUserApplication);
        server.handle("moreProvinceList", body -> api.regions(body, 1));
        server.handle("moreCityList", body -> api.regions(body, 2));
        server.handle("moreCountyList", body -> api.regions(body, 3));
        server.handle("moreTownList", body -> api.regions(body, 4));
        server.handle("getCompanyList", api::getCompanyList);
        server.handle("companyRegister", api::companyRegister);
        server.handle("companyGetMember", api::companyGetMember);
        server.handle("companyDeleteMember", api::companyDeleteMember);
        server.handle("insertMember", api::insertMember);
        server.handle("getBaseList", api::getBaseList);
        server.handle("friendUnbind", api::friendUnbind);
        server.handle("friendUnbindOperate", api::friendUnbindOperate);
        server.handle("getConnectService", api::getConnectService);
    }

    /**
     * The logged-in account's real-name and company applications; an empty object for one it
     * has not made (the screens read its fields without a null check).
     */
    private JsonElement getAll(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject answer = new JsonObject();
        answer.add("userAuthentication", own("userApplications", account));
        answer.add("companyAuthentication", own("companyApplications", account));
        return answer;
    }

    private JsonObject own(String collection, JsonObject account) {
        JsonObject found = store.find(collection, "accountId", text(account, "id"));
        return found == null ? new JsonObject() : found;
    }

    /**
     * A new company application of accountId, in review; the full form (withCode) also carries
     * the SMS code sent to the company phone, its account permit and seal.
     */
    private JsonElement companyApplication(JsonObject body, boolean withCode) {
        JsonObject account = Records.account(store, body, "accountId");
        if (store.find("companyApplications", "accountId", text(account, "id")) != null) {
            throw new ApiServer.Refused("已提交过公司认证");
        }
        JsonObject application = new JsonObject();
        application.add("accountId", account.get("id"));
        application.addProperty("type", text(body, "type"));
        fill(application, body, withCode);
        return new JsonPrimitive(store.add("companyApplications", application).get("id").getAsInt());
    }

    /**
     * Changes accountId's application "id" and puts it in review again.
     */
    private JsonElement updateCompanyApplication(JsonObject body, boolean withCode) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject application = store.find("companyApplications", "id", text(body, "id"));
        if (application == null || !same(application, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("认证申请不存在");
        }
        if ("2".equals(text(application, "status"))) {
            throw new ApiServer.Refused("认证通过，不能修改");
        }
        fill(application, body, withCode);
        return null;
    }

    private void fill(JsonObject application, JsonObject body, boolean withCode) {
        Records.required(body, "fullname", "请输入公司全称");
        Records.required(body, "companyName", "请输入公司简称");
        Records.required(body, "address", "请选择区域");
        Records.required(body, "detailAddress", "请输入详细地址");
        Records.required(body, "businessLicense", "请上传营业执照");
        if (withCode) {
            Records.required(body, "legalPerson", "请输入负责人姓名");
            String phone = Records.required(body, "mobilePhone", "请输入公司电话");
            Records.required(body, "bankPic", "请上传开户许可证");
            Records.required(body, "chapterPic", "请上传图片");
            AccountApi.useCode(store, phone, text(body, "code"));
        }
        Records.copy(body, application, "fullname", "companyName", "provinceId", "cityId", "districtId", "address",
                "detailAddress", "businessLicense", "legalPerson", "mobilePhone", "bankPic", "chapterPic");
        application.addProperty("status", "1");
        application.remove("failureReason");
    }

    /**
     * A new real-name application of accountId, in review.
     */
    private JsonElement userApplication(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        if (store.find("userApplications", "accountId", text(account, "id")) != null) {
            throw new ApiServer.Refused("已提交过实名认证");
        }
        JsonObject application = new JsonObject();
        application.add("accountId", account.get("id"));
        fillUser(application, body);
        store.add("userApplications", application);
        return null;
    }

    private JsonElement updateUserApplication(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject application = store.find("userApplications", "id", text(body, "id"));
        if (application == null || !same(application, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("认证申请不存在");
        }
        if (!"3".equals(text(application, "status"))) {
            throw new ApiServer.Refused("正在审核或已认证，不能修改");
        }
        fillUser(application, body);
        return null;
    }

    private static void fillUser(JsonObject application, JsonObject body) {
        Records.required(body, "idcard", "请上传身份证正面照");
        Records.required(body, "trueName", "请输入您的姓名");
        String number = Records.required(body, "idcardNo", "请输入您的身份证号码");
        if (!number.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new ApiServer.Refused("身份证号码有误");
        }
        Records.copy(body, application, "idcard", "idcardNo", "trueName");
        application.addProperty("status", "1");
        application.remove("failureReason");
    }

    /**
     * The regions of one level under parentId (provinces: "0").
     */
    private JsonElement regions(JsonObject body, int level) {
        String parent = text(body, "parentId");
        JsonArray answer = new JsonArray();
        for (JsonObject region : store.list("regions")) {
            if (number(region, "level", 0) == level && same(region, "parentId", parent)) {
                answer.add(Records.copy(region, new JsonObject(), "id", "name"));
            }
        }
        return answer;
    }

    /**
     * The approved companies, nearest to (lat, lng) first, paged by pageNo/pageSize.
     */
    private JsonElement getCompanyList(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject company : store.list("companies")) {
            if ("2".equals(text(company, "status"))) {
                found.add(company);
            }
        }
        found.sort((a, b) -> Double.compare(distance(body, a), distance(body, b)));
        JsonArray answer = new JsonArray();
        for (JsonObject company : Records.page(found, body, 10)) {
            JsonObject item = Records.copy(company, new JsonObject(), "id", "companyname", "address", "picPath");
            Records.copy(company, item, "mobilePhone").add("phone", item.remove("mobilePhone"));
            item.addProperty("distance", Records.distance(body, company));
            answer.add(item);
        }
        return answer;
    }

    private static double distance(JsonObject body, JsonObject company) {
        String shown = Records.distance(body, company);
        return shown.isEmpty() ? Double.MAX_VALUE
                : Records.meters(Records.decimal(body, "lat"), Records.decimal(body, "lng"),
                Records.decimal(company, "lat"), Records.decimal(company, "lng"));
    }

    /**
     * accountId registers a new company (in review) in the region it picked; the account
     * belongs to it.
     */
    private JsonElement companyRegister(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String name = Records.required(body, "companyName", "请输入公司名称");
        if (store.find("companies", "companyname", name) != null) {
            throw new ApiServer.Refused("该公司已注册");
        }
        if (text(account, "companyId") != null) {
            throw new ApiServer.Refused("您已加入其他公司");
        }
        JsonObject company = new JsonObject();
        company.addProperty("companyname", name);
        Records.copy(body, company, "provinceId", "cityId", "districtId", "townId", "address");
        company.addProperty("mobilePhone", text(account, "phone"));
        company.addProperty("status", "1");
        store.add("companies", company);
        account.add("companyId", company.get("id"));
        return new JsonPrimitive(company.get("id").getAsInt());
    }

    /**
     * The staff of companyId, with their post's name; with a buildGroupId, that building's channel
     * contacts (of companyId, when it is given).
     */
    private JsonElement companyGetMember(JsonObject body) {
        String company = text(body, "companyId");
        JsonArray answer = new JsonArray();
        if (text(body, "buildGroupId") != null) {
            for (JsonObject contact : store.list("channelContacts")) {
                if (same(contact, "buildGroupId", text(body, "buildGroupId")) && (company == null || same(contact, "companyId", company))) {
                    answer.add(contact.deepCopy());
                }
            }
            return answer;
        }
        for (JsonObject member : store.list("members")) {
            if (same(member, "companyId", company)) {
                JsonObject post = store.find("baseList", "id", text(member, "typeId"));
                JsonObject item = member.deepCopy();
                item.addProperty("typeName", post == null ? "" : text(post, "name"));
                answer.add(item);
            }
        }
        return answer;
    }

    /**
     * The administrator accountId removes member "id" of the account's company.
     */
    private JsonElement companyDeleteMember(JsonObject body) {
        JsonObject account = administrator(body);
        JsonObject member = store.find("members", "id", text(body, "id"));
        if (member == null || !same(member, "companyId", text(account, "companyId"))) {
            throw new ApiServer.Refused("该人员不存在");
        }
        store.list("members").remove(member);
        return null;
    }

    /**
     * The administrator accountId adds a member to the account's company.
     */
    private JsonElement insertMember(JsonObject body) {
        JsonObject account = administrator(body);
        String phone = Records.required(body, "phone", "请输入联系方式");
        for (JsonObject member : store.list("members")) {
            if (same(member, "companyId", text(account, "companyId")) && same(member, "phone", phone)) {
                throw new ApiServer.Refused("该人员已存在");
            }
        }
        if (store.find("baseList", "id", text(body, "typeId")) == null) {
            throw new ApiServer.Refused("请选择身份信息");
        }
        JsonObject member = Records.copy(body, new JsonObject(), "userName", "phone", "sex");
        member.addProperty("userName", Records.required(body, "userName", "请输入姓名"));
        member.add("companyId", account.get("companyId"));
        member.addProperty("typeId", number(body, "typeId", 0));
        store.add("members", member);
        return null;
    }

    private JsonObject administrator(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        if (text(account, "companyId") == null || !String.valueOf(text(account, "roles")).contains("1")) {
            throw new ApiServer.Refused("此功能需要管理员权限");
        }
        return account;
    }

    /**
     * The entries of the dictionary list named by code, in their order.
     */
    private JsonElement getBaseList(JsonObject body) {
        JsonObject list = null;
        for (JsonObject entry : store.list("baseList")) {
            if (number(entry, "parentId", 0) == 0 && same(entry, "code", text(body, "code"))) {
                list = entry;
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : store.list("baseList")) {
            if (list != null && same(entry, "parentId", text(list, "id"))) {
                found.add(entry);
            }
        }
        found.sort((a, b) -> Long.compare(number(a, "sort", 0), number(b, "sort", 0)));
        return Records.array(found);
    }

    /**
     * The logged-in employee "id" applies to leave the company with the reason in content; the
     * answer is the application's id.
     */
    private JsonElement friendUnbind(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        if (text(account, "companyId") == null) {
            throw new ApiServer.Refused("您未加入公司");
        }
        if (waiting(account) != null) {
            throw new ApiServer.Refused("已申请解除关系");
        }
        JsonObject application = new JsonObject();
        application.add("accountId", account.get("id"));
        application.add("companyId", account.get("companyId"));
        application.addProperty("content", text(body, "content"));
        application.addProperty("status", "1");
        application.addProperty("createDate", System.currentTimeMillis());
        return new JsonPrimitive(store.add("unbindApplications", application).get("id").getAsInt());
    }

    private JsonObject waiting(JsonObject account) {
        for (JsonObject application : store.list("unbindApplications")) {
            if (same(application, "accountId", text(account, "id")) && "1".equals(text(application, "status"))) {
                return application;
            }
        }
        return null;
    }

    /**
     * On application "id" of the logged-in accountId: status "3" cancels it; status "2" confirms
     * it, 24 hours after it was made, with the SMS code sent to the account's phone, and the
     * account leaves the company.
     */
    private JsonElement friendUnbindOperate(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject application = store.find("unbindApplications", "id", text(body, "id"));
        if (application == null || !same(application, "accountId", text(account, "id"))
                || !"1".equals(text(application, "status"))) {
            throw new ApiServer.Refused("申请不存在");
        }
        String status = text(body, "status");
        if ("2".equals(status)) {
            if (System.currentTimeMillis() < number(application, "createDate", 0) + WAIT_TO_LEAVE) {
                throw new ApiServer.Refused("申请未满24小时");
            }
            AccountApi.useCode(store, text(account, "phone"), text(body, "code"));
            account.add("companyId", null);
        } else if (!"3".equals(status)) {
            throw new ApiServer.Refused("请求有误");
        }
        application.addProperty("status", status);
        return null;
    }

    /**
     * The customer-service chat of account "id" (groupType 3 with a service account among its
     * members), made on first use with the service accounts.
     */
    private JsonElement getConnectService(JsonObject body) {
        JsonObject account = Records.account(store, body, "id");
        JsonObject group = null;
        for (JsonObject chat : store.list("chatGroups")) {
            if (number(chat, "groupType", 0) == 3 && chat.getAsJsonArray("memberIds").contains(account.get("id"))
                    && withService(chat)) {
                group = chat;
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("groupName", "客服");
            group.addProperty("groupType", 3);
            JsonArray members = new JsonArray();
            members.add(account.get("id"));
            for (JsonObject other : store.list("accounts")) {
                if (DataStore.flag(other, "service")) {
                    members.add(other.get("id"));
                }
            }
            group.add("memberIds", members);
            group.add("unread", new JsonObject());
            group.addProperty("id", Records.nextId(store, "chatGroups"));
            store.list("chatGroups").add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("groupId", group.get("id"));
        return answer;
    }

    /**
     * Whether a service account is among the chat's members (a private chat of two brokers has none).
     */
    private boolean withService(JsonObject chat) {
        for (JsonElement member : chat.getAsJsonArray("memberIds")) {
            JsonObject other = store.find("accounts", "id", member.getAsString());
            if (other != null && DataStore.flag(other, "service")) {
                return true;
            }
        }
        return false;
    }
}
