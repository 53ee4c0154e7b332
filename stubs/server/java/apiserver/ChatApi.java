package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): chat, i.e. a conversation's history, sending
 * a message (over HTTP here, over the chat socket in ChatSocket), the account's conversations,
 * the company forum and its notices, and the account's quick replies.
 * <p>
 * A conversation is a chatGroups record (see NoticeApi): groupType 1 building group (its building
 * in buildingGroupId), 2 company group (its company in companyId), 3 private chat of the two
 * accounts in memberIds (made on first use), 4 a report's chat (its report in reportId, its
 * brokers in memberIds); or a forums record, the forum of the company in
 * companyId, open to its accounts (ids apart from the chat groups'). chatMessages records
 * belong to a conversation by groupId and hold what the app sends: targetType (1 text, 2 picture,
 * 3 voice, 4 video, 5 building, 6 location, 7 second-hand listing, 8 rental), content, picPath,
 * times, the card's fields and createDate. bbsNews records are a company's forum notices.
 * quickReplies records are an account's own (accountId) or, without one, the system's phrases.
 * <p>
 * Also what the chat screens' listing picker lists, i.e. the buildings that the account's company
 * has a contract for (contracts records: companyId, buildingGroupId) and the listings (houses)
 * that the account manages; and the follow-up records (followRecords) written on a listing
 * (houseId) or a customer (customerId).
 */
class ChatApi {

    static final int PRIVATE = 3;

    private static final String[] MESSAGE_FIELDS = {"id", "accountId", "targetType", "targetId", "picPath",
            "content", "description", "createDate", "lng", "lat", "houseType", "videoPath", "address", "saleType",
            "times", "price", "name", "uini", "totalPrice"};

    private final DataStore store;
    private ChatSocket socket;

    private ChatApi(DataStore store) {
        this.store = store;
    }

    static ChatApi register(ApiServer server) {
        ChatApi api = new ChatApi(server.store());
        server.handle("getChatMsnList", body -> api.history(body, api.conversation(
                Records.session(api.store, body, "accountId", "loginToken"), body)));
        server.handle("getCompanyMsnList", body -> api.history(body, api.conversation(
                Records.account(api.store, body, "accountId"), body)));
        server.handle("getGroupMsnList", body -> api.history(body, api.conversation(
                Records.account(api.store, body, "accountId"), body)));
        server.handle("getBBSList", body -> api.history(body, api.forum(
                Records.session(api.store, body, "accountId", "loginToken"))));
        server.handle("chatSendMsn", api::chatSendMsn);
        server.handle("getBBSNewsList", api::getBBSNewsList);
        server.handle("getMyChatList", api::getMyChatList);
        server.handle("getGroupTempList", body -> api.replies(text(Records.account(api.store, body, "accountId"), "id")));
        server.handle("getSystemTempList", body -> api.replies(null));
        server.handle("addGroupTemp", api::addGroupTemp);
        server.handle("updateGroupTemp", api::updateGroupTemp);
        server.handle("deleteGroupTemp", body -> {
            api.store.list("quickReplies").remove(api.ownReply(body));
            return null;
        });
        server.handle("getContractBuildings", api::getContractBuildings);
        server.handle("getHouseManageList", api::getHouseManageList);
        server.handle("uploadFollowRecords", body -> api.follow(body, "houseId"));
        server.handle("uploadFollowRecords1", body -> api.follow(body, "customerId"));
        return api;
    }

    void socket(ChatSocket socket) {
        this.socket = socket;
    }

    /**
     * The conversation that the request names for the account: groupId, else the private chat
     * with otherAccountId, else the group of building bulidingGroupId, else the account's company
     * group.
     */
    private JsonObject conversation(JsonObject account, JsonObject body) {
        String id = text(account, "id");
        if (number(body, "groupId", 0) != 0) {
            JsonObject group = store.find("chatGroups", "id", text(body, "groupId"));
            if (group == null || !NoticeApi.member(group, id)) {
                throw new ApiServer.Refused("会话不存在");
            }
            return group;
        }
        if (number(body, "otherAccountId", 0) != 0) {
            JsonObject other = store.find("accounts", "id", text(body, "otherAccountId"));
            if (other == null || same(other, "id", id)) {
                throw new ApiServer.Refused("对方不存在");
            }
            for (JsonObject group : store.list("chatGroups")) {
                if (number(group, "groupType", 0) == PRIVATE && NoticeApi.member(group, id) && NoticeApi.member(group, text(other, "id"))) {
                    return group;
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupType", PRIVATE);
            JsonArray members = new JsonArray();
            members.add(account.get("id"));
            members.add(other.get("id"));
            group.add("memberIds", members);
            group.add("unread", new JsonObject());
            return store.add("chatGroups", group);
        }
        for (JsonObject group : store.list("chatGroups")) {
            if (number(body, "bulidingGroupId", 0) != 0 ? same(group, "buildingGroupId", text(body, "bulidingGroupId"))
                    : number(group, "groupType", 0) == 2 && same(group, "companyId", text(account, "companyId"))) {
                if (!NoticeApi.member(group, id)) {
                    throw new ApiServer.Refused("您不在该群");
                }
                return group;
            }
        }
        throw new ApiServer.Refused("会话不存在");
    }

    /**
     * The forum of the account's company.
     */
    private JsonObject forum(JsonObject account) {
        JsonObject forum = store.find("forums", "companyId", text(account, "companyId"));
        if (forum == null || text(account, "companyId") == null) {
            throw new ApiServer.Refused("您还未加入公司");
        }
        return forum;
    }

    /**
     * Whether the account may read and write in the conversation: a forum's company, else its
     * members.
     */
    private static boolean inGroup(JsonObject group, JsonObject account) {
        return group.has("memberIds") ? NoticeApi.member(group, text(account, "id"))
                : same(group, "companyId", text(account, "companyId"));
    }

    /**
     * A page of the conversation's messages, older than maxId (or id) when given, oldest first;
     * the account has then read the conversation. showMsn is true on the page that starts it.
     */
    private JsonElement history(JsonObject body, JsonObject group) {
        long before = number(body, body.has("maxId") ? "maxId" : "id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : store.list("chatMessages")) {
            if (same(message, "groupId", text(group, "id")) && (before == 0 || number(message, "id", 0) < before)) {
                found.add(message);
            }
        }
        found.sort((a, b) -> Long.compare(number(a, "id", 0), number(b, "id", 0)));
        long size = Math.max(1, number(body, "pageSize", 20));
        int from = (int) Math.max(0, found.size() - size);
        JsonArray list = new JsonArray();
        for (JsonObject message : found.subList(from, found.size())) {
            list.add(shown(message));
        }
        if (group.has("unread")) {
            group.getAsJsonObject("unread").addProperty(text(body, "accountId"), 0);
        }
        JsonObject answer = new JsonObject();
        answer.add("groupId", group.get("id"));
        answer.addProperty("showMsn", from == 0);
        answer.add("msnList", list);
        return answer;
    }

    /**
     * The message as the app shows it: its fields, its conversation (chatId) and its sender's
     * name and picture.
     */
    private JsonObject shown(JsonObject message) {
        JsonObject item = copy(message, new JsonObject(), MESSAGE_FIELDS);
        item.add("chatId", message.get("groupId"));
        JsonObject sender = store.find("accounts", "id", text(message, "accountId"));
        if (sender != null) {
            copy(sender, item, "userName", "avatar");
        }
        return item;
    }

    /**
     * Stores what accountId sends to conversation groupId (the fields the app sends) and hands it
     * to the sockets open on the conversation. A text needs content.
     */
    JsonObject send(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject group = store.find("chatGroups", "id", text(body, "groupId"));
        group = group != null ? group : store.find("forums", "id", text(body, "groupId"));
        if (group == null || !inGroup(group, account)) {
            throw new ApiServer.Refused("会话不存在");
        }
        long type = number(body, "targetType", 1);
        String content = text(body, "content");
        if (type == 1 && (content == null || content.trim().isEmpty())) {
            throw new ApiServer.Refused("不能发送空白消息");
        }
        JsonObject message = copy(body, new JsonObject(), MESSAGE_FIELDS);
        message.addProperty("accountId", number(account, "id", 0));
        message.addProperty("groupId", number(group, "id", 0));
        message.addProperty("targetType", type);
        if (number(body, "targetId", 0) == 0) {
            message.remove("targetId");
        }
        message.addProperty("createDate", System.currentTimeMillis());
        message.remove("id");
        store.add("chatMessages", message);
        group.addProperty("lastMsn", type == 1 ? content : "[消息]");
        group.add("lastMsnDate", message.get("createDate"));
        JsonObject unread = group.has("unread") ? group.getAsJsonObject("unread") : new JsonObject();
        for (JsonElement member : group.has("memberIds") ? group.getAsJsonArray("memberIds") : new JsonArray()) {
            if (!member.getAsString().equals(text(account, "id"))) {
                unread.addProperty(member.getAsString(), number(unread, member.getAsString(), 0) + 1);
            }
        }
        group.add("unread", unread);
        JsonObject shown = shown(message);
        if (socket != null) {
            socket.deliver(text(group, "id"), shown);
        }
        return shown;
    }

    private JsonElement chatSendMsn(JsonObject body) {
        JsonObject shown = send(body);
        shown.remove("createDate");
        return shown;
    }

    /**
     * The notices of the company of account "id" (its token in loginToken), newest first, paged.
     */
    private JsonElement getBBSNewsList(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.list("bbsNews")) {
            if (same(news, "companyId", text(account, "companyId"))) {
                found.add(news);
            }
        }
        Records.newestFirst(found, "createDate");
        JsonArray answer = new JsonArray();
        for (JsonObject news : Records.page(found, body, 10)) {
            JsonObject item = news.deepCopy();
            item.addProperty("createDateFormat", Records.date(number(news, "createDate", 0), "yyyy-MM-dd"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The conversations of accountId (its token in loginToken) that hold messages, latest first,
     * paged; a private chat is named after the other account.
     */
    private JsonElement getMyChatList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String id = text(account, "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : store.list("chatGroups")) {
            if (NoticeApi.member(group, id) && group.has("lastMsnDate")) {
                found.add(group);
            }
        }
        Records.newestFirst(found, "lastMsnDate");
        JsonArray answer = new JsonArray();
        for (JsonObject group : Records.page(found, body, 20)) {
            JsonObject item = copy(group, new JsonObject(), "id", "groupName", "picPath", "lastMsn", "lastMsnDate");
            item.addProperty("canJoin", number(group, "canJoin", 0));
            if (number(group, "groupType", 0) == PRIVATE) {
                for (JsonElement member : group.getAsJsonArray("memberIds")) {
                    JsonObject other = store.find("accounts", "id", member.getAsString());
                    if (!member.getAsString().equals(id) && other != null) {
                        item.add("groupName", other.get("userName"));
                        item.addProperty("picPath", text(other, "avatar"));
                    }
                }
            }
            JsonObject unread = group.has("unread") ? group.getAsJsonObject("unread") : new JsonObject();
            item.addProperty("unReadNum", number(unread, id, 0));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The quick replies of the account (null: the system's), in their order.
     */
    private JsonElement replies(String accountId) {
        JsonArray answer = new JsonArray();
        for (JsonObject reply : store.list("quickReplies")) {
            if (accountId == null ? !reply.has("accountId") : same(reply, "accountId", accountId)) {
                answer.add(copy(reply, new JsonObject(), "id", "sort", "content"));
            }
        }
        return answer;
    }

    private JsonElement addGroupTemp(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject reply = new JsonObject();
        reply.add("accountId", account.get("id"));
        reply.addProperty("content", Records.required(body, "content", "请输入常用语"));
        reply.addProperty("sort", String.valueOf(store.nextId("quickReplies", "id")));
        store.add("quickReplies", reply);
        return null;
    }

    private JsonElement updateGroupTemp(JsonObject body) {
        ownReply(body).addProperty("content", Records.required(body, "content", "请输入常用语"));
        return null;
    }

    /**
     * Quick reply "id" of accountId.
     */
    private JsonObject ownReply(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject reply = store.find("quickReplies", "id", text(body, "id"));
        if (reply == null || !same(reply, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("常用语不存在");
        }
        return reply;
    }

    /**
     * The buildings of the city in cityId (0: every city) that the company of accountId (its
     * token in loginToken) has a contract for, their name containing content when it is given,
     * paged by pageNo/pageSize.
     */
    private JsonElement getContractBuildings(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        long city = number(body, "cityId", 0);
        String name = text(body, "content") == null ? "" : text(body, "content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject contract : store.list("contracts")) {
            JsonObject building = store.find("buildings", "id", text(contract, "buildingGroupId"));
            if (same(contract, "companyId", text(account, "companyId")) && building != null
                    && (city == 0 || number(building, "cityId", 0) == city) && text(building, "name").contains(name)) {
                found.add(building);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject building : Records.page(found, body, 10)) {
            JsonObject item = HomeApi.building(building, body);
            item.add("developerId", building.get("developerId"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * The listings that account "id" (its token in loginToken) sees under type: 3 its company's, 4
     * other accounts', else its own; rent ones when isRent is true, else those for sale; their
     * name or estate name containing the keyword in content. Newest first, paged by pageNo/pageSize.
     */
    private JsonElement getHouseManageList(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        long type = number(body, "type", 5);
        String keyword = text(body, "content") == null ? "" : text(body, "content").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.list("houses")) {
            JsonObject owner = store.find("accounts", "id", text(house, "accountId"));
            boolean own = same(house, "accountId", text(account, "id"));
            boolean seen = type == 3 ? owner != null && text(account, "companyId") != null
                    && same(owner, "companyId", text(account, "companyId")) : type == 4 ? cooperation(account, house) != null
                    : own && (type != 1 || HouseManageApi.release(store, text(house, "id")) != null);
            if (seen && DataStore.flag(house, "isRent") == DataStore.flag(body, "isRent")
                    && (String.valueOf(text(house, "name")).contains(keyword)
                    || String.valueOf(text(house, "estateName")).contains(keyword))) {
                found.add(house);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject house : Records.page(found, body, 10)) {
            JsonObject item = HouseManageApi.item(store, house);
            JsonObject cooperation = cooperation(account, house);
            item.add("cooperationId", cooperation == null ? null : cooperation.get("id"));
            item.addProperty("distance", Records.distance(body, house));
            answer.add(item);
        }
        return answer;
    }

    /**
     * Stores a follow-up record of accountId on the listing or customer in idField: its logType
     * (1 phone, 2 visit, 3 group), text, picture and voice (times seconds long).
     */
    /** The account's cooperation on another broker's listing, or null. */
    private JsonObject cooperation(JsonObject account, JsonObject house) {
        for (JsonObject cooperation : store.list("cooperations")) {
            if (same(cooperation, "houseId", text(house, "id")) && same(cooperation, "accountId", text(account, "id"))) {
                return cooperation;
            }
        }
        return null;
    }

    private JsonElement follow(JsonObject body, String idField) {
        JsonObject account = Records.account(store, body, "accountId");
        if (number(body, idField, 0) == 0 || ("houseId".equals(idField)
                && store.find("houses", "id", text(body, idField)) == null)) {
            throw new ApiServer.Refused("跟进对象不存在");
        }
        JsonObject record = copy(body, new JsonObject(), idField, "logType", "contentType", "content", "picPath",
                "voicePath", "times");
        record.add("accountId", account.get("id"));
        record.addProperty("createDate", System.currentTimeMillis());
        store.add("followRecords", record);
        return null;
    }
}
