package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the intention house searches a broker saves
 * (searchRecords: accountId, cityIds, name, content, report, createDate, and the conditions that
 * getFindData reads, e.g. districtId, totalPrice, moduleType), listed and deleted.
 */
class IntentionApi {

    private final DataStore store;

    private IntentionApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        IntentionApi api = new IntentionApi(server.store());
        server.handle("searchRecordInsert", api::searchRecordInsert);
        server.handle("searchRecordHouse", api::searchRecordHouse);
        server.handle("deleteRecord", api::deleteRecord);
    }

    /**
     * Saves an intention search of accountId with its city, title, content and report choice.
     */
    private JsonElement searchRecordInsert(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject record = Records.copy(body, new JsonObject(), "cityIds", "name", "content", "report");
        record.addProperty("accountId", DataStore.text(account, "id"));
        record.addProperty("createDate", System.currentTimeMillis());
        store.add("searchRecords", record);
        return new JsonPrimitive(1);
    }

    /**
     * The intention searches of accountId, newest first, paged.
     */
    private JsonElement searchRecordHouse(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.list("searchRecords")) {
            if (same(record, "accountId", DataStore.text(account, "id"))) {
                records.add(record);
            }
        }
        Records.newestFirst(records, "createDate");
        return Records.array(Records.page(records, body, 20));
    }

    /**
     * Deletes the intention search "id" of accountId.
     */
    private JsonElement deleteRecord(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject record = store.find("searchRecords", "id", DataStore.text(body, "id"));
        if (record == null || !same(record, "accountId", DataStore.text(account, "id"))) {
            throw new ApiServer.Refused("该意向不存在");
        }
        store.list("searchRecords").remove(record);
        return new JsonPrimitive(1);
    }
}
