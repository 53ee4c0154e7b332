package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): a broker's clients (customers). A client of
 * platform "2" is private to the broker in its accountId, one of platform "1" is public to every
 * broker of its companyId. Its level, industry, position and reason are ids of the "levels"
 * records (one list a code), whose names the answers add; its follow-up records are the
 * "customerLogs" and "followRecords" (see ChatApi) of its id, newest first, its reports the
 * "buildingReports" of its id (see ReportApi).
 */
class ClientApi {

    private static final String[] FIELDS = {"id", "accountId", "companyId", "username", "phone", "backphone",
            "gender", "levelId", "marryed", "industryId", "positonId", "buyReasonId", "houseNum", "loanNum",
            "censusAddress", "homeAddress", "workAddress", "content", "commendUser", "agent", "logContent",
            "createDate"};
    private static final String[] EDITABLE = {"username", "phone", "backphone", "gender", "levelId", "marryed",
            "industryId", "positonId", "buyReasonId", "houseNum", "loanNum", "censusAddress", "homeAddress",
            "workAddress", "content", "commendUser", "agent"};

    private final DataStore store;

    private ClientApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        ClientApi api = new ClientApi(server.store());
        server.handle("customerList", api::customerList);
        server.handle("getCustomerDetails", api::getCustomerDetails);
        server.handle("getLevelList", api::getLevelList);
        server.handle("insertCustomer", api::insertCustomer);
        server.handle("updateCustomer", api::updateCustomer);
    }

    /**
     * The public ("1") or private ("2", the default) clients of accountId, named like username
     * when given, newest first, one page.
     */
    private JsonElement customerList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        boolean open = "1".equals(text(body, "platform"));
        String name = text(body, "username");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : store.list("customers")) {
            boolean visible = open ? same(customer, "platform", "1") && same(customer, "companyId", text(account, "companyId"))
                    : same(customer, "platform", "2") && same(customer, "accountId", text(account, "id"));
            if (visible && (name == null || String.valueOf(text(customer, "username")).contains(name.trim()))) {
                found.add(customer);
            }
        }
        found.sort((a, b) -> Long.compare(Records.number(b, "id", 0), Records.number(a, "id", 0)));
        JsonArray answer = new JsonArray();
        for (JsonObject customer : Records.page(found, body, 10)) {
            answer.add(shown(customer));
        }
        return answer;
    }

    /**
     * Client "id" with its number of reports and one page of its follow-up records (with the follower's name).
     */
    private JsonElement getCustomerDetails(JsonObject body) {
        JsonObject customer = customer(body);
        List<JsonObject> logs = new ArrayList<>();
        for (String collection : new String[]{"customerLogs", "followRecords"}) {
            for (JsonObject log : store.list(collection)) {
                if (same(log, "customerId", text(customer, "id"))) {
                    JsonObject row = log.deepCopy();
                    JsonObject follower = store.find("accounts", "id", text(log, "accountId"));
                    if (follower != null) {
                        row.add("userName", follower.get("userName"));
                    }
                    logs.add(row);
                }
            }
        }
        Records.newestFirst(logs, "createDate");
        int reports = 0;
        for (JsonObject report : store.list("buildingReports")) {
            if (same(report, "customerId", text(customer, "id"))) {
                reports++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("reportNum", String.valueOf(reports));
        answer.add("customer", shown(customer));
        answer.add("customerLogList", Records.array(Records.page(logs, body, 10)));
        return answer;
    }

    /**
     * The choices of one list ("level", "industry", "positon", "buyReason"), in their order.
     */
    private JsonElement getLevelList(JsonObject body) {
        String code = Records.required(body, "code", "请选择类型");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject level : store.list("levels")) {
            if (code.equals(text(level, "code"))) {
                found.add(level);
            }
        }
        found.sort((a, b) -> Long.compare(Records.number(a, "sort", 0), Records.number(b, "sort", 0)));
        return Records.array(found);
    }

    /**
     * accountId adds a private client of its company.
     */
    private JsonElement insertCustomer(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject customer = edited(body, new JsonObject());
        customer.add("accountId", account.get("id"));
        customer.add("companyId", account.get("companyId"));
        customer.addProperty("platform", "2");
        customer.addProperty("createDate", Records.date(System.currentTimeMillis(), "yyyy-MM-dd"));
        store.add("customers", customer);
        return null;
    }

    /**
     * accountId changes its own client "id".
     */
    private JsonElement updateCustomer(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject customer = customer(body);
        if (!same(customer, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("只能修改自己的客户");
        }
        edited(body, customer);
        return null;
    }

    private JsonObject customer(JsonObject body) {
        JsonObject customer = store.find("customers", "id", text(body, "id"));
        if (customer == null) {
            throw new ApiServer.Refused("客户不存在");
        }
        return customer;
    }

    /**
     * Writes the request's client fields into the client, its name and phone required.
     */
    private static JsonObject edited(JsonObject body, JsonObject customer) {
        Records.required(body, "username", "请输入客户姓名");
        String phone = Records.required(body, "phone", "请输入客户电话");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.Refused("请输入正确的手机号");
        }
        return copy(body, customer, EDITABLE);
    }

    /**
     * The client as the app reads it: its fields with the names of its choices.
     */
    private JsonObject shown(JsonObject customer) {
        JsonObject answer = copy(customer, new JsonObject(), FIELDS);
        name(answer, "levelId", "levelName");
        name(answer, "industryId", "industryName");
        name(answer, "positonId", "positonName");
        name(answer, "buyReasonId", "buyReasonName");
        return answer;
    }

    private void name(JsonObject customer, String idField, String nameField) {
        JsonObject level = store.find("levels", "id", text(customer, idField));
        if (level != null) {
            customer.add(nameField, level.get("name"));
        }
    }
}
