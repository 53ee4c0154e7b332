package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): the posters that invite people to find a house
 * through the broker ("invitePosters": picture, the text shown under it and the text to copy).
 * Only shown posters are listed, in their sort order; a picture under files/ is answered with the
 * stand-in's own address.
 */
class InviteApi {

    private final ApiServer server;

    private InviteApi(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        server.handle("getInvitePosterList", new InviteApi(server)::getInvitePosterList);
    }

    private JsonElement getInvitePosterList(JsonObject body) {
        Records.session(server.store(), body, "accountId", "loginToken");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject poster : server.store().list("invitePosters")) {
            if (DataStore.flag(poster, "isShow")) {
                shown.add(poster);
            }
        }
        shown.sort(Comparator.comparingLong(poster -> Records.number(poster, "sort", 0)));
        JsonArray answer = new JsonArray();
        for (JsonObject poster : shown) {
            JsonObject row = poster.deepCopy();
            String picture = text(poster, "picPath");
            if (picture != null && picture.startsWith("files/")) {
                row.addProperty("picPath", server.baseUrl() + picture);
            }
            answer.add(row);
        }
        return answer;
    }
}
