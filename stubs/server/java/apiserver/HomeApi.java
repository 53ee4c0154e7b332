package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.decimal;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the home tab and the house lists, i.e. the
 * home page of a city (ads, menu icons, today's picks, nearest building, and the recommendation
 * feed of buildings, listings, news and activities), the nearest building, ad banners, and the
 * new-building and own-listing pickers.
 * <p>
 * cities records have a position (lat, lng); buildings (new building groups) and houses
 * (second-hand and rent listings: type 2 homes, 3 shops, 4 offices; isRent) belong to a city by
 * cityId and have a position; banners have an adType (AGENTINDEX home top, AGENTMIDDLE home
 * middle, AGENTPOSTER home pop-up poster, AGENTMYPAGE mine tab), a picture served under files/
 * (picPath, answered as this server's address) and, when for one city only, a cityId; activities
 * belong to a building, end at endDate and have a picture served as the banners' are.
 */
class HomeApi {

    private static final int DEFAULT_CITY_ID = 1;

    private final DataStore store;
    private final ApiServer server;

    private HomeApi(ApiServer server) {
        this.store = server.store();
        this.server = server;
    }

    static void register(ApiServer server) {
        HomeApi api = new HomeApi(server);
        server.handle("getHomeData", api::getHomeBuildingData);
        server.handle("getHomeNewData", api::getHomeData);
        server.handle("getNearBuilding", api::getNearBuilding);
        server.handle("getBannerList", api::getBannerList);
        server.handle("getHourseList", api::getHourseList);
        server.handle("getNewHourseList", api::getNewHourseList);
    }

    /**
     * Home page of the city in cityId, or else of the city named cityName, or else of the city
     * nearest to lat/lng, or else of city 1; the feed is paged by pageNo/pageSize.
     */
    private JsonElement getHomeData(JsonObject body) {
        JsonObject city = city(body);
        String cityId = text(city, "id");
        JsonObject answer = new JsonObject();
        answer.addProperty("cityId", (int) number(city, "id", DEFAULT_CITY_ID));
        answer.add("topAds", ads("AGENTINDEX", cityId));
        answer.add("middleAds", ads("AGENTMIDDLE", cityId));
        JsonArray posters = ads("AGENTPOSTER", cityId);
        if (posters.size() > 0) {
            answer.add("posterAds", posters.get(0));
        }
        List<JsonObject> icons = new ArrayList<>(store.list("homeIcons"));
        icons.sort((a, b) -> Long.compare(number(a, "sort", 0), number(b, "sort", 0)));
        JsonArray iconLink = new JsonArray();
        for (JsonObject icon : icons) {
            iconLink.add(copy(icon, new JsonObject(), "iconName", "iconUrl", "linkUrl"));
        }
        answer.add("iconLink", iconLink);
        JsonArray today = new JsonArray();
        for (JsonObject building : buildingsOf(cityId)) {
            if (flag(building, "todayCommend")) {
                JsonObject item = building(building, body);
                item.addProperty("newsId", number(building, "newsId", 0));
                today.add(item);
            }
        }
        answer.add("todayCommendList", today);
        // the home reads a nearest building's name on every load: one of all cities where this one has none
        List<JsonObject> inCity = buildingsOf(cityId);
        JsonObject near = nearest(inCity.isEmpty() ? store.list("buildings") : inCity, body);
        if (near != null) {
            answer.add("nearBuilding", building(near, body));
        }
        answer.add("commendList", Records.array(Records.page(feed(cityId, body), body, 10)));
        return answer;
    }

    /**
     * The home page as getHomeNewData answers it, but with the city's buildings alone, newest
     * first, as its recommendation feed: the home sub-lists read each item as a building.
     */
    private JsonElement getHomeBuildingData(JsonObject body) {
        JsonObject answer = getHomeData(body).getAsJsonObject();
        List<JsonObject> buildings = buildingsOf(text(city(body), "id"));
        Records.newestFirst(buildings, "createTime");
        JsonArray feed = new JsonArray();
        for (JsonObject building : Records.page(buildings, body, 10)) {
            feed.add(building(building, body));
        }
        answer.add("commendList", feed);
        return answer;
    }

    /**
     * The building of city cityId nearest to lat/lng.
     */
    private JsonElement getNearBuilding(JsonObject body) {
        JsonObject near = nearest(buildingsOf(text(city(body), "id")), body);
        if (near == null) {
            throw new ApiServer.Refused("附近暂无楼盘");
        }
        return building(near, body);
    }

    /**
     * The ads of adType, in their order.
     */
    private JsonElement getBannerList(JsonObject body) {
        return ads(Records.required(body, "adType", "缺少广告位"), text(body, "cityId"));
    }

    /**
     * The listings that account "id" published (session: loginToken), rent ones when isRent is
     * true, else second-hand ones; type 2/3/4 keeps only homes/shops/offices (5, as the pickers
     * send, keeps all); content is a keyword. Paged by pageNo/pageSize.
     */
    private JsonElement getHourseList(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        boolean rent = flag(body, "isRent");
        String type = text(body, "type");
        boolean oneType = type != null && type.matches("[234]");
        String keyword = text(body, "content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.list("houses")) {
            if (same(house, "accountId", text(account, "id")) && flag(house, "isRent") == rent
                    && (!oneType || type.equals(String.valueOf(number(house, "type", 1) + 1)))
                    && matches(house, keyword, "name", "estateName")) {
                found.add(house);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject house : Records.page(found, body, 10)) {
            JsonObject item = copy(house, new JsonObject(), "id", "houseId", "type", "isRent", "name", "logo",
                    "tags", "price", "address", "areaAddress", "totalPrice", "buildingType", "saleType", "roomArea",
                    "roomType", "content", "activityTypeName", "provinceName", "cityName", "lat", "lng");
            // the picker counts 1 as a building, so a listing's type (1 home, 2 shop, 3 office) goes up one
            item.addProperty("type", number(house, "type", 1) + 1);
            item.addProperty("distance", Records.distance(body, house));
            answer.add(item);
        }
        return answer;
    }

    /**
     * New buildings, nearest to lat/lng first (newest first when the position is unknown), their
     * name containing the keyword in content; paged by pageNo/pageSize.
     */
    private JsonElement getNewHourseList(JsonObject body) {
        Records.session(store, body, "accountId", "loginToken");
        String keyword = text(body, "content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : store.list("buildings")) {
            if (matches(building, keyword, "name", "address")) {
                found.add(building);
            }
        }
        Records.newestFirst(found, "createTime");
        if (decimal(body, "lat") != 0 || decimal(body, "lng") != 0) {
            found.sort((a, b) -> Double.compare(meters(body, a), meters(body, b)));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject building : Records.page(found, body, 10)) {
            answer.add(building(building, body));
        }
        return answer;
    }

    private JsonObject city(JsonObject body) {
        JsonObject city = null;
        if (number(body, "cityId", 0) > 0) {
            city = store.find("cities", "id", text(body, "cityId"));
        }
        String name = text(body, "cityName");
        if (city == null && name != null && !name.trim().isEmpty()) {
            for (JsonObject each : store.list("cities")) {
                String own = text(each, "name");
                if (own != null && (own.equals(name.trim()) || own.replace("市", "").equals(name.trim().replace("市", "")))) {
                    city = each;
                    break;
                }
            }
        }
        if (city == null && (decimal(body, "lat") != 0 || decimal(body, "lng") != 0)) {
            city = nearest(store.list("cities"), body);
        }
        if (city == null) {
            city = store.find("cities", "id", String.valueOf(DEFAULT_CITY_ID));
        }
        if (city == null) {
            throw new ApiServer.Refused("暂未开通该城市");
        }
        return city;
    }

    private List<JsonObject> buildingsOf(String cityId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : store.list("buildings")) {
            if (same(building, "cityId", cityId)) {
                found.add(building);
            }
        }
        return found;
    }

    /**
     * The record nearest to the request's lat/lng; the newest one when the position is unknown.
     */
    private static JsonObject nearest(List<JsonObject> records, JsonObject body) {
        if (decimal(body, "lat") == 0 && decimal(body, "lng") == 0) {
            List<JsonObject> newest = new ArrayList<>(records);
            Records.newestFirst(newest, "createTime");
            return newest.isEmpty() ? null : newest.get(0);
        }
        JsonObject nearest = null;
        for (JsonObject record : records) {
            if (nearest == null || meters(body, record) < meters(body, nearest)) {
                nearest = record;
            }
        }
        return nearest;
    }

    private static double meters(JsonObject body, JsonObject record) {
        return Records.meters(decimal(body, "lat"), decimal(body, "lng"), decimal(record, "lat"), decimal(record, "lng"));
    }

    /**
     * Ads of the type for all cities or for the city, in their sort order.
     */
    private JsonArray ads(String adType, String cityId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject banner : store.list("banners")) {
            String own = text(banner, "cityId");
            if (same(banner, "adType", adType) && (own == null || cityId == null || same(banner, "cityId", cityId))) {
                found.add(banner);
            }
        }
        found.sort((a, b) -> Long.compare(number(a, "sort", 0), number(b, "sort", 0)));
        JsonArray answer = new JsonArray();
        for (JsonObject banner : found) {
            JsonObject ad = copy(banner, new JsonObject(), "headline", "linkUrl");
            ad.addProperty("picPath", server.baseUrl() + text(banner, "picPath"));
            answer.add(ad);
        }
        return answer;
    }

    /**
     * The recommendation feed of the city, newest first: buildings (type 1), listings (type 2),
     * news (type 3, for all cities) and running activities (type 4).
     */
    private List<JsonObject> feed(String cityId, JsonObject body) {
        List<JsonObject> feed = new ArrayList<>();
        for (JsonObject building : buildingsOf(cityId)) {
            JsonObject vo = building(building, body);
            vo.addProperty("type", 1);
            feed.add(item(1, "buildGroupVo", vo, building));
        }
        for (JsonObject house : store.list("houses")) {
            if (same(house, "cityId", cityId)) {
                JsonObject vo = copy(house, new JsonObject(), "id", "houseId", "type", "isRent", "name", "estateName",
                        "logo", "address", "content", "price", "uini", "totalPrice", "buildingType", "saleType",
                        "roomArea", "roomType", "tags", "activityTypeName", "accountId", "lat", "lng");
                vo.addProperty("distance", Records.distance(body, house));
                // the feed's screen takes the listing's type (1 home, 2 shop, 3 office) less one
                vo.addProperty("type", number(house, "type", 1) + 1);
                feed.add(item(2, "houseListVo", vo, house));
            }
        }
        for (JsonObject news : store.list("news")) {
            String own = text(news, "cityId");
            if (own == null || same(news, "cityId", cityId)) {
                JsonObject vo = copy(news, new JsonObject(), "id", "headline", "picPath", "picPath2", "picPath3",
                        "resource", "zhaiyao", "readNum", "shareNum");
                vo.addProperty("createDateFormat", Records.date(number(news, "createTime", 0), "yyyy-MM-dd"));
                feed.add(item(3, "newsVo", vo, news));
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject activity : store.list("activities")) {
            JsonObject building = store.find("buildings", "id", text(activity, "buildingGroupId"));
            long end = number(activity, "endDate", 0);
            if (building != null && same(building, "cityId", cityId) && end > now) {
                JsonObject vo = copy(activity, new JsonObject(), "id", "buildingGroupId", "title", "content",
                        "joinNum", "type", "phone");
                vo.addProperty("picPath", server.baseUrl() + text(activity, "picPath"));
                vo.addProperty("buildingGroupName", text(building, "name"));
                copy(building, vo, "address", "provinceName", "cityName", "districtName");
                vo.addProperty("price", number(building, "price", 0) + text(building, "uini"));
                // What the card shows as 剩余时间: the time left, in thousandths of a millisecond,
                // since the card divides it by 1000 before reading milliseconds.
                vo.addProperty("endDate", String.valueOf((end - now) * 1000));
                feed.add(item(4, "buildingGroupActivityVo", vo, activity));
            }
        }
        Records.newestFirst(feed, "createTime");
        for (JsonObject item : feed) {
            item.remove("createTime");
        }
        return feed;
    }

    private static JsonObject item(int type, String voName, JsonObject vo, JsonObject record) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add(voName, vo);
        item.add("createTime", record.get("createTime"));
        return item;
    }

    /**
     * A new building as the lists and cards read it.
     */
    static JsonObject building(JsonObject building, JsonObject body) {
        JsonObject item = copy(building, new JsonObject(), "id", "name", "logo", "tags", "price", "uini", "address",
                "areaAddress", "totalPrice", "buildingType", "saleType", "roomArea", "roomType", "content",
                "activityTypeName", "newsTitle", "attachType", "provinceName", "cityName", "districtName", "lat",
                "lng", "readNum", "developerId");
        item.addProperty("type", 1);
        item.addProperty("distance", Records.distance(body, building));
        return item;
    }

    private static boolean matches(JsonObject record, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = text(record, field);
            if (value != null && value.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }
}
