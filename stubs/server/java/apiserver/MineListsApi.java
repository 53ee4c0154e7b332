package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
 * buildingGroupId, type "1" opened / "2" shared on, createDate).
 */
class MineListsApi {

    private final DataStore store;

    private MineListsApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        MineListsApi api = new MineListsApi(server.store());
        server.handle("getBookingList", api::getBookingList);
        server.handle("getMyCouponList", api::getMyCouponList);
        server.handle("buildingShareRecord", api::buildingShareRecord);
    }

    /**
     * The buildings that accountId subscribed to, newest subscription first, paged.
     */
    private JsonElement getBookingList(JsonObject body) {
        return buildingsOf("buildingBookings", Records.account(store, body, "accountId"), body);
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
     * The buildings (buildingGroupId) of the account's records in the collection, newest first,
     * paged, in the lists' form.
     */
    private JsonArray buildingsOf(String collection, JsonObject account, JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.list(collection)) {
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
