package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): the broker's friends and the identities it
 * invites them to, its team's honours (performance), its deals' bonuses with their bills, and the
 * buildings' commission schemes.
 * <p>
 * friends records pair two accounts (accountId, friendId) either way round. identities are the
 * identity types (4..8); an account may invite a friend to those ranked below its own type.
 * honours records are one amount (万元) that an account earned in a company's team in a year and
 * month, of a type (1 order, 2 signing, 3 received) and level (1 direct, 2 subordinate). bonuses
 * are the account's deals with their bonus, settled or not; bonusBills are the payments of a
 * deal's bonus (status "2" paid). buildingBouns holds each building's commission scheme.
 */
class TeamApi {

    private final DataStore store;

    private TeamApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        TeamApi api = new TeamApi(server.store());
        server.handle("queryUser", api::queryUser);
        server.handle("friendInvite", api::friendInvite);
        server.handle("getHonours", api::getHonours);
        server.handle("honoursDetail", api::honoursDetail);
        server.handle("settled", body -> api.bonuses(body, true));
        server.handle("unsettled", body -> api.bonuses(body, false));
        server.handle("bounsRecordList", api::bounsRecordList);
        server.handle("getBuildings", api::getBuildings);
    }

    /**
     * The friends of accountId whose account type is "type" (0: all), a page of 20 by default,
     * each with the identities accountId may invite it to.
     */
    private JsonElement queryUser(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        long type = Records.number(body, "type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject friend : friends(text(account, "id"))) {
            if (type == 0 || Records.number(friend, "type", 0) == type) {
                found.add(friend);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject friend : Records.page(found, body, 20)) {
            JsonObject item = Records.copy(friend, new JsonObject(), "id", "userName", "avatar", "gender",
                    "signature", "memberDate");
            item.add("accountId", friend.get("id"));
            item.addProperty("type", Records.number(friend, "type", 0));
            item.add("typeList", identities(account, friend));
            answer.add(item);
        }
        return answer;
    }

    /**
     * accountId invites its friend inviteAccountId to identity "type" (with a commission ratio
     * "reward", in percent, for identity 4): the invitation goes to the friend as a message.
     */
    private JsonElement friendInvite(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject friend = null;
        for (JsonObject candidate : friends(text(account, "id"))) {
            if (Records.same(candidate, "id", text(body, "inviteAccountId"))) {
                friend = candidate;
            }
        }
        if (friend == null) {
            throw new ApiServer.Refused("对方不是您的好友");
        }
        JsonObject identity = null;
        for (JsonElement allowed : identities(account, friend)) {
            if (Records.same(allowed.getAsJsonObject(), "id", text(body, "type"))) {
                identity = allowed.getAsJsonObject();
            }
        }
        if (identity == null) {
            throw new ApiServer.Refused("无权设置该身份");
        }
        JsonObject message = new JsonObject();
        message.add("accountId", friend.get("id"));
        message.add("createId", account.get("id"));
        message.addProperty("kind", "system");
        message.addProperty("mediaType", 7);
        message.addProperty("action", "identity");
        message.add("identityType", identity.get("id"));
        message.addProperty("title", "身份邀请");
        String content = text(account, "userName") + "邀请您成为" + text(identity, "name");
        if (Records.number(identity, "id", 0) == 4) {
            double reward = Records.decimal(body, "reward");
            if (reward <= 0 || reward > 100) {
                throw new ApiServer.Refused("分佣比例须在0到100之间");
            }
            message.addProperty("reward", text(body, "reward").trim());
            content += "，分佣比例" + text(body, "reward").trim() + "%";
        }
        message.addProperty("content", content);
        message.addProperty("read", false);
        message.addProperty("createDate", System.currentTimeMillis());
        store.add("messages", message);
        return null;
    }

    /**
     * The team ranking of accountId's company for a year and month (the newest when not given)
     * and type: the periods that hold honours, a page of the members by amount, and accountId's own
     * place.
     */
    private JsonElement getHonours(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        String company = text(account, "companyId");
        JsonArray months = new JsonArray();
        Map<String, JsonArray> byYear = new LinkedHashMap<>();
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject honour : store.list("honours")) {
            if (Records.same(honour, "companyId", company)) {
                team.add(honour);
            }
        }
        team.sort((a, b) -> Long.compare(period(b), period(a)));
        for (JsonObject honour : team) {
            JsonArray ofYear = byYear.get(text(honour, "year"));
            if (ofYear == null) {
                ofYear = new JsonArray();
                byYear.put(text(honour, "year"), ofYear);
                JsonObject year = new JsonObject();
                year.add("year", honour.get("year"));
                year.add("months", ofYear);
                months.add(year);
            }
            if (!ofYear.contains(honour.get("month"))) {
                ofYear.add(honour.get("month"));
            }
        }
        JsonObject answer = new JsonObject();
        if (team.isEmpty()) {
            answer.add("honorsList", new JsonArray());
            return answer;
        }
        answer.add("months", months);
        String year = given(body, "year", text(team.get(0), "year"));
        String month = given(body, "month", text(team.get(0), "month"));
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject honour : team) {
            if (matches(honour, year, month, text(body, "type"))) {
                sums.merge(text(honour, "accountId"), amount(honour), BigDecimal::add);
            }
        }
        List<JsonObject> ranking = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            JsonObject member = store.find("accounts", "id", sum.getKey());
            JsonObject item = Records.copy(member, new JsonObject(), "id", "userName", "avatar");
            item.addProperty("price", sum.getValue().stripTrailingZeros().toPlainString());
            ranking.add(item);
        }
        ranking.sort((a, b) -> new BigDecimal(text(b, "price")).compareTo(new BigDecimal(text(a, "price"))));
        for (int i = 0; i < ranking.size(); i++) {
            ranking.get(i).addProperty("ranking", String.valueOf(i + 1));
            if (Records.same(ranking.get(i), "id", text(account, "id"))) {
                answer.add("myHonors", ranking.get(i));
            }
        }
        answer.add("honorsList", Records.array(Records.page(ranking, body, 10)));
        return answer;
    }

    /**
     * Member accountId's amounts of a year, month and type in its team: level 1 (direct) and
     * level 2 (subordinate).
     */
    private JsonElement honoursDetail(JsonObject body) {
        JsonObject member = Records.account(store, body, "accountId");
        BigDecimal[] levels = {BigDecimal.ZERO, BigDecimal.ZERO};
        boolean any = false;
        for (JsonObject honour : store.list("honours")) {
            if (Records.same(honour, "accountId", text(member, "id"))
                    && matches(honour, text(body, "year"), text(body, "month"), text(body, "type"))) {
                int level = Records.number(honour, "level", 1) == 2 ? 1 : 0;
                levels[level] = levels[level].add(amount(honour));
                any = true;
            }
        }
        JsonObject answer = new JsonObject();
        if (!any) {
            return answer;
        }
        String[] names = {"level1", "level2"};
        for (int i = 0; i < 2; i++) {
            JsonObject level = Records.copy(member, new JsonObject(), "id", "userName", "trueName", "phone",
                    "avatar");
            level.addProperty("price", levels[i].stripTrailingZeros().toPlainString());
            answer.add(names[i], level);
        }
        return answer;
    }

    /**
     * accountId's totals of settled and unsettled bonuses, and a page of its deals that are
     * settled (or not), newest first, whose client's name holds "username".
     */
    private JsonElement bonuses(JsonObject body, boolean settled) {
        JsonObject account = Records.account(store, body, "accountId");
        String name = text(body, "username");
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bonus : store.list("bonuses")) {
            if (!Records.same(bonus, "accountId", text(account, "id"))) {
                continue;
            }
            boolean isSettled = DataStore.flag(bonus, "settled");
            totals[isSettled ? 0 : 1] = totals[isSettled ? 0 : 1].add(amount(bonus.get("bouns")));
            if (isSettled == settled && (name == null || String.valueOf(text(bonus, "userName")).contains(name))) {
                found.add(bonus);
            }
        }
        Records.newestFirst(found, "createDate");
        JsonArray list = new JsonArray();
        for (JsonObject bonus : Records.page(found, body, 10)) {
            list.add(Records.copy(bonus, new JsonObject(), "reportId", "buildingGroupName", "userName", "sex",
                    "bouns", "createDate", "status"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("settledTotalBouns", totals[0].stripTrailingZeros().toPlainString());
        answer.addProperty("unsettledTotalBouns", totals[1].stripTrailingZeros().toPlainString());
        answer.add("bounsList", list);
        return answer;
    }

    /**
     * The payments of the bonus of deal "id" (its report id) of the logged-in accountId, oldest
     * first.
     */
    private JsonElement bounsRecordList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject deal = null;
        for (JsonObject bonus : store.list("bonuses")) {
            if (Records.same(bonus, "reportId", text(body, "id")) && Records.same(bonus, "accountId", text(account, "id"))) {
                deal = bonus;
            }
        }
        if (deal == null) {
            throw new ApiServer.Refused("没有该成交记录");
        }
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : store.list("bonusBills")) {
            if (Records.same(bill, "reportId", text(deal, "reportId"))) {
                bills.add(Records.copy(bill, new JsonObject(), "date", "price", "picPath", "status", "cvo"));
            }
        }
        bills.sort((a, b) -> Long.compare(Records.number(a, "date", 0), Records.number(b, "date", 0)));
        return Records.array(bills);
    }

    /**
     * A page of the buildings with a commission scheme, whose name holds "content" and that lie in
     * the regions provinceId, cityId, districtId and streetId that the request gives.
     */
    private JsonElement getBuildings(JsonObject body) {
        Records.account(store, body, "accountId");
        String content = text(body, "content");
        String[][] regions = {{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"districtId", "districtName"},
                {"streetId", "streetName"}};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : store.list("buildings")) {
            JsonObject scheme = store.find("buildingBouns", "buildingId", text(building, "id"));
            boolean in = scheme != null && (content == null || String.valueOf(text(building, "name")).contains(content));
            for (String[] region : regions) {
                if (in && text(body, region[0]) != null) {
                    JsonObject place = store.find("regions", "id", text(body, region[0]));
                    in = place != null && Records.same(building, region[1], text(place, "name"));
                }
            }
            if (in) {
                JsonObject item = Records.copy(building, new JsonObject(), "id", "name", "logo", "tags", "address",
                        "activityTypeName", "activityTypePic");
                item.addProperty("bounsNum", String.valueOf(store.list("commissionPlans").stream()
                        .filter(plan -> Records.same(plan, "buildGroupId", text(building, "id"))).count()));
                found.add(Records.copy(scheme, item, "devCompanName", "bouns"));
            }
        }
        return Records.array(Records.page(found, body, 10));
    }

    /**
     * The accounts that are friends of the account.
     */
    private List<JsonObject> friends(String accountId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pair : store.list("friends")) {
            String other = Records.same(pair, "accountId", accountId) ? text(pair, "friendId")
                    : Records.same(pair, "friendId", accountId) ? text(pair, "accountId") : null;
            JsonObject friend = store.find("accounts", "id", other);
            if (friend != null) {
                found.add(friend);
            }
        }
        return found;
    }

    /**
     * The identities that account may invite friend to: those ranked below its own type, other than
     * the friend's own.
     */
    private JsonArray identities(JsonObject account, JsonObject friend) {
        JsonArray answer = new JsonArray();
        for (JsonObject identity : store.list("identities")) {
            long id = Records.number(identity, "id", 0);
            if (id < Records.number(account, "type", 0) && id != Records.number(friend, "type", 0)) {
                answer.add(Records.copy(identity, new JsonObject(), "id", "name"));
            }
        }
        return answer;
    }

    private static String given(JsonObject body, String field, String otherwise) {
        String value = text(body, field);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static boolean matches(JsonObject honour, String year, String month, String type) {
        return Records.same(honour, "year", year) && Records.same(honour, "month", month)
                && Records.same(honour, "type", type);
    }

    /**
     * Sort key of an honour's period: year and month as numbers.
     */
    private static long period(JsonObject honour) {
        return Long.parseLong(text(honour, "year").replaceAll("\\D", "")) * 100
                + Long.parseLong(text(honour, "month").replaceAll("\\D", ""));
    }

    private static BigDecimal amount(JsonObject honour) {
        return amount(honour.get("price"));
    }

    private static BigDecimal amount(JsonElement value) {
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(value.getAsString().trim());
    }
}
