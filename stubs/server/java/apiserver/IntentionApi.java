package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the API server stand-in (see ApiServer): the intention house searches a broker saves
 * (searchRecords: accountId, cityIds, name, content, report, createDate).
 */
class IntentionApi {

    private final DataStore store;

    private IntentionApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        IntentionApi api = new IntentionApi(server.store());
        server.handle("searchRecordInsert", api::searchRecordInsert);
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
}
