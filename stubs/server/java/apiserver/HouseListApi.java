package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the second-hand, shop, office and rental
 * listings (houses, isRent true: rental) and their filter groups (houseConditions, with the
 * districts of buildingAreas).
 */
class HouseListApi {

    private static final Pattern RANGE = Pattern.compile("(\\d+(?:\\.\\d+)?)(?:-(\\d+(?:\\.\\d+)?))?");

    private final DataStore store;

    private HouseListApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        HouseListApi api = new HouseListApi(server.store());
        server.handle("getHouseList", body -> api.getHouseList(body, false));
        server.handle("getShareHouseList", body -> api.getHouseList(body, true));
        server.handle("secondHouseScreenInfo", api::secondHouseScreenInfo);
    }

    /**
     * The listings of the cities in cityIds (none or 0: all), for sale or for rent (isRent),
     * narrowed by the keyword buildingGroupName, districtId, the price range totalPrice (万) or
     * eachPrice (元/月), the rooms moduleType and rentType (0: any); orderBy 2/3 by total price up/down,
     * else newest first; paged by pageNo/pageSize. In the shared-house market (market): those that
     * other brokers than accountId shared, each named by its release id as houseId.
     */
    private JsonElement getHouseList(JsonObject body, boolean market) {
        List<String> cities = Arrays.asList(String.valueOf(text(body, "cityIds")).split(","));
        boolean anyCity = number(body, "cityIds", 0) == 0;
        String keyword = text(body, "buildingGroupName");
        JsonObject district = store.find("buildingAreas", "id", text(body, "districtId"));
        String rooms = text(body, "moduleType");
        String rentType = text(body, "rentType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.list("houses")) {
            if ((!market || flag(house, "shared") && !same(house, "accountId", text(body, "accountId")))
                    && (anyCity || cities.contains(text(house, "cityId")))
                    && flag(house, "isRent") == flag(body, "isRent")
                    && (keyword == null || text(house, "name").contains(keyword)
                    || text(house, "estateName").contains(keyword))
                    && (district == null || same(house, "areaAddress", text(district, "name")))
                    && inRange(value(house, "totalPrice"), text(body, "totalPrice"))
                    && inRange(value(house, "price"), text(body, "eachPrice"))
                    && (rooms == null || text(house, "roomType").startsWith(rooms.replace("及以上", "")))
                    && (rentType == null || "0".equals(rentType) || same(house, "rentType", rentType))) {
                found.add(house);
            }
        }
        Records.newestFirst(found, "createTime");
        long order = number(body, "orderBy", 1);
        if (order == 2 || order == 3) {
            found.sort((a, b) -> Double.compare(value(a, "totalPrice"), value(b, "totalPrice")) * (order == 2 ? 1 : -1));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject house : Records.page(found, body, 10)) {
            JsonObject item = copy(house, new JsonObject(), "id", "houseId", "type", "name", "estateName", "logo",
                    "tags", "price", "uini", "totalPrice", "buildingType", "saleType", "rentType", "address",
                    "content", "activityTypeName", "accountId", "lat", "lng");
            item.addProperty("releaseId", text(house, "id"));
            // the lists' screens take the listing's type (1 home, 2 shop, 3 office) less one
            item.addProperty("type", number(house, "type", 1) + 1);
            if (market) {
                item.addProperty("houseId", text(house, "id"));
            }
            item.addProperty("distance", Records.distance(body, house));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The filter groups of the lists: the districts of the cities in cityIds (led by "不限"), then
     * houseConditions.
     */
    private JsonElement secondHouseScreenInfo(JsonObject body) {
        List<String> cities = Arrays.asList(String.valueOf(text(body, "cityIds")).split(","));
        JsonArray districts = new JsonArray();
        JsonObject any = new JsonObject();
        any.addProperty("id", 0);
        any.addProperty("name", "不限");
        any.add("child", new JsonArray());
        districts.add(any);
        for (JsonObject area : store.list("buildingAreas")) {
            if (same(area, "kind", "district") && cities.contains(text(area, "cityId"))) {
                JsonObject item = copy(area, new JsonObject(), "id", "name");
                item.add("child", area.get("parts"));
                districts.add(item);
            }
        }
        JsonObject kind = new JsonObject();
        kind.addProperty("id", 1);
        kind.addProperty("name", "区域");
        kind.addProperty("type", "city");
        kind.add("list", districts);
        JsonArray kinds = new JsonArray();
        kinds.add(kind);
        JsonObject group = new JsonObject();
        group.addProperty("type", "district");
        group.add("list", kinds);
        JsonArray answer = new JsonArray();
        answer.add(group);
        for (JsonObject conditions : store.list("houseConditions")) {
            answer.add(conditions);
        }
        return answer;
    }

    /** The first number of the field ("765万": 765). */
    private static double value(JsonObject house, String field) {
        Matcher m = RANGE.matcher(String.valueOf(text(house, field)));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** Whether value lies in the range ("400万以下", "400-800万", "800万以上"; none: any). */
    private static boolean inRange(double value, String range) {
        Matcher m = RANGE.matcher(range == null ? "" : range);
        if (!m.find()) {
            return true;
        }
        double low = Double.parseDouble(m.group(1));
        if (range.contains("以下")) {
            return value < low;
        }
        return value >= low && (m.group(2) == null || value < Double.parseDouble(m.group(2)));
    }
}
