package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the notices tab, i.e. the account's messages
 * by kind, marking one read, answering a friend request or an invitation to serve a company, and
 * the account's chat groups.
 * <p>
 * messages records (also counted by AccountApi.getMessageNum, by kind) carry mediaType 1 report,
 * 2 group chat, 3 building dynamics, 4 building recommendation, 5 subscription, 6 customer
 * dynamics, 7 system; read is true once read. A friend request has action "friend" and the
 * asking account in createId; an invitation to serve a company has action "joinService" and the
 * company in companyId; both get status once answered. friends records hold the accepted
 * friendships. chatGroups records list their members (memberIds) and each member's unread count
 * (unread, by account id).
 */
class NoticeApi {

    private final DataStore store;

    private NoticeApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        NoticeApi api = new NoticeApi(server.store());
        server.handle("getMsnList", api::getMsnList);
        server.handle("readMsn", api::readMsn);
        server.handle("friendOperate", api::friendOperate);
        server.handle("joinService", api::joinService);
        server.handle("getChatList", api::getChatList);
    }

    /**
     * accountId's messages of mediaType (0 or none: every kind), newest first, paged by
     * pageNo/pageSize; solve is true once read.
     */
    private JsonElement getMsnList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        long mediaType = number(body, "mediaType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : store.list("messages")) {
            if (same(message, "accountId", text(account, "id"))
                    && (mediaType == 0 || number(message, "mediaType", 0) == mediaType)) {
                found.add(message);
            }
        }
        Records.newestFirst(found, "createDate");
        JsonArray answer = new JsonArray();
        for (JsonObject message : Records.page(found, body, 20)) {
            JsonObject item = copy(message, new JsonObject(), "id", "mediaId", "title", "content", "mediaUrl",
                    "createId");
            item.addProperty("mediaType", String.valueOf(number(message, "mediaType", 7)));
            item.addProperty("createTime", String.valueOf(number(message, "createDate", 0)));
            item.addProperty("solve", flag(message, "read"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * Marks message "id" of accountId read.
     */
    private JsonElement readMsn(JsonObject body) {
        JsonObject message = message(body);
        message.addProperty("read", true);
        return null;
    }

    /**
     * Answers friend request "id" of accountId: status 2 accepts (the two become friends), 3
     * declines.
     */
    private JsonElement friendOperate(JsonObject body) {
        JsonObject message = message(body);
        if (!"friend".equals(text(message, "action"))) {
            throw new ApiServer.Refused("该消息不是好友申请");
        }
        if (text(message, "status") != null) {
            throw new ApiServer.Refused("该申请已处理");
        }
        String status = text(body, "status");
        if (!"2".equals(status) && !"3".equals(status)) {
            throw new ApiServer.Refused("操作有误");
        }
        if ("2".equals(status)) {
            JsonObject asker = store.find("accounts", "id", text(message, "createId"));
            if (asker == null) {
                throw new ApiServer.Refused("申请人不存在");
            }
            JsonObject friend = new JsonObject();
            friend.add("accountId", message.get("accountId"));
            friend.add("friendId", asker.get("id"));
            friend.addProperty("createTime", System.currentTimeMillis());
            store.add("friends", friend);
        }
        message.addProperty("status", Integer.parseInt(status));
        message.addProperty("read", true);
        return null;
    }

    /**
     * accountId (its token in content) accepts invitation "id" to serve a company: the account
     * joins the company as its service account. Answers the company's name.
     */
    private JsonElement joinService(JsonObject body) {
        Records.session(store, body, "accountId", "content");
        JsonObject message = message(body);
        if (!"joinService".equals(text(message, "action"))) {
            throw new ApiServer.Refused("该消息不是服务邀请");
        }
        if (text(message, "status") != null) {
            throw new ApiServer.Refused("该邀请已处理");
        }
        JsonObject company = store.find("companies", "id", text(message, "companyId"));
        if (company == null) {
            throw new ApiServer.Refused("公司不存在");
        }
        JsonObject account = store.find("accounts", "id", text(body, "accountId"));
        String own = text(account, "companyId");
        if (own != null && !own.equals(text(company, "id"))) {
            throw new ApiServer.Refused("您已加入其他公司");
        }
        account.add("companyId", company.get("id"));
        account.addProperty("service", true);
        message.addProperty("status", 2);
        message.addProperty("read", true);
        return new JsonPrimitive(String.valueOf(text(company, "companyname")));
    }

    /**
     * The chat groups that accountId is in, the name containing groupName if given, in their sort
     * order and then by latest message; paged by pageNo/pageSize.
     */
    private JsonElement getChatList(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String id = text(account, "id");
        String groupName = text(body, "groupName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : store.list("chatGroups")) {
            String name = text(group, "groupName");
            if (member(group, id) && (groupName == null || groupName.isEmpty()
                    || (name != null && name.contains(groupName)))) {
                found.add(group);
            }
        }
        found.sort((a, b) -> {
            int bySort = Long.compare(number(a, "sort", Long.MAX_VALUE), number(b, "sort", Long.MAX_VALUE));
            return bySort != 0 ? bySort : Long.compare(number(b, "lastMsnDate", 0), number(a, "lastMsnDate", 0));
        });
        JsonArray answer = new JsonArray();
        for (JsonObject group : Records.page(found, body, 10)) {
            JsonObject item = copy(group, new JsonObject(), "id", "groupName", "groupType", "buildingGroupId",
                    "description", "picPath", "reportId", "lastMsn", "lastMsnDate", "sort", "canJoin");
            int members = group.getAsJsonArray("memberIds").size();
            item.addProperty("memberNum", members);
            item.addProperty("joinNum", members);
            JsonObject unread = group.has("unread") ? group.getAsJsonObject("unread") : new JsonObject();
            item.addProperty("unReadNum", unread.has(id) ? unread.get(id).getAsLong() : 0);
            answer.add(item);
        }
        return answer;
    }

    private JsonObject message(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject message = store.find("messages", "id", text(body, "id"));
        if (message == null || !same(message, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("消息不存在");
        }
        return message;
    }

    static boolean member(JsonObject group, String accountId) {
        for (JsonElement member : group.getAsJsonArray("memberIds")) {
            if (member.getAsString().equals(accountId)) {
                return true;
            }
        }
        return false;
    }
}
