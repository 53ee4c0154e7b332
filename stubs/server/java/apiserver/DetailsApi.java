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
 * Part of the API server stand-in (see ApiServer): a building's details screen. A building's
 * unit types are "buildingUnits", its scores "buildingScores", an account's subscription to it
 * "buildingBookings"; its units and buildings (kind unit, floor) and the sale states (kind saleStatus)
 * are "buildingParts"; its message board's posts and their replies are "comments" (categories BUILDING and
 * COMMENT); its commission plans (each naming the unit types it pays on) are
 * "commissionPlans" and its settlement rules "commissionRules"; its favourites (targetType 1) are "favorites", its coupons "reportCoupons"
 * and the coupons taken "accountCoupons"; a company cooperates on it when "contracts" holds the pair.
 */
class DetailsApi {

    private static final String BUILDING = "1";

    private final DataStore store;
    private final ApiServer server;

    private DetailsApi(ApiServer server) {
        this.store = server.store();
        this.server = server;
    }

    static void register(ApiServer server) {
        DetailsApi api = new DetailsApi(server);
        server.handle("getDetail", api::getDetail);
        server.handle("bookingBuilding", api::bookingBuilding);
        server.handle("buildGroupFavorite", api::buildGroupFavorite);
        server.handle("getCouponList", api::getCouponList);
        server.handle("getCoupon", api::getCoupon);
        server.handle("getDetailMore", api::getDetailMore);
        server.handle("getBuildingBouns", api::getBuildingBouns);
        server.handle("getBounsRule", api::getBounsRule);
        server.handle("getCommentPage", api::getCommentPage);
        server.handle("addComment", api::addComment);
    }

    private JsonObject building(String id) {
        JsonObject building = store.find("buildings", "id", id);
        if (building == null) {
            throw new ApiServer.Refused("楼盘不存在");
        }
        return building;
    }

    private List<JsonObject> ofBuilding(String collection, String field, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.list(collection)) {
            if (same(record, field, id)) {
                found.add(record);
            }
        }
        return found;
    }

    private JsonObject mine(String collection, String accountId, String field, String id) {
        for (JsonObject record : ofBuilding(collection, field, id)) {
            if (same(record, "accountId", accountId)) {
                return record;
            }
        }
        return null;
    }

    private JsonObject favorite(String accountId, String buildingId) {
        for (JsonObject favorite : ofBuilding("favorites", "targetId", buildingId)) {
            if (same(favorite, "accountId", accountId) && same(favorite, "targetType", BUILDING)) {
                return favorite;
            }
        }
        return null;
    }

    /** Building "id" as the details screen reads it, for the account accountId. */
    private JsonElement getDetail(JsonObject body) {
        JsonObject building = building(text(body, "id"));
        String id = text(building, "id");
        String accountId = text(body, "accountId");
        SuperHouseApi.visit(store, body, 1, id);
        JsonObject account = store.find("accounts", "id", accountId);
        JsonObject info = Records.copy(building, new JsonObject(), "id", "name", "logo", "tags", "totalPrice",
                "buildingType", "saleType", "roomArea", "roomType", "address", "areaAddress", "provinceName",
                "cityName", "activityTypeName", "newsTitle", "attachType", "newsId", "lat", "lng", "content",
                "beginSellDate", "dealTimeInfo", "metro", "market", "bus", "estate", "developerId", "picNum");
        info.addProperty("price", text(building, "price") + text(building, "uini"));
        info.addProperty("contractUrl", text(Records.settings(store), "h5Url") + "contract/" + id);
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : building.has("pictures") ? building.getAsJsonArray("pictures") : new JsonArray()) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", pictures.size() + 1);
            attachment.addProperty("buildingGroupId", Integer.parseInt(id));
            attachment.addProperty("sort", pictures.size() + 1);
            attachment.addProperty("type", 1);
            attachment.addProperty("isShow", true);
            attachment.addProperty("picPath", server.baseUrl() + "files/buildings/" + picture.getAsString());
            pictures.add(attachment);
        }
        info.add("attachment", pictures);
        info.addProperty("picNum", String.valueOf(pictures.size()));
        info.addProperty("distance", Records.distance(body, building));
        JsonObject detail = new JsonObject();
        detail.add("buildingInfo", info);
        JsonObject score = store.find("buildingScores", "buildingGroupId", id);
        detail.add("buildScore", score == null ? new JsonObject() : score);
        JsonObject booking = mine("buildingBookings", accountId, "buildingGroupId", id);
        detail.add("booking", booking == null ? new JsonObject() : booking);
        List<JsonObject> units = ofBuilding("buildingUnits", "buildingGroupId", id);
        JsonArray unitTypes = new JsonArray();
        for (JsonObject unit : units) {
            unitTypes.add(unit.deepCopy());
        }
        detail.add("buildingModelType", unitTypes);
        detail.addProperty("buildingModelTypeSize", String.valueOf(units.size()));
        JsonArray types = new JsonArray();
        for (String type : text(building, "buildingType").split("-")) {
            JsonObject price = new JsonObject();
            price.addProperty("typeName", type);
            price.addProperty("area", text(building, "roomArea").replace("㎡", ""));
            price.addProperty("price", text(building, "price"));
            price.addProperty("totalPrice", text(building, "totalPriceWan"));
            types.add(price);
        }
        detail.add("buildTypeList", types);
        List<JsonObject> activities = ofBuilding("activities", "buildingGroupId", id);
        activities.removeIf(activity -> number(activity, "endDate", 0) <= System.currentTimeMillis());
        if (!activities.isEmpty()) {
            detail.add("activity", HomeListsApi.activity(server, activities.get(0), building));
        }
        List<JsonObject> dynamics = ofBuilding("dynamics", "buildingGroupId", id);
        Records.newestFirst(dynamics, "createTime");
        if (!dynamics.isEmpty()) {
            JsonObject news = Records.copy(dynamics.get(0), new JsonObject(), "id", "content");
            news.addProperty("headline", text(building, "newsTitle"));
            news.addProperty("zhaiyao", text(dynamics.get(0), "content"));
            JsonArray photos = dynamics.get(0).getAsJsonArray("photos");
            news.addProperty("picPath", photos == null || photos.size() == 0 ? "" : photos.get(0).getAsString());
            news.addProperty("readNum", 0);
            detail.add("buildingNews", news);
        }
        detail.addProperty("newsNum", dynamics.size());
        List<JsonObject> coupons = ofBuilding("reportCoupons", "buildingGroupId", id);
        if (!coupons.isEmpty()) {
            detail.add("coupon", coupons.get(0));
        }
        JsonObject share = new JsonObject();
        share.addProperty("url", text(Records.settings(store), "h5Url") + "building/" + id + "?id=" + id);
        share.addProperty("title", text(building, "name"));
        share.addProperty("description", text(building, "content"));
        share.addProperty("imageUrl", text(building, "logo"));
        detail.add("shareInfo", share);
        detail.addProperty("devCompanName", text(building, "agentName"));
        detail.addProperty("bounsNum", String.valueOf(ofBuilding("commissionPlans", "buildGroupId", id).size()));
        List<JsonObject> others = new ArrayList<>();
        JsonArray near = new JsonArray();
        for (JsonObject other : store.list("buildings")) {
            if (!same(other, "id", id) && same(other, "cityId", text(building, "cityId"))) {
                others.add(other);
                if (same(other, "districtId", text(building, "districtId"))) {
                    near.add(nearby(other, body));
                }
            }
        }
        others.sort(java.util.Comparator.comparingLong(other -> Math.abs(number(other, "price", 0) - number(building, "price", 0))));
        JsonArray samePrice = new JsonArray();
        for (JsonObject other : others) {
            samePrice.add(nearby(other, body));
        }
        detail.add("samePriceList", samePrice);
        detail.add("nearBuildingList", near);
        detail.addProperty("isFavorite", favorite(accountId, id) != null);
        detail.addProperty("isShop", inStore(accountId, id));
        detail.addProperty("cooperation", cooperating(account, id));
        detail.addProperty("detailInfo", text(building, "name") + " " + text(building, "address"));
        return detail;
    }

    /** Another building as the same-price and same-district lists show it. */
    private static JsonObject nearby(JsonObject building, JsonObject body) {
        JsonObject item = building.deepCopy();
        item.addProperty("distance", Records.distance(body, building));
        return item;
    }

    /** Keeps which news of building buildGroupId the account subscribes to. */
    private JsonElement bookingBuilding(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String id = text(building(text(body, "buildGroupId")), "id");
        JsonObject booking = mine("buildingBookings", text(account, "id"), "buildingGroupId", id);
        if (booking == null) {
            booking = new JsonObject();
            booking.addProperty("id", store.nextId("buildingBookings", "id"));
            booking.add("accountId", account.get("id"));
            booking.addProperty("buildingGroupId", Integer.parseInt(id));
            booking.addProperty("createTime", System.currentTimeMillis());
            store.add("buildingBookings", booking);
        }
        for (String field : new String[]{"discount", "news", "sale"}) {
            booking.addProperty(field, Boolean.parseBoolean(text(body, field)));
        }
        return booking;
    }

    /** Favours building targetId for accountId, or takes the favour back: 1 when now favoured, else 0. */
    private JsonElement buildGroupFavorite(JsonObject body) {
        if ("3".equals(text(body, "targetType"))) {
            return HouseDetailsApi.favourListing(store, body);
        }
        JsonObject account = Records.account(store, body, "accountId");
        String id = text(building(text(body, "targetId")), "id");
        JsonObject favorite = favorite(text(account, "id"), id);
        if (favorite != null) {
            store.list("favorites").remove(favorite);
            return new JsonPrimitive(0);
        }
        favorite = new JsonObject();
        favorite.add("accountId", account.get("id"));
        favorite.addProperty("targetType", Integer.parseInt(BUILDING));
        favorite.addProperty("targetId", Integer.parseInt(id));
        favorite.addProperty("createTime", System.currentTimeMillis());
        store.add("favorites", favorite);
        return new JsonPrimitive(1);
    }

    /** The coupons of building "id", each marked as taken or not by accountId, paged. */
    private JsonElement getCouponList(JsonObject body) {
        String id = text(building(text(body, "id")), "id");
        JsonArray answer = new JsonArray();
        for (JsonObject coupon : Records.page(ofBuilding("reportCoupons", "buildingGroupId", id), body, 20)) {
            JsonObject item = coupon.deepCopy();
            item.addProperty("buildingGroupName", text(building(id), "name"));
            item.addProperty("isGet", mine("accountCoupons", text(body, "accountId"), "couponId", text(coupon, "id")) != null);
            item.addProperty("expire", number(coupon, "endDate", 0) < System.currentTimeMillis());
            item.addProperty("used", false);
            answer.add(item);
        }
        return answer;
    }

    /** accountId takes coupon "id", once. */
    private JsonElement getCoupon(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject coupon = store.find("reportCoupons", "id", text(body, "id"));
        if (coupon == null) {
            throw new ApiServer.Refused("优惠券不存在");
        }
        if (mine("accountCoupons", text(account, "id"), "couponId", text(coupon, "id")) != null) {
            throw new ApiServer.Refused("您已领取过该优惠券");
        }
        JsonObject claim = new JsonObject();
        claim.add("accountId", account.get("id"));
        claim.add("couponId", coupon.get("id"));
        claim.addProperty("used", false);
        store.add("accountCoupons", claim);
        coupon.addProperty("getNum", String.valueOf(number(coupon, "getNum", 0) + 1));
        return claim;
    }

    /** The unit types, units, buildings and sale states that building "id" is filtered by. */
    private JsonElement getDetailMore(JsonObject body) {
        Records.session(store, body, "accountId", "loginToken");
        String id = text(building(text(body, "id")), "id");
        JsonObject more = new JsonObject();
        more.add("buildingModelType", Records.array(ofBuilding("buildingUnits", "buildingGroupId", id)));
        JsonArray units = new JsonArray();
        JsonArray floors = new JsonArray();
        JsonArray states = new JsonArray();
        for (JsonObject part : store.list("buildingParts")) {
            if (same(part, "kind", "saleStatus")) {
                states.add(part);
            } else if (same(part, "buildGroupId", id)) {
                (same(part, "kind", "unit") ? units : floors).add(part);
            }
        }
        more.add("buildingUnit", units);
        more.add("floor", floors);
        more.add("saleStatus", states);
        return more;
    }

    /** Whether the online store of accountId holds the building. */
    private boolean inStore(String accountId, String buildingId) {
        return mine("storeBuildings", accountId, "buildingGroupId", buildingId) != null;
    }

    /** Whether the account's company has a contract for the building. */
    private boolean cooperating(JsonObject account, String buildingId) {
        String companyId = account == null ? null : text(account, "companyId");
        for (JsonObject contract : ofBuilding("contracts", "buildingGroupId", buildingId)) {
            if (companyId != null && same(contract, "companyId", companyId)) {
                return true;
            }
        }
        return false;
    }

    /** The commission plans of building "id", each with the unit types it pays on. */
    private JsonElement getBuildingBouns(JsonObject body) {
        JsonObject building = building(text(body, "id"));
        JsonArray plans = new JsonArray();
        for (JsonObject plan : ofBuilding("commissionPlans", "buildGroupId", text(building, "id"))) {
            JsonObject item = plan.deepCopy();
            JsonArray units = new JsonArray();
            String unitIds = "," + (text(plan, "unitIds") == null ? "" : text(plan, "unitIds")) + ",";
            for (JsonObject unit : ofBuilding("buildingUnits", "buildingGroupId", text(building, "id"))) {
                if (unitIds.contains("," + text(unit, "id") + ",")) {
                    JsonObject type = unit.deepCopy();
                    type.addProperty("buildingGroupName", text(building, "name"));
                    units.add(type);
                }
            }
            item.add("list", units);
            plans.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cooperation", cooperating(store.find("accounts", "id", text(body, "accountId")), text(building, "id")));
        answer.add("list", plans);
        return answer;
    }

    /** The settlement rules of building "id". */
    private JsonElement getBounsRule(JsonObject body) {
        String id = text(building(text(body, "id")), "id");
        JsonObject rule = store.find("commissionRules", "buildingGroupId", id);
        JsonObject answer = new JsonObject();
        answer.addProperty("buildingGroupId", Integer.parseInt(id));
        answer.addProperty("rule", rule == null ? "" : text(rule, "rule"));
        return answer;
    }

    /**
     * The posts of building targetId's message board (category BUILDING), or the replies to post
     * targetId (category COMMENT), newest first, paged; a like is of type 2, as the board sends it.
     */
    private JsonElement getCommentPage(JsonObject body) {
        String category = text(body, "targetAppCategory");
        String target = boardTarget(category, text(body, "targetId"));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : ofBuilding("comments", "targetId", target)) {
            if (same(comment, "targetAppCategory", category)) {
                comments.add(comment);
            }
        }
        Records.newestFirst(comments, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject comment : Records.page(comments, body, 10)) {
            JsonObject item = comment.deepCopy();
            JsonObject author = store.find("accounts", "id", text(comment, "accountId"));
            Records.copy(author == null ? new JsonObject() : author, item, "userName", "avatar");
            item.addProperty("likeNum", Records.likeCount(store, "2", text(comment, "id")));
            item.addProperty("likeStatus", Records.liked(store, text(body, "accountId"), "2", text(comment, "id")) ? 1 : 0);
            item.addProperty("replyNum", replies(text(comment, "id")));
            if ("COMMENT".equals(category)) {
                JsonObject to = store.find("accounts", "id", text(store.find("comments", "id", target), "accountId"));
                item.addProperty("replyUserName", to == null ? "" : text(to, "userName"));
            }
            answer.add(item);
        }
        return answer;
    }

    private int replies(String commentId) {
        int count = 0;
        for (JsonObject reply : ofBuilding("comments", "targetId", commentId)) {
            count += same(reply, "targetAppCategory", "COMMENT") ? 1 : 0;
        }
        return count;
    }

    /** The id of the building (category BUILDING) or of the board's post (COMMENT) that id names. */
    private String boardTarget(String category, String id) {
        if (!"COMMENT".equals(category)) {
            return text(building(id), "id");
        }
        JsonObject post = store.find("comments", "id", id);
        if (post == null) {
            throw new ApiServer.Refused("评论不存在");
        }
        return text(post, "id");
    }

    /**
     * accountId posts a text (content) or a voice (voicePath, times) on building targetId's board,
     * or replies to its post targetId (category COMMENT).
     */
    private JsonElement addComment(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String category = "COMMENT".equals(text(body, "targetAppCategory")) ? "COMMENT" : "BUILDING";
        String id = boardTarget(category, text(body, "targetId"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", Records.nextId(store, "comments"));
        comment.add("accountId", account.get("id"));
        comment.addProperty("targetAppCategory", category);
        comment.addProperty("targetId", Integer.parseInt(id));
        if (text(body, "voicePath") == null) {
            comment.addProperty("content", Records.required(body, "content", "请输入内容"));
        } else {
            Records.copy(body, comment, "voicePath", "times");
        }
        comment.addProperty("createTime", System.currentTimeMillis());
        store.add("comments", comment);
        return comment;
    }
}
