package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apiserver.DataStore.text;
import static apiserver.Records.decimal;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the new-building search, i.e. its filter
 * options and the buildings that pass the chosen filters.
 * <p>
 * buildingAreas records are a city's districts (kind "district", parts: its business areas) and
 * subway lines (kind "subway", parts: its stations); a building names its districtId, streetId and
 * the stationIds near it. buildingConditions records are the other filter groups as the app reads
 * them (type price, modelType, more, orderBy): a price kind names the request field it comes in
 * (type) and the building field it limits (field), its ranges are written as their names say
 * ("400-600万", "400万以下", "600万以上"); a house type is a room count ("2室", "5室及以上")
 * matched against the building's roomType ("2-3室"); a "more" option matches the buildings whose
 * field named by its groupCode holds the option's name (several options of one group: any of
 * them, of several groups: all); an order names the field it sorts by.
 */
class BuildingSearchApi {

    private static final Pattern RANGE = Pattern.compile("(\\d+)(?:-(\\d+))?");

    private final DataStore store;

    private BuildingSearchApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        BuildingSearchApi api = new BuildingSearchApi(server.store());
        server.handle("moreConditions", api::moreConditions);
        server.handle("getFindData", api::getFindData);
    }

    /**
     * The filter groups for the cities in cityIds: their districts and subway lines (each led by
     * a "不限" choice), then the groups of buildingConditions.
     */
    private JsonElement moreConditions(JsonObject body) {
        List<String> cities = ids(text(body, "cityIds"));
        JsonArray areaKinds = new JsonArray();
        areaKinds.add(areaKind(store, 1, "区域", "district", "city", cities));
        areaKinds.add(areaKind(store, 2, "地铁", "subway", "subway", cities));
        JsonObject district = new JsonObject();
        district.addProperty("type", "district");
        district.add("list", areaKinds);
        JsonArray answer = new JsonArray();
        answer.add(district);
        for (JsonObject group : store.list("buildingConditions")) {
            answer.add(group);
        }
        return answer;
    }

    static JsonObject areaKind(DataStore store, int id, String name, String kind, String type, List<String> cities) {
        JsonArray list = new JsonArray();
        JsonObject any = new JsonObject();
        any.addProperty("id", 0);
        any.addProperty("name", "不限");
        any.add("child", new JsonArray());
        list.add(any);
        for (JsonObject area : store.list("buildingAreas")) {
            if (same(area, "kind", kind) && (cities.isEmpty() || cities.contains(text(area, "cityId")))) {
                JsonObject item = Records.copy(area, new JsonObject(), "id", "name");
                item.add("child", area.get("parts"));
                list.add(item);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("type", type);
        group.add("list", list);
        return group;
    }

    /**
     * The buildings of the cities in cityIds (none or "0": all cities) that pass the request's
     * filters: districtId and streetIds, lineId and stepIds, the price kinds, moduleType, moreIds
     * and buildingGroupName (a part of the name or address); in the order orderBy names, paged by
     * pageNo/pageSize.
     */
    private JsonElement getFindData(JsonObject body) {
        List<String> cities = ids(text(body, "cityIds"));
        List<String> streets = ids(text(body, "streetIds"));
        List<String> stations = stations(store, body);
        String districtId = text(body, "districtId");
        boolean oneDistrict = districtId != null && !ids(districtId).isEmpty();
        String keyword = text(body, "buildingGroupName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : store.list("buildings")) {
            if ((cities.isEmpty() || cities.contains(text(building, "cityId")))
                    && (!oneDistrict || same(building, "districtId", districtId))
                    && (streets.isEmpty() || streets.contains(text(building, "streetId")))
                    && (stations == null || anyOf(ids(text(building, "stationIds")), stations))
                    && inPriceRanges(building, body) && hasRooms(building, text(body, "moduleType"))
                    && hasMore(building, ids(text(body, "moreIds")))
                    && (keyword == null || keyword.trim().isEmpty() || contains(building, "name", keyword)
                    || contains(building, "address", keyword))) {
                found.add(building);
            }
        }
        found.sort(order(body));
        JsonArray answer = new JsonArray();
        for (JsonObject building : Records.page(found, body, 20)) {
            answer.add(HomeApi.building(building, body));
        }
        return answer;
    }

    /**
     * The stations asked for: those in stepIds, else all of line lineId; null when neither.
     */
    static List<String> stations(DataStore store, JsonObject body) {
        List<String> steps = ids(text(body, "stepIds"));
        if (!steps.isEmpty()) {
            return steps;
        }
        JsonObject line = number(body, "lineId", 0) > 0 ? store.find("buildingAreas", "id", text(body, "lineId")) : null;
        if (line == null) {
            return null;
        }
        List<String> all = new ArrayList<>();
        for (JsonElement part : line.getAsJsonArray("parts")) {
            all.add(text(part.getAsJsonObject(), "id"));
        }
        return all;
    }

    private boolean inPriceRanges(JsonObject building, JsonObject body) {
        for (JsonObject kind : group("price")) {
            String range = text(body, text(kind, "type"));
            Matcher m = RANGE.matcher(range == null ? "" : range);
            if (m.find()) {
                double value = decimal(building, text(kind, "field"));
                double low = Double.parseDouble(m.group(1));
                if (range.contains("以下") ? value >= low : value < low) {
                    return false;
                }
                if (m.group(2) != null && value >= Double.parseDouble(m.group(2))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether the building's roomType ("2-3室") has one of the room counts in the comma-separated
     * house types ("2室,5室及以上").
     */
    private static boolean hasRooms(JsonObject building, String types) {
        List<Integer> rooms = new ArrayList<>();
        Matcher own = RANGE.matcher(String.valueOf(text(building, "roomType")));
        if (own.find()) {
            int from = Integer.parseInt(own.group(1));
            int to = own.group(2) == null ? from : Integer.parseInt(own.group(2));
            for (int n = from; n <= to; n++) {
                rooms.add(n);
            }
        }
        boolean any = true;
        for (String type : types == null ? new String[0] : types.split(",")) {
            Matcher m = RANGE.matcher(type);
            if (m.find()) {
                int n = Integer.parseInt(m.group(1));
                any = false;
                for (int room : rooms) {
                    if (room == n || (type.contains("以上") && room > n)) {
                        return true;
                    }
                }
            }
        }
        return any;
    }

    /**
     * Whether the building has the chosen "more" options: any of each group, every group.
     */
    private boolean hasMore(JsonObject building, List<String> optionIds) {
        Map<String, List<String>> names = new HashMap<>();
        for (JsonObject kind : group("more")) {
            for (JsonElement option : kind.getAsJsonArray("list")) {
                JsonObject each = option.getAsJsonObject();
                if (optionIds.contains(text(each, "id"))) {
                    names.computeIfAbsent(text(each, "groupCode"), code -> new ArrayList<>()).add(text(each, "name"));
                }
            }
        }
        for (Map.Entry<String, List<String>> chosen : names.entrySet()) {
            String own = text(building, chosen.getKey());
            if (own == null || !anyOf(Arrays.asList(own.split("-")), chosen.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The order of the orderBy option the request names (the first option when it names none).
     */
    private Comparator<JsonObject> order(JsonObject body) {
        List<JsonObject> orders = group("orderBy");
        JsonObject chosen = orders.isEmpty() ? new JsonObject() : orders.get(0);
        for (JsonObject each : orders) {
            if (same(each, "id", text(body, "orderBy"))) {
                chosen = each;
            }
        }
        String field = String.valueOf(text(chosen, "field"));
        Comparator<JsonObject> order = "distance".equals(field)
                ? Comparator.comparingDouble(b -> Records.meters(decimal(body, "lat"), decimal(body, "lng"),
                decimal(b, "lat"), decimal(b, "lng")))
                : Comparator.comparingDouble(b -> decimal(b, field));
        return DataStore.flag(chosen, "descending") ? order.reversed() : order;
    }

    /**
     * The options of the buildingConditions group of that type.
     */
    private List<JsonObject> group(String type) {
        List<JsonObject> options = new ArrayList<>();
        JsonObject group = store.find("buildingConditions", "type", type);
        if (group != null) {
            for (JsonElement option : group.getAsJsonArray("list")) {
                options.add(option.getAsJsonObject());
            }
        }
        return options;
    }

    /**
     * The ids in a comma-separated list, "0" (none) left out.
     */
    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty() && !"0".equals(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static boolean anyOf(List<String> own, List<String> wanted) {
        for (String each : own) {
            if (wanted.contains(each.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonObject record, String field, String keyword) {
        String value = text(record, field);
        return value != null && value.contains(keyword.trim());
    }
}
