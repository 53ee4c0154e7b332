package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): one second-hand, shop, office or rental
 * listing (houses) with its lister, its newest post (dynamics of its releaseId), the cooperation
 * terms of its release (releases), the listings like it and the same estate's; favourites of a
 * listing (favorites of targetType 3), cooperation on another broker's listing (cooperations);
 * the shared-house market's listings (shared true) that a broker unlocks within his quota
 * (shareUnlocks: 10 for a member, 5 otherwise), to collect a copy as his own or to get the
 * owner's phone.
 */
class HouseDetailsApi {

    private static final String HOUSE = "3";

    /** Fields a listing's detail gives as they are kept. */
    private static final String[] DETAIL = {"id", "type", "estateName", "logo", "buildingType", "floor",
            "totalFloor", "renovationName", "orientationName", "houseYear", "lng", "lat", "tags", "price",
            "userName", "areaAddress", "provinceName", "cityName", "accountId", "lookType", "payMethodName",
            "propertyPrice", "width", "deep", "operation", "shopStatusName", "rentType", "leaseMonth",
            "returnRate", "profitMonth", "peripheryPic", "division", "height", "lease", "profit", "renovationId",
            "orientationId", "lift", "sex", "intermediary", "supportingFacilities"};

    private final DataStore store;

    private HouseDetailsApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        HouseDetailsApi api = new HouseDetailsApi(server.store());
        server.handle("getSecondHouseDetail", body -> api.detail(body, api.house(text(body, "releaseId"),
                text(body, "id")), false));
        server.handle("getShareHouseDetail", body -> api.detail(body, api.shared(body), true));
        server.handle("cooperationHouse", api::cooperationHouse);
        server.handle("getSameEstateList", api::getSameEstateList);
        server.handle("beforeCollection", api::beforeCollection);
        server.handle("collection", api::collection);
        server.handle("getPhone", api::getPhone);
    }

    /** The listing of that release id, else the one of that house id; refused when there is none. */
    private JsonObject house(String releaseId, String houseId) {
        JsonObject house = releaseId == null ? store.find("houses", "houseId", houseId) : store.find("houses", "id", releaseId);
        if (house == null) {
            throw new ApiServer.Refused("房源不存在");
        }
        return house;
    }

    /** The listing "id" of the shared-house market. */
    private JsonObject shared(JsonObject body) {
        JsonObject house = house(text(body, "id"), null);
        if (!flag(house, "shared")) {
            throw new ApiServer.Refused("房源未共享");
        }
        return house;
    }

    /**
     * The listing with its pictures, lister, facilities, share text, the viewer's favourite, the
     * buttons he gets (own: 2 edit and promote; cooperating: 5 book a viewing; else 4 cooperate;
     * in the market: 1 chat and collect, 2 chat once collected, 4 none on his own) and listings like it.
     */
    private JsonElement detail(JsonObject body, JsonObject house, boolean market) {
        String viewer = text(body, "accountId");
        SuperHouseApi.visit(store, body, flag(house, "isRent") ? 3 : 2, text(house, "id"));
        JsonObject item = copy(house, new JsonObject(), DETAIL);
        item.addProperty("releaseId", text(house, "id"));
        // what the edit form needs: the estate (a seeded listing names it only by name), building and door
        JsonObject estate = store.find("communities", "id", text(house, "estateId"));
        estate = estate != null ? estate : store.find("communities", "name", text(house, "estateName"));
        item.add("estateId", estate == null ? null : estate.get("id"));
        copy(house, item, "buildingNum", "doorNum");
        item.add("shopStatusId", house.get("statusId"));
        // the form's own 卖点 and 描述; a seeded listing has its title and content for them
        item.addProperty("saying", house.has("saying") ? text(house, "saying") : text(house, "name"));
        item.addProperty("remark", house.has("remark") ? text(house, "remark") : text(house, "content"));
        item.addProperty("characteristic", text(house, "tags"));
        // no 户型 (a shop's or office's) and no 等级 (an office published without one) answer empty, as the
        // details read an absent one (the posters print the 户型, the office's edit form compares the 等级)
        item.addProperty("buildingModelType", text(house, "roomType") == null ? "" : text(house, "roomType"));
        item.addProperty("grade", text(house, "grade") == null ? "" : text(house, "grade"));
        item.addProperty("houseArea", String.valueOf(text(house, "roomArea")).replace("㎡", ""));
        item.addProperty("totalPrice", String.valueOf(text(house, "totalPrice")).replaceAll("万.*", ""));
        // 租金：每月多少元; the market's details print an office's as its rent per ㎡
        boolean perArea = market && same(house, "type", "3");
        item.addProperty("rentPrice", flag(house, "isRent") && !perArea ? String.format("%.0f", HouseListApi.yuan(house)) : text(house, "price"));
        if (flag(house, "isRent")) {
            // 租金单位：1 元/月，2 元/㎡/月，3 元/㎡/天
            String unit = String.valueOf(text(house, "uini"));
            item.addProperty("rentPriceType", unit.endsWith("天") ? 3 : unit.contains("㎡") ? 2 : 1);
            item.addProperty("buildRentPrice", Records.decimal(house, "price"));
        }
        JsonArray facts = new JsonArray();
        String[][] named = {{"户型", text(house, "roomType")}, {"面积", text(house, "roomArea")},
                {"楼层", text(house, "floor") == null ? null : text(house, "floor") + "/" + text(house, "totalFloor") + "层"},
                {"装修", text(house, "renovationName")}, {"年代", text(house, "houseYear")}};
        for (String[] fact : named) {
            if (fact[1] != null) {
                JsonObject name = new JsonObject();
                name.addProperty("name", fact[0]);
                name.addProperty("value", fact[1]);
                facts.add(name);
            }
        }
        item.add("nameList", facts);
        JsonObject detail = new JsonObject();
        detail.add("house", item);
        JsonArray pictures = new JsonArray();
        for (String url : String.valueOf(text(house, "urls")).split(",")) {
            if (url.startsWith("http")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("picPath", url);
                pictures.add(picture);
            }
        }
        detail.add("housePic", pictures);
        JsonObject lister = store.find("accounts", "id", text(house, "accountId"));
        JsonObject account = copy(lister, new JsonObject(), "userName", "phone", "authenticationFlag", "avatar");
        account.add("accountId", lister.get("id"));
        JsonObject company = store.find("companies", "id", text(lister, "companyId"));
        account.addProperty("companyName", company == null ? "独立经纪人" : text(company, "companyname"));
        detail.add("account", account);
        JsonArray supporting = new JsonArray();
        for (String id : String.valueOf(text(house, "supportingIds")).split(",")) {
            JsonObject facility = store.find("supportings", "id", id);
            if (facility != null) {
                supporting.add(facility);
            }
        }
        detail.add("supporting", supporting);
        JsonArray independent = new JsonArray();
        for (String id : String.valueOf(text(house, "independentIds")).split(",")) {
            JsonObject facility = store.find("supportings", "id", id);
            if (facility != null) {
                independent.add(facility);
            }
        }
        detail.add("independent", independent);
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject post : store.list("dynamics")) {
            if (same(post, "releaseId", text(house, "id"))) {
                news.add(post);
            }
        }
        Records.newestFirst(news, "createTime");
        if (!news.isEmpty()) {
            // 房源动态: the listing's newest post
            JsonObject latest = copy(news.get(0), new JsonObject(), "id", "content");
            latest.addProperty("createDateFormat", Records.date(Records.number(news.get(0), "createTime", 0), "yyyy-MM-dd"));
            detail.add("houseNews", latest);
        }
        detail.add(flag(house, "isRent") ? "commendRentList" : "commendList", rows(alike(house)));
        JsonObject share = new JsonObject();
        share.addProperty("title", text(house, "name"));
        share.addProperty("description", text(house, "content"));
        share.addProperty("url", text(Records.settings(store), "h5Url") + "house/" + text(house, "id"));
        share.addProperty("imageUrl", text(house, "logo"));
        detail.add("shareInfo", share);
        detail.addProperty("isFavorite", favorite(store, viewer, text(house, "id")) != null);
        boolean own = same(house, "accountId", viewer);
        if (market) {
            detail.addProperty("buttonType", own ? 4 : unlock(viewer, text(house, "id")) != null ? 2 : 1);
        } else {
            detail.addProperty("buttonType", own ? 2 : cooperation(viewer, text(house, "id")) != null ? 5 : 4);
        }
        if (!flag(house, "isRent")) {
            // 七成贷款，三十年，年利率4.9%，等额本息
            double loan = Records.decimal(item, "totalPrice") * 10000 * 0.7;
            double rate = 0.049 / 12;
            double monthly = loan * rate * Math.pow(1 + rate, 360) / (Math.pow(1 + rate, 360) - 1);
            detail.addProperty("loan", String.format("首付%.0f万，月供%.0f元", Records.decimal(item, "totalPrice") * 0.3, monthly));
        }
        JsonObject release = store.find("releases", "houseId", text(house, "id"));
        copy(release == null ? house : release, detail, "cooperationType", "cooperationRate");
        return detail;
    }

    /** The newest three other listings of the same kind (for sale or rent) in the city of house. */
    private List<JsonObject> alike(JsonObject house) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : store.list("houses")) {
            if (other != house && flag(other, "isRent") == flag(house, "isRent")
                    && same(other, "cityId", text(house, "cityId"))) {
                found.add(other);
            }
        }
        Records.newestFirst(found, "createTime");
        return found.subList(0, Math.min(3, found.size()));
    }

    /** The rows of a list of listings; type is the detail screen's showType (1 residential, 2 shop, 3 office). */
    private static JsonArray rows(List<JsonObject> houses) {
        JsonArray rows = new JsonArray();
        for (JsonObject house : houses) {
            JsonObject row = copy(house, new JsonObject(), "id", "houseId", "name", "estateName", "logo", "tags",
                    "price", "uini", "totalPrice", "buildingType", "saleType", "rentType", "address", "content",
                    "activityTypeName", "accountId", "roomArea", "roomType");
            row.addProperty("releaseId", text(house, "id"));
            row.add("type", house.get("type"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The listings of the estate of listing "id" (its house id or release id), for sale or rent
     * (isRent), it aside; none given ("guess you like"): those of the same kind in every estate.
     */
    private JsonElement getSameEstateList(JsonObject body) {
        String id = text(body, "id");
        JsonObject house = store.find("houses", "houseId", id);
        house = house == null ? store.find("houses", "id", id) : house;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : store.list("houses")) {
            if (other != house && flag(other, "isRent") == flag(body, "isRent")
                    && (house == null || same(other, "estateName", text(house, "estateName")))) {
                found.add(other);
            }
        }
        Records.newestFirst(found, "createTime");
        return rows(Records.page(found, body, 10));
    }

    /** The account's favourite of listing houseId (favorites of targetType 3), or null. */
    private static JsonObject favorite(DataStore store, String accountId, String houseId) {
        for (JsonObject favorite : store.list("favorites")) {
            if (same(favorite, "accountId", accountId) && same(favorite, "targetType", HOUSE)
                    && same(favorite, "targetId", houseId)) {
                return favorite;
            }
        }
        return null;
    }

    /** buildGroupFavorite of a listing (targetType 3): favours listing targetId, or no more (0). */
    static JsonElement favourListing(DataStore store, JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject house = store.find("houses", "id", text(body, "targetId"));
        if (house == null) {
            throw new ApiServer.Refused("房源不存在");
        }
        JsonObject favorite = favorite(store, text(account, "id"), text(house, "id"));
        if (favorite != null) {
            store.list("favorites").remove(favorite);
            return new JsonPrimitive(0);
        }
        favorite = new JsonObject();
        favorite.add("accountId", account.get("id"));
        favorite.addProperty("targetType", Integer.parseInt(HOUSE));
        favorite.add("targetId", house.get("id"));
        favorite.addProperty("createTime", System.currentTimeMillis());
        store.add("favorites", favorite);
        return new JsonPrimitive(1);
    }

    /** The record of the collection that ties accountId to listing houseId, or null. */
    private JsonObject tie(String collection, String accountId, String houseId) {
        for (JsonObject record : store.list(collection)) {
            if (same(record, "accountId", accountId) && same(record, "houseId", houseId)) {
                return record;
            }
        }
        return null;
    }

    private JsonObject cooperation(String accountId, String houseId) {
        return tie("cooperations", accountId, houseId);
    }

    /** The logged-in account cooperates on another broker's listing "id" (a new cooperations record). */
    private JsonElement cooperationHouse(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = house(text(body, "id"), null);
        if (same(house, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("不能与自己的房源合作");
        }
        if (cooperation(text(account, "id"), text(house, "id")) != null) {
            throw new ApiServer.Refused("已申请合作该房源");
        }
        JsonObject cooperation = new JsonObject();
        cooperation.add("accountId", account.get("id"));
        cooperation.add("houseId", house.get("id"));
        cooperation.addProperty("status", 1);
        cooperation.addProperty("createTime", System.currentTimeMillis());
        store.add("cooperations", cooperation);
        return new JsonPrimitive(1);
    }

    private JsonObject unlock(String accountId, String houseId) {
        return tie("shareUnlocks", accountId, houseId);
    }

    /** How many more listings the account may unlock: 10 for a member, 5 otherwise, less those it did. */
    private int quota(JsonObject account) {
        int used = 0;
        for (JsonObject unlock : store.list("shareUnlocks")) {
            if (same(unlock, "accountId", text(account, "id"))) {
                used++;
            }
        }
        return Math.max(0, limit(account) - used);
    }

    private static int limit(JsonObject account) {
        return flag(account, "isVip") && Records.number(account, "memberDate", 0) > System.currentTimeMillis() ? 10 : 5;
    }

    /**
     * What collecting market listing "id" takes: type 1 (a member) or 3 with the unlocks left
     * (num), once none is left 4 (a member) or 2 (buy a membership).
     */
    private JsonElement beforeCollection(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = collectable(account, body);
        boolean member = limit(account) == 10;
        int left = unlock(text(account, "id"), text(house, "id")) == null ? quota(account) : 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("num", left);
        answer.addProperty("type", left > 0 ? (member ? 1 : 3) : (member ? 4 : 2));
        return answer;
    }

    private JsonObject collectable(JsonObject account, JsonObject body) {
        JsonObject house = shared(body);
        if (same(house, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("不能采集自己的房源");
        }
        return house;
    }

    /** Unlocks market listing "id" for the account within its quota (once per listing). */
    private void open(JsonObject account, JsonObject house) {
        if (unlock(text(account, "id"), text(house, "id")) != null) {
            return;
        }
        if (quota(account) == 0) {
            throw new ApiServer.Refused("共享房源次数已用完");
        }
        JsonObject unlock = new JsonObject();
        unlock.add("accountId", account.get("id"));
        unlock.add("houseId", house.get("id"));
        unlock.addProperty("createTime", System.currentTimeMillis());
        store.add("shareUnlocks", unlock);
    }

    /** Collects market listing "id": unlocked, and copied as a listing of the account's own. */
    private JsonElement collection(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = collectable(account, body);
        JsonObject unlock = unlock(text(account, "id"), text(house, "id"));
        if (unlock != null && flag(unlock, "collected")) {
            throw new ApiServer.Refused("已采集该房源");
        }
        open(account, house);
        unlock(text(account, "id"), text(house, "id")).addProperty("collected", true);
        JsonObject copy = house.deepCopy();
        copy.remove("id");
        copy.remove("houseId");
        copy.addProperty("shared", false);
        copy.add("accountId", account.get("id"));
        copy.add("sourceId", house.get("id"));
        copy.addProperty("createTime", System.currentTimeMillis());
        store.add("houses", copy);
        return new JsonPrimitive(1);
    }

    /** The owner's phone of market listing "id", once the account unlocked it (within its quota). */
    private JsonElement getPhone(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = collectable(account, body);
        open(account, house);
        String phone = text(house, "phone");
        return new JsonPrimitive(phone == null ? text(store.find("accounts", "id", text(house, "accountId")), "phone") : phone);
    }
}
