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
 * Part of the API server stand-in (see ApiServer): the lists that the home tab leads to, i.e. the
 * city picker's cities, the search screen's hot tags, the hot activities, the headlines by
 * category and the second-hand picks.
 * <p>
 * cities may be hot; buildingTags belong to a city by cityId; activities belong to a building
 * (whose city is theirs), have a type (with its typeName) and end at endDate; news belong to one
 * city by cityId (none: all cities) and to a category by typeId; houses are listings of a city
 * (isRent false: second-hand).
 */
class HomeListsApi {

    private final ApiServer server;
    private final DataStore store;

    private HomeListsApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(ApiServer server) {
        HomeListsApi api = new HomeListsApi(server);
        server.handle("getCityItemData", api::getCityItemData);
        server.handle("getBuildingTags", api::getBuildingTags);
        server.handle("getReActivityData", api::getReActivityData);
        server.handle("getReNewsHeadData", api::getReNewsHeadData);
        server.handle("homePageSecondHouseData", api::homePageSecondHouseData);
    }

    /**
     * Every open city (cityList) and the hot ones (hotCity).
     */
    private JsonElement getCityItemData(JsonObject body) {
        JsonArray cities = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonObject city : store.list("cities")) {
            JsonObject item = copy(city, new JsonObject(), "id", "name");
            cities.add(item);
            if (flag(city, "hot")) {
                hot.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("cityList", cities);
        answer.add("hotCity", hot);
        return answer;
    }

    /**
     * The hot search tags of city cityId (of every city when it is 0 or absent), in their order.
     */
    private JsonElement getBuildingTags(JsonObject body) {
        String cityId = text(body, "cityId");
        boolean anyCity = number(body, "cityId", 0) == 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tag : store.list("buildingTags")) {
            if (anyCity || same(tag, "cityId", cityId)) {
                found.add(tag);
            }
        }
        found.sort((a, b) -> Long.compare(number(a, "sort", 0), number(b, "sort", 0)));
        JsonArray answer = new JsonArray();
        for (JsonObject tag : found) {
            answer.add(copy(tag, new JsonObject(), "id", "tagName"));
        }
        return answer;
    }

    /**
     * The running activities of city cityId, of building buildingGroupId when given, of type
     * typeId when given; newest first, paged by pageNo/pageSize.
     */
    private JsonElement getReActivityData(JsonObject body) {
        String buildingId = text(body, "buildingGroupId");
        String typeId = text(body, "typeId");
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : store.list("activities")) {
            JsonObject building = store.find("buildings", "id", text(activity, "buildingGroupId"));
            if (building != null && same(building, "cityId", text(body, "cityId"))
                    && number(activity, "endDate", 0) > now
                    && (buildingId == null || same(activity, "buildingGroupId", buildingId))
                    && (typeId == null || same(activity, "type", typeId))) {
                found.add(activity);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject activity : Records.page(found, body, 10)) {
            answer.add(activity(server, activity, store.find("buildings", "id", text(activity, "buildingGroupId"))));
        }
        return answer;
    }

    /** An activity of building as its rows and the building's card read it. */
    static JsonObject activity(ApiServer server, JsonObject activity, JsonObject building) {
        JsonObject item = copy(activity, new JsonObject(), "id", "buildingGroupId", "title", "content", "joinNum");
        item.addProperty("picPath", server.baseUrl() + text(activity, "picPath"));
        item.addProperty("buildingGroupName", text(building, "name"));
        item.addProperty("type", text(activity, "typeName"));
        item.addProperty("service", text(activity, "phone"));
        item.addProperty("endDate", number(activity, "endDate", 0));
        return item;
    }

    /**
     * Headlines, newest first: of city cityId only when it is given, of category typeId when it is
     * given; paged by pageNo/pageSize.
     */
    private JsonElement getReNewsHeadData(JsonObject body) {
        String cityId = text(body, "cityId");
        String typeId = text(body, "typeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.list("news")) {
            if ((cityId == null || same(news, "cityId", cityId)) && (typeId == null || same(news, "typeId", typeId))) {
                found.add(news);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject news : Records.page(found, body, 20)) {
            JsonObject item = copy(news, new JsonObject(), "id", "headline", "picPath", "picPath2", "picPath3",
                    "resource", "zhaiyao", "readNum", "shareNum");
            item.addProperty("createDateFormat", Records.date(number(news, "createTime", 0), "yyyy-MM-dd"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The second-hand listings of city cityId (or of the city named cityName), nearest to lat/lng
     * first (newest first when the position is unknown), paged by pageNo/pageSize, as the home
     * page's picks (todayCommendList).
     */
    private JsonElement homePageSecondHouseData(JsonObject body) {
        String cityId = text(body, "cityId");
        if (number(body, "cityId", 0) == 0) {
            JsonObject city = store.find("cities", "name", text(body, "cityName"));
            if (city == null) {
                throw new ApiServer.Refused("暂未开通该城市");
            }
            cityId = text(city, "id");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.list("houses")) {
            if (same(house, "cityId", cityId) && !flag(house, "isRent")) {
                found.add(house);
            }
        }
        Records.newestFirst(found, "createTime");
        if (decimal(body, "lat") != 0 || decimal(body, "lng") != 0) {
            found.sort((a, b) -> Double.compare(
                    Records.meters(decimal(body, "lat"), decimal(body, "lng"), decimal(a, "lat"), decimal(a, "lng")),
                    Records.meters(decimal(body, "lat"), decimal(body, "lng"), decimal(b, "lat"), decimal(b, "lng"))));
        }
        JsonArray picks = new JsonArray();
        for (JsonObject house : Records.page(found, body, 10)) {
            JsonObject item = copy(house, new JsonObject(), "id", "houseId", "type", "name", "logo", "tags", "price",
                    "areaAddress", "totalPrice", "buildingType", "saleType", "roomArea", "roomType",
                    "activityTypeName");
            item.addProperty("distance", Records.distance(body, house));
            picks.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cityId", Integer.parseInt(cityId));
        answer.add("todayCommendList", picks);
        return answer;
    }
}
