package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.BuildingSearchApi.ids;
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
     * narrowed by the keyword buildingGroupName, districtId and streetIds, lineId and stepIds, the
     * price range totalPrice (万) or eachPrice (元/月), the rooms moduleType, rentType (0: any) and
     * the moreIds options ("more" and areaRange); orderBy 2/3 by total price (in 元) up/down,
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
        List<String> streets = ids(text(body, "streetIds"));
        List<String> stations = stations(body);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.list("houses")) {
            if ((!market || flag(house, "shared") && !same(house, "accountId", text(body, "accountId")))
                    && (anyCity || cities.contains(text(house, "cityId")))
                    && flag(house, "isRent") == flag(body, "isRent")
                    && (keyword == null || text(house, "name").contains(keyword)
                    || text(house, "estateName").contains(keyword))
                    && (district == null || same(house, "areaAddress", text(district, "name")))
                    && (streets.isEmpty() || streets.contains(text(house, "streetId")))
                    && (stations == null || !Collections.disjoint(stations, ids(text(house, "stationIds"))))
                    && hasMore(house, ids(text(body, "moreIds")))
                    && inRange(value(house, "totalPrice"), text(body, "totalPrice"))
                    && inRange(yuan(house), text(body, "eachPrice"))
                    && (rooms == null || String.valueOf(text(house, "roomType")).startsWith(rooms.replace("及以上", "")))
                    && (rentType == null || "0".equals(rentType) || same(house, "rentType", rentType))) {
                found.add(house);
            }
        }
        Records.newestFirst(found, "createTime");
        long order = number(body, "orderBy", 1);
        if (order == 2 || order == 3) {
            found.sort((a, b) -> Double.compare(yuan(a), yuan(b)) * (order == 2 ? 1 : -1));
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
     * The filter groups of the lists: the districts and subway lines of the cities in cityIds (city
     * ids or region codes; each led by "不限"), then houseConditions.
     */
    private JsonElement secondHouseScreenInfo(JsonObject body) {
        List<String> cities = new ArrayList<>();
        for (String id : ids(text(body, "cityIds"))) {
            // a region code (310100, as the metro picker sends) stands for the city of that name
            JsonObject region = store.find("regions", "id", id);
            JsonObject city = region == null ? null : store.find("cities", "name", text(region, "name"));
            cities.add(city == null ? id : text(city, "id"));
        }
        JsonArray kinds = new JsonArray();
        kinds.add(BuildingSearchApi.areaKind(store, 1, "区域", "district", "city", cities));
        kinds.add(BuildingSearchApi.areaKind(store, 2, "地铁", "subway", "subway", cities));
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

    private List<String> stations(JsonObject body) {
        return BuildingSearchApi.stations(store, body);
    }

    /**
     * Whether the listing has every option of moreIds: a "more" option names a tag or its
     * decoration (精装), an areaRange option the range of its area.
     */
    private boolean hasMore(JsonObject house, List<String> optionIds) {
        for (JsonObject conditions : store.list("houseConditions")) {
            boolean area = same(conditions, "type", "areaRange");
            if (!area && !same(conditions, "type", "more")) {
                continue;
            }
            for (JsonElement option : conditions.getAsJsonArray("list")) {
                JsonArray choices = option.getAsJsonObject().getAsJsonArray("list");
                for (JsonElement choice : choices == null ? Collections.singletonList(option) : choices) {
                    String name = text(choice.getAsJsonObject(), "name");
                    if (optionIds.contains(text(choice.getAsJsonObject(), "id")) && !(area ? inRange(value(house, "roomArea"), name)
                            : String.valueOf(text(house, "tags")).contains(name) || same(house, "renovationName", name))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The total price in 元 ("1.2万/月": 12000, "4500元/月": 4500, "765万": 7650000). */
    static double yuan(JsonObject house) {
        return value(house, "totalPrice") * (String.valueOf(text(house, "totalPrice")).contains("万") ? 10000 : 1);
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
