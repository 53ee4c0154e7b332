package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static apiserver.DataStore.text;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the public dynamics of a city, i.e. the posts
 * (FindApi's dynamics records) about a building (buildingGroupId) or a listing (releaseId) of city
 * cityId, narrowed to the district districtId and its street streetId (the buildings' places; "0"
 * is any) and to the building types in buildingType (names, comma-separated); newest first, paged;
 * with the city's districts and their streets, the building types of its buildings (each list led
 * by 不限, id 0) and the banners of the
 * dynamics page (banners of adType AGENTDYNAMIC) to filter and head the list.
 */
class PublicDynamicsApi {

    private final ApiServer server;
    private final DataStore store;
    private final FindApi find;

    private PublicDynamicsApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.find = new FindApi(store);
    }

    static void register(ApiServer server) {
        server.handle("getPublicDynamics", new PublicDynamicsApi(server)::getPublicDynamics);
    }

    private JsonElement getPublicDynamics(JsonObject body) {
        String cityId = text(body, "cityId");
        String types = text(body, "buildingType");
        List<String> wanted = types == null ? new ArrayList<>() : Arrays.asList(types.split(","));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("dynamics")) {
            JsonObject place = store.find("buildings", "id", text(post, "buildingGroupId"));
            if (place == null) {
                place = store.find("houses", "id", text(post, "releaseId"));
            }
            if (place != null && same(place, "cityId", cityId)
                    && (any(body, "districtId") || same(place, "districtId", text(body, "districtId")))
                    && (any(body, "streetId") || same(place, "streetId", text(body, "streetId")))
                    && (wanted.isEmpty() || !Collections.disjoint(wanted,
                    Arrays.asList(text(place, "buildingType").split("-"))))) {
                posts.add(post);
            }
        }
        Records.newestFirst(posts, "createTime");
        JsonArray userDynamics = new JsonArray();
        for (JsonObject post : Records.page(posts, body, 10)) {
            userDynamics.add(find.post(post, text(body, "accountId")));
        }
        JsonObject dynamicList = new JsonObject();
        dynamicList.add("userDynamics", userDynamics);

        JsonArray districts = new JsonArray();
        districts.add(unlimited());
        districts.get(0).getAsJsonObject().add("child", new JsonArray());
        for (JsonObject area : store.list("buildingAreas")) {
            if (same(area, "kind", "district") && same(area, "cityId", cityId)) {
                JsonObject district = Records.copy(area, new JsonObject(), "id", "name");
                district.add("child", area.get("parts"));
                districts.add(district);
            }
        }
        Set<String> typeNames = new LinkedHashSet<>();
        for (JsonObject building : store.list("buildings")) {
            if (same(building, "cityId", cityId) && text(building, "buildingType") != null) {
                typeNames.addAll(Arrays.asList(text(building, "buildingType").split("-")));
            }
        }
        JsonArray buildTypes = new JsonArray();
        buildTypes.add(unlimited());
        for (String name : typeNames) {
            JsonObject type = new JsonObject();
            type.addProperty("id", buildTypes.size());
            type.addProperty("name", name);
            buildTypes.add(type);
        }
        JsonArray ads = new JsonArray();
        for (JsonObject banner : store.list("banners")) {
            if (same(banner, "adType", "AGENTDYNAMIC") && (text(banner, "cityId") == null || same(banner, "cityId", cityId))) {
                JsonObject ad = Records.copy(banner, new JsonObject(), "headline", "linkUrl");
                ad.addProperty("picPath", server.baseUrl() + text(banner, "picPath"));
                ads.add(ad);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("dynamicList", dynamicList);
        answer.add("districts", districts);
        answer.add("buildTypes", buildTypes);
        answer.add("adsList", ads);
        return answer;
    }

    /** No place filter: the field left out, or "0" (the menus' first choice, 不限). */
    private static boolean any(JsonObject body, String field) {
        return !body.has(field) || "0".equals(text(body, field));
    }

    private static JsonObject unlimited() {
        JsonObject any = new JsonObject();
        any.addProperty("id", 0);
        any.addProperty("name", "不限");
        return any;
    }
}
