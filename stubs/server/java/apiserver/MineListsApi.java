package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static apiserver.DataStore.text;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the broker's own lists on the mine tab, i.e.
 * the buildings it subscribed to (buildingBookings: accountId, buildingGroupId) and the building
 * coupons it holds (accountCoupons: accountId, couponId of reportCoupons, used) and the visitors
 * of the buildings it shared (shareVisits: shareAccountId, the visitor's accountId,
 * buildingGroupId, type "1" opened / "2" shared on, createDate); its online store (storeBuildings:
 * accountId, buildingGroupId, companyId when the company put it there) and its favourite buildings
 * (favorites of targetType 1); and the help articles of the tutorial (helpArticles, by type, each with a
 * picture served under files/, answered as this server's address).
 */
class MineListsApi {

    private final ApiServer server;
    private final DataStore store;

    private MineListsApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(ApiServer server) {
        MineListsApi api = new MineListsApi(server);
        server.handle("getBookingList", api::getBookingList);
        server.handle("getMyCouponList", api::getMyCouponList);
        server.handle("buildingShareRecord", api::buildingShareRecord);
        server.handle("shopBuildingList", api::shopBuildingList);
        server.handle("deleteStore", api::deleteStore);
        server.handle("buildJoinStore", api::buildJoinStore);
        server.handle("getFavoritesList", api::getFavoritesList);
        server.handle("getHelpList", api::getHelpList);
    }

    /**
     * The buildings that accountId subscribed to, newest subscription first, paged.
     */
    private JsonElement getBookingList(JsonObject body) {
        return buildingsOf(store.list("buildingBookings"), Records.account(store, body, "accountId"), body);
    }

    /**
     * The coupons of the logged-in accountId, filtered by used (true/false) or expire (true: past
     * their endDate), paged, each with its building's name and its state.
     */
    private JsonElement getMyCouponList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        long now = System.currentTimeMillis();
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject held : store.list("accountCoupons")) {
            JsonObject coupon = store.find("reportCoupons", "id", text(held, "couponId"));
            if (!same(held, "accountId", text(account, "id")) || coupon == null) {
                continue;
            }
            boolean used = held.get("used").getAsBoolean();
            boolean expire = Records.number(coupon, "endDate", 0) < now;
            if ((body.has("used") && body.get("used").getAsBoolean() != used)
                    || (body.has("expire") && body.get("expire").getAsBoolean() != expire)) {
                continue;
            }
            JsonObject item = Records.copy(coupon, new JsonObject(), "id", "buildingGroupId", "name", "price",
                    "content", "endDate");
            JsonObject building = store.find("buildings", "id", text(coupon, "buildingGroupId"));
            item.addProperty("buildingGroupName", building == null ? "" : text(building, "name"));
            item.addProperty("used", used);
            item.addProperty("expire", expire);
            coupons.add(item);
        }
        return Records.array(Records.page(coupons, body, 10));
    }

    /**
     * The visits to the shares of the logged-in accountId, newest first: all (type 1), today's (2)
     * or the last seven days' (3), paged, with the visitor's name and avatar and the count of each.
     */
    private JsonElement buildingShareRecord(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        long[] since = {0, today, today - 6 * 24 * 3600 * 1000L};
        List<List<JsonObject>> visits = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            visits.add(new ArrayList<>());
        }
        for (JsonObject visit : store.list("shareVisits")) {
            if (!same(visit, "shareAccountId", text(account, "id"))) {
                continue;
            }
            JsonObject visitor = store.find("accounts", "id", text(visit, "accountId"));
            JsonObject building = store.find("buildings", "id", text(visit, "buildingGroupId"));
            JsonObject item = Records.copy(visit, new JsonObject(), "id", "buildingGroupId", "accountId", "type",
                    "createDate");
            item.addProperty("username", visitor == null ? "" : text(visitor, "userName"));
            item.addProperty("avatar", visitor == null ? "" : text(visitor, "avatar"));
            item.addProperty("buildingGroupName", building == null ? "" : text(building, "name"));
            for (int i = 0; i < 3; i++) {
                if (Records.number(visit, "createDate", 0) >= since[i]) {
                    visits.get(i).add(item);
                }
            }
        }
        int type = (int) Records.number(body, "type", 1);
        List<JsonObject> shown = visits.get(type >= 1 && type <= 3 ? type - 1 : 0);
        Records.newestFirst(shown, "createDate");
        JsonObject answer = new JsonObject();
        answer.add("list", Records.array(Records.page(shown, body, 10)));
        for (int i = 0; i < 3; i++) {
            answer.addProperty("typeNum" + (i + 1), visits.get(i).size());
        }
        return answer;
    }

    /**
     * The buildings in the online store of the logged-in accountId, newest first, paged, each with
     * its shopId, and the store's share information.
     */
    private JsonElement shopBuildingList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : store.list("storeBuildings")) {
            if (same(shop, "accountId", text(account, "id"))) {
                shops.add(shop);
            }
        }
        Records.newestFirst(shops, "createTime");
        JsonArray list = new JsonArray();
        for (JsonObject shop : Records.page(shops, body, 10)) {
            JsonObject building = store.find("buildings", "id", text(shop, "buildingGroupId"));
            if (building != null) {
                JsonObject item = HomeApi.building(building, body);
                item.remove("id");
                item.add("buildingGroupId", building.get("id"));
                item.add("shopId", shop.get("id"));
                Records.copy(shop, item, "companyId");
                list.add(item);
            }
        }
        JsonObject shareInfo = new JsonObject();
        shareInfo.addProperty("url", text(Records.settings(store), "h5Url") + "shop/" + text(account, "id"));
        shareInfo.addProperty("title", text(account, "userName") + "的网店");
        shareInfo.addProperty("description", "精选楼盘，" + shops.size() + "个在售好房");
        shareInfo.addProperty("imageUrl", text(account, "avatar"));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("shareInfo", shareInfo);
        return answer;
    }

    /**
     * Removes building id (its shopId) from the store of the logged-in accountId; one that the
     * company put there stays.
     */
    private JsonElement deleteStore(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject shop = store.find("storeBuildings", "id", text(body, "id"));
        if (shop == null || !same(shop, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("该楼盘不在您的网店中");
        }
        if (text(shop, "companyId") != null) {
            throw new ApiServer.Refused("公司推送的楼盘不能删除");
        }
        store.list("storeBuildings").remove(shop);
        return new JsonPrimitive(1);
    }

    /**
     * Puts building id into the online store of the logged-in accountId, which must have one; a
     * building already there is answered with a message and stays once.
     */
    private JsonElement buildJoinStore(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        if (!DataStore.flag(account, "haveShop")) {
            throw new ApiServer.Refused("请联系管理员开通网店");
        }
        JsonObject building = store.find("buildings", "id", text(body, "id"));
        if (building == null) {
            throw new ApiServer.Refused("楼盘不存在");
        }
        for (JsonObject shop : store.list("storeBuildings")) {
            if (same(shop, "accountId", text(account, "id")) && same(shop, "buildingGroupId", text(building, "id"))) {
                return new JsonPrimitive("该楼盘已在网店中");
            }
        }
        JsonObject shop = new JsonObject();
        shop.add("accountId", account.get("id"));
        shop.add("buildingGroupId", building.get("id"));
        shop.addProperty("createTime", System.currentTimeMillis());
        store.add("storeBuildings", shop);
        return new JsonPrimitive(1);
    }

    /**
     * The buildings that accountId favoured (favorites of targetType 1), newest first, paged.
     */
    private JsonElement getFavoritesList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        List<JsonObject> favorites = new ArrayList<>();
        for (JsonObject favorite : store.list("favorites")) {
            if (same(favorite, "targetType", "1")) {
                JsonObject record = Records.copy(favorite, new JsonObject(), "accountId", "createTime");
                record.add("buildingGroupId", favorite.get("targetId"));
                favorites.add(record);
            }
        }
        return buildingsOf(favorites, account, body);
    }

    /**
     * The shown help articles of the type, whose headline or summary holds the content searched
     * for (all of them without one), in their sort order, paged.
     */
    private JsonElement getHelpList(JsonObject body) {
        String keyword = text(body, "content");
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : store.list("helpArticles")) {
            if (same(article, "type", text(body, "type")) && DataStore.flag(article, "isShow")
                    && (keyword == null || keyword.isEmpty() || text(article, "headline").contains(keyword)
                    || text(article, "zhaiyao").contains(keyword))) {
                articles.add(article);
            }
        }
        articles.sort((a, b) -> Long.compare(Records.number(a, "sort", 0), Records.number(b, "sort", 0)));
        JsonArray answer = new JsonArray();
        for (JsonObject article : Records.page(articles, body, 10)) {
            JsonObject item = article.deepCopy();
            item.addProperty("picPath", server.baseUrl() + text(article, "picPath"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The buildings (buildingGroupId) of the account's records among all, newest first,
     * paged, in the lists' form.
     */
    private JsonArray buildingsOf(List<JsonObject> all, JsonObject account, JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : all) {
            if (same(record, "accountId", text(account, "id"))) {
                records.add(record);
            }
        }
        Records.newestFirst(records, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject record : Records.page(records, body, 10)) {
            JsonObject building = store.find("buildings", "id", text(record, "buildingGroupId"));
            if (building != null) {
                answer.add(HomeApi.building(building, body));
            }
        }
        return answer;
    }
}
