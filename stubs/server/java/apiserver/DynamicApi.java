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
 * Part of the API server stand-in (see ApiServer): the posts about one listing or building (the
 * dynamics list that the listing and building details open) and liking one of them. The posts
 * are FindApi's dynamics records, answered in the feed's form.
 */
class DynamicApi {

    private final DataStore store;
    private final FindApi find;

    private DynamicApi(DataStore store) {
        this.store = store;
        this.find = new FindApi(store);
    }

    static void register(ApiServer server) {
        DynamicApi api = new DynamicApi(server.store());
        server.handle("getDynamicById", api::getDynamicById);
        server.handle("addLikes", api::addLikes);
    }

    /**
     * The posts about listing id (infoType 2) or building id (no infoType), newest first, paged by
     * pageNo/pageSize, as {"userDynamics": [...]}; likeStatus is accountId's.
     */
    private JsonElement getDynamicById(JsonObject body) {
        String field = number(body, "infoType", 0) == 2 ? "releaseId" : "buildingGroupId";
        String id = Records.required(body, "id", "缺少楼盘或房源");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("dynamics")) {
            if (same(post, field, id)) {
                posts.add(post);
            }
        }
        Records.newestFirst(posts, "createTime");
        JsonArray userDynamics = new JsonArray();
        for (JsonObject post : Records.page(posts, body, 10)) {
            userDynamics.add(find.post(post, text(body, "accountId")));
        }
        JsonObject answer = new JsonObject();
        answer.add("userDynamics", userDynamics);
        return answer;
    }

    /**
     * accountId likes post targetId (targetType 1), or takes the like back: 1 when it is now
     * liked, else 0.
     */
    private JsonElement addLikes(JsonObject body) {
        return new JsonPrimitive(Integer.parseInt(find.newAddLikes(body).getAsString()));
    }
}
