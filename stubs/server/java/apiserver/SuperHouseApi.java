package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the listings hub's buildings that the broker's
 * company has no contract for (contracts: companyId, buildingGroupId), the broker's browsing
 * history (browsingHistory: accountId, type 1 building / 2 second-hand / 3 rent, targetId,
 * createTime; recorded by the details that the broker opens) and its favourites (favorites: accountId, targetType 1 building / 2 headline /
 * 3 second-hand / 4 rent, targetId, createTime), in the lists' forms.
 */
class SuperHouseApi {

    private final DataStore store;

    private SuperHouseApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        SuperHouseApi api = new SuperHouseApi(server.store());
        server.handle("getUnContractedBuildings", api::getUnContractedBuildings);
        server.handle("getNewHistoryList", api::getNewHistoryList);
        server.handle("getHistoryList", api::getHistoryList);
        server.handle("getNewFavoritesList", api::getNewFavoritesList);
        server.handle("getFavoritesNewsList", api::getFavoritesNewsList);
    }

    /**
     * The buildings of city cityId that the company of the logged-in accountId has no contract
     * for, their name containing buildingGroupName when it is given, paged.
     */
    private JsonElement getUnContractedBuildings(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String name = text(body, "buildingGroupName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : store.list("buildings")) {
            if (same(building, "cityId", text(body, "cityId")) && (name == null || text(building, "name").contains(name))
                    && !contracted(text(account, "companyId"), text(building, "id"))) {
                found.add(HomeApi.building(building, body));
            }
        }
        return Records.array(Records.page(found, body, 10));
    }

    private boolean contracted(String companyId, String buildingId) {
        for (JsonObject contract : store.list("contracts")) {
            if (same(contract, "companyId", companyId) && same(contract, "buildingGroupId", buildingId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * What the logged-in accountId looked at of the type (1 buildings, 2 second-hand, 3 rent
     * listings), last seen first, paged.
     */
    private JsonElement getNewHistoryList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        long type = number(body, "type", 1);
        return listings("browsingHistory", "type", account, type, type == 1 ? 0 : type == 3 ? 2 : 1, body);
    }

    /**
     * Records that the logged-in account of the request (accountId, loginToken; none: nothing is
     * recorded) looked at targetId of the type now; seen again, its record moves first.
     */
    static void visit(DataStore store, JsonObject body, int type, String targetId) {
        JsonObject account = store.find("accounts", "id", text(body, "accountId"));
        String token = account == null ? null : text(account, "loginToken");
        if (token == null || token.isEmpty() || !token.equals(text(body, "loginToken"))) {
            return;
        }
        store.list("browsingHistory").removeIf(record -> same(record, "accountId", text(account, "id"))
                && number(record, "type", 0) == type && same(record, "targetId", targetId));
        JsonObject record = new JsonObject();
        record.add("accountId", account.get("id"));
        record.addProperty("type", type);
        record.addProperty("targetId", Integer.parseInt(targetId));
        record.addProperty("createTime", System.currentTimeMillis());
        store.add("browsingHistory", record);
    }

    /**
     * The footprints of the logged-in accountId: the buildings it looked at (browsingHistory of
     * type 1), last seen first, paged.
     */
    private JsonElement getHistoryList(JsonObject body) {
        return listings("browsingHistory", "type", Records.session(store, body, "accountId", "loginToken"), 1, 0, body);
    }

    /**
     * The favourites of accountId of targetType 1 (buildings), 3 (second-hand) or 4 (rent
     * listings), newest first, paged.
     */
    private JsonElement getNewFavoritesList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        long type = number(body, "targetType", 1);
        return listings("favorites", "targetType", account, type, type == 1 ? 0 : type == 4 ? 2 : 1, body);
    }

    /**
     * The account's records of one type in the collection, newest first, paged, as the listings
     * they name: kind 0 buildings, 1 listings for sale, 2 rent listings.
     */
    private JsonArray listings(String collection, String typeField, JsonObject account, long type, int kind,
                               JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.list(collection)) {
            if (same(record, "accountId", text(account, "id")) && number(record, typeField, 0) == type) {
                records.add(record);
            }
        }
        Records.newestFirst(records, "createTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject target = store.find(kind == 0 ? "buildings" : "houses", "id", text(record, "targetId"));
            if (target != null && kind == 0) {
                found.add(HomeApi.building(target, body));
            } else if (target != null && DataStore.flag(target, "isRent") == (kind == 2)) {
                JsonObject item = copy(target, new JsonObject(), "id", "type", "name", "logo", "address",
                        "areaAddress", "content", "price", "uini", "totalPrice", "buildingType", "saleType",
                        "roomArea", "roomType", "tags", "activityTypeName", "cityName", "lat", "lng");
                item.addProperty("distance", Records.distance(body, target));
                found.add(item);
            }
        }
        return Records.array(Records.page(found, body, 10));
    }

    /**
     * The headlines that accountId keeps among its favourites (targetType 2), newest favourite
     * first, paged.
     */
    private JsonElement getFavoritesNewsList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.list("favorites")) {
            if (same(record, "accountId", text(account, "id")) && same(record, "targetType", "2")) {
                records.add(record);
            }
        }
        Records.newestFirst(records, "createTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject news = store.find("news", "id", text(record, "targetId"));
            if (news != null) {
                JsonObject item = copy(news, new JsonObject(), "id", "headline", "picPath", "picPath2", "picPath3",
                        "resource", "zhaiyao", "readNum", "shareNum");
                item.addProperty("createDateFormat", Records.date(number(news, "createTime", 0), "yyyy-MM-dd"));
                found.add(item);
            }
        }
        return Records.array(Records.page(found, body, 10));
    }
}
