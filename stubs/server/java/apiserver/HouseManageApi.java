package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the broker manages his listings (houses). A
 * listing is promoted by a releases record (houseId, accountId, day, endTime, saying, remark,
 * cooperation, cooperationType, cooperationRate), in force until its endTime; other brokers ask
 * to cooperate on it (cooperations records: accountId works on houseId). The managed house's
 * details are its houseDetails record (sale state, key, taxes, entrustment, ...), its owners and
 * contacts are houseContacts records and its follow-ups the followRecords written on it; the
 * choices of the house info form are the record of houseDetailConditions.
 */
class HouseManageApi {

    /** The house info form's fields kept as they are sent. */
    private static final String[] DETAIL = {"type", "keyStatus", "taxStatus", "saleRemark", "entrust", "status",
            "matching", "lowPrice", "loan", "loanPrice", "recordNo", "houseCertificate", "propertyRight", "buyPrice",
            "carStatus", "onlyHouse"};

    private final DataStore store;

    private HouseManageApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        HouseManageApi api = new HouseManageApi(server.store());
        server.handle("houseManageRelease", api::houseManageRelease);
        server.handle("getHouseManageDetail", api::getHouseManageDetail);
        server.handle("getHouseDetailCondition", body -> api.store.list("houseDetailConditions").get(0));
        server.handle("updateHouseDetail", api::updateHouseDetail);
        server.handle("getCooperationList", api::getCooperationList);
    }

    /** The release in force of listing houseId, or null. */
    static JsonObject release(DataStore store, String houseId) {
        for (JsonObject release : store.list("releases")) {
            if (same(release, "houseId", houseId) && number(release, "endTime", 0) > System.currentTimeMillis()) {
                return release;
            }
        }
        return null;
    }

    /** Listing "id" of the account's own (type 1) or its company's (type 2) promoted for "day" days. */
    private JsonElement houseManageRelease(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = managed(account, text(body, "id"), number(body, "type", 1) == 2);
        Records.required(body, "saying", "房源卖点不能为空");
        long day = number(body, "day", 0);
        if (day <= 0) {
            throw new ApiServer.Refused("推广时间不能为空");
        }
        JsonObject release = release(store, text(house, "id"));
        if (release == null) {
            release = store.add("releases", new JsonObject());
        }
        copy(body, release, "day", "saying", "remark", "cooperation", "cooperationType");
        release.add("houseId", house.get("id"));
        release.add("accountId", account.get("id"));
        // the form sends the rate as it shows it ("30%")
        String rate = text(body, "cooperationRate");
        body.addProperty("cooperationRate", rate == null ? null : rate.replace("%", ""));
        release.addProperty("cooperationRate", number(body, "cooperationRate", 0));
        release.addProperty("endTime", System.currentTimeMillis() + day * 24 * 3600 * 1000);
        copy(body, house, "saying", "remark");
        return null;
    }

    /** Listing "id" as the managed house page shows it: the listing, its details, contacts and follow-ups (with the follower's name). */
    private JsonElement getHouseManageDetail(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = managed(account, text(body, "id"), true);
        JsonObject answer = new JsonObject();
        answer.add("house", item(store, house));
        answer.add("houseDetail", store.find("houseDetails", "houseId", text(house, "id")));
        answer.add("houseContacts", Records.array(of("houseContacts", house)));
        List<JsonObject> logs = of("followRecords", house);
        Records.newestFirst(logs, "createDate");
        JsonArray shown = new JsonArray();
        for (JsonObject log : Records.page(logs, body, 10)) {
            JsonObject row = log.deepCopy();
            JsonObject follower = store.find("accounts", "id", text(log, "accountId"));
            row.add("userName", follower == null ? null : follower.get("userName"));
            shown.add(row);
        }
        answer.add("houseLogList", shown);
        return answer;
    }

    /** The house info form of houseId (its dates as yyyy-MM-dd), or with houseContacts an owner or contact. */
    private JsonElement updateHouseDetail(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject house = managed(account, text(body, "houseId"), true);
        if (body.has("houseContacts")) {
            for (JsonElement element : body.getAsJsonArray("houseContacts")) {
                JsonObject person = element.getAsJsonObject();
                Records.required(person, "userName", "请输入姓名");
                Records.required(person, "phone", "请输入联系电话");
                JsonObject contact = store.find("houseContacts", "id", text(person, "id"));
                if (contact == null || !same(contact, "houseId", text(house, "id"))) {
                    contact = store.add("houseContacts", new JsonObject());
                    contact.add("houseId", house.get("id"));
                }
                copy(person, contact, "type", "userName", "phone", "remark", "idCard", "position");
            }
            return null;
        }
        JsonObject detail = store.find("houseDetails", "houseId", text(house, "id"));
        if (detail == null) {
            detail = store.add("houseDetails", new JsonObject());
            detail.add("houseId", house.get("id"));
        }
        copy(body, detail, DETAIL);
        for (String date : new String[]{"startDate", "endDate"}) {
            if (text(body, date) != null) {
                try {
                    detail.addProperty(date, new SimpleDateFormat("yyyy-MM-dd").parse(text(body, date)).getTime());
                } catch (ParseException e) {
                    throw new ApiServer.Refused("日期格式不对");
                }
            }
        }
        detail.add("accountId", account.get("id"));
        detail.addProperty("updateDate", System.currentTimeMillis());
        return null;
    }

    /** The brokers who cooperate on the account's promoted listing (its releaseId "id"), with the release's terms. */
    private JsonElement getCooperationList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject release = release(store, text(body, "id"));
        if (release == null || !same(release, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("推广不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cooperation : store.list("cooperations")) {
            if (same(cooperation, "houseId", text(release, "houseId"))) {
                found.add(cooperation);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject cooperation : Records.page(found, body, 10)) {
            JsonObject broker = store.find("accounts", "id", text(cooperation, "accountId"));
            JsonObject company = store.find("companies", "id", text(broker, "companyId"));
            JsonObject item = copy(broker, new JsonObject(), "userName", "avatar", "sex");
            item.add("cooperationId", cooperation.get("id"));
            item.add("accountId", broker.get("id"));
            item.add("releaseId", release.get("houseId"));
            item.add("houseId", release.get("houseId"));
            copy(release, item, "cooperationType", "cooperationRate");
            item.add("companyname", company == null ? null : company.get("companyname"));
            answer.add(item);
        }
        return answer;
    }

    /** The listing as the house management list shows it. */
    static JsonObject item(DataStore store, JsonObject house) {
        JsonObject item = copy(house, new JsonObject(), "id", "type", "name", "estateName", "logo", "price", "uini",
                "totalPrice", "buildingType", "address", "content", "accountId", "lat", "lng", "remark",
                "rentType", "isRent", "tags");
        item.addProperty("characteristic", text(house, "tags"));
        // 卖点: a listing with none answers its name, as the details do
        item.addProperty("saying", house.has("saying") ? text(house, "saying") : text(house, "name"));
        item.add("houseArea", house.get("roomArea"));
        item.add("buildingModelType", house.get("roomType"));
        // 租金：每月多少元, as the details answer it
        item.addProperty("rentPrice", flag(house, "isRent") ? String.format("%.0f", HouseListApi.yuan(house)) : text(house, "price"));
        if (!flag(house, "isRent") && text(house, "totalPrice") != null) {
            // a sale's total price as the number of 万 alone (the rows add their 万), as the details answer it
            item.addProperty("totalPrice", text(house, "totalPrice").replaceAll("万.*", ""));
        }
        JsonObject release = release(store, text(house, "id"));
        item.addProperty("isRelease", release != null);
        // the listing's id, as the details, the dynamics and the cooperation list take it
        item.add("releaseId", house.get("id"));
        return item;
    }

    /** The records of the collection that belong to the listing (houseId). */
    private List<JsonObject> of(String collection, JsonObject house) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.list(collection)) {
            if (same(record, "houseId", text(house, "id"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Listing "id" of the account, or with company of a broker of its company. */
    private JsonObject managed(JsonObject account, String id, boolean company) {
        JsonObject house = store.find("houses", "id", id);
        JsonObject owner = house == null ? null : store.find("accounts", "id", text(house, "accountId"));
        boolean managed = owner != null && (same(owner, "id", text(account, "id")) || company
                && text(account, "companyId") != null && same(owner, "companyId", text(account, "companyId")));
        if (!managed) {
            throw new ApiServer.Refused("房源不存在");
        }
        return house;
    }
}
