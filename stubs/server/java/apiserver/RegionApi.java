package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the API server stand-in (see ApiServer): the region lists of the region pickers. regions
 * records are provinces (parentId "0") and the cities under them (parentId: the province's id).
 */
class RegionApi {

    private final DataStore store;

    private RegionApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        RegionApi api = new RegionApi(server.store());
        server.handle("moreProvinceList", api::children);
        server.handle("moreCityList", api::children);
    }

    /**
     * The regions under parentId ("0": the provinces), in their order.
     */
    private JsonElement children(JsonObject body) {
        return Records.idsAndNames(store, "regions", "parentId", Records.required(body, "parentId", "请求有误"));
    }
}
