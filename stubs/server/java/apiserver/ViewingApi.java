package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the viewing appointments of second-hand and
 * rented houses ("houseBookings": the booking broker accountId, the house's broker ownerAccountId,
 * the house houseId, inspectionStatus) and their log ("viewingLogs").
 * <p>
 * An appointment goes 1 booked, then 4 confirmed by the house's broker, 5 viewed (the viewing
 * confirmed with its photos), 6 client intention; 2 and 3 are cancelled by the booker or by the
 * house's broker. A cancelled or viewed appointment is confirmed or cancelled no more.
 * <p>
 * After the viewing each side (1 the booker, 2 the house's broker) notes one client intention
 * ("clientWills": price and down payment in ten thousands, contract date, note) and may change it.
 */
class ViewingApi {

    private static final String[] STATUS = {"", "客源预约看房", "客源取消预约", "房源取消", "房源确认", "确认看房", "客户意向"};

    private final DataStore store;

    private ViewingApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        ViewingApi api = new ViewingApi(server.store());
        server.handle("getHouseInspection", api::getHouseInspection);
        server.handle("getCheckFroespeakDetail", api::getCheckFroespeakDetail);
        server.handle("getCheckFroespeakList", api::getCheckFroespeakList);
        server.handle("comfirmFroespeak", api::comfirmFroespeak);
        server.handle("cancelFroespeak", api::cancelFroespeak);
        server.handle("completeFroespeak", api::completeFroespeak);
        server.handle("getClientWillList", api::getClientWillList);
        server.handle("addClientWill", api::addClientWill);
        server.handle("updateClientWill", api::updateClientWill);
    }

    /**
     * A new appointment of the broker for house houseId, at appointmentDate (milliseconds).
     */
    private JsonElement getHouseInspection(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = store.find("houses", "id", text(body, "houseId"));
        if (house == null) {
            throw new ApiServer.Refused("房源不存在");
        }
        long date = number(body, "appointmentDate", 0);
        if (date == 0) {
            throw new ApiServer.Refused("预约时间不能为空");
        }
        JsonObject booking = copy(body, new JsonObject(), "houseId", "appointmentAddress", "appointmentRemark");
        booking.add("accountId", account.get("id"));
        booking.add("ownerAccountId", house.get("accountId"));
        booking.add("isRent", house.get("isRent"));
        booking.add("content", house.get("name"));
        booking.add("userName", account.get("userName"));
        // the booker's sex and picture, as the report history's rows show them (an account that
        // keeps no sex counts as 1)
        booking.addProperty("sex", number(account, "sex", 1));
        booking.add("avatar", account.get("avatar"));
        booking.addProperty("appointmentDate", Records.date(date, "yyyy-MM-dd HH:mm"));
        booking.addProperty("appointmentTime", date);
        booking.addProperty("reportTime", String.valueOf(System.currentTimeMillis()));
        booking.addProperty("visitorNum", number(body, "visitorNum", 1));
        store.add("houseBookings", booking);
        advance(booking, body, 1, "预约看房");
        JsonObject answer = new JsonObject();
        answer.add("inspectionId", booking.get("id"));
        JsonArray others = new JsonArray();
        for (JsonObject other : store.list("houses")) {
            if (!same(other, "id", text(house, "id")) && DataStore.flag(other, "isRent") == DataStore.flag(house, "isRent")) {
                others.add(other);
            }
        }
        answer.add("list", others);
        return answer;
    }

    /**
     * Appointment "id" with its house and its log (one page, newest first).
     */
    private JsonElement getCheckFroespeakDetail(JsonObject body) {
        Records.session(store, body, "accountId", "loginToken");
        JsonObject booking = store.find("houseBookings", "id", text(body, "id"));
        if (booking == null) {
            // A new booking form asks for id 0: no booking has it, so there is no content to show.
            return null;
        }
        JsonObject inspection = copy(booking, new JsonObject(), "id", "accountId", "userName",
                "appointmentAddress", "appointmentRemark", "visitorNum", "doorNum");
        inspection.addProperty("status", number(booking, "inspectionStatus", 1));
        inspection.addProperty("appointmentDate", number(booking, "appointmentTime", 0));
        JsonObject booker = store.find("accounts", "id", text(booking, "accountId"));
        inspection.addProperty("phone", booker == null ? "" : text(booker, "phone"));
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : store.list("viewingLogs")) {
            if (same(log, "inspectionId", text(booking, "id"))) {
                logs.add(log);
            }
        }
        Records.newestFirst(logs, "createDate");
        JsonObject answer = new JsonObject();
        answer.add("inspection", inspection);
        answer.add("house", store.find("houses", "id", text(booking, "houseId")));
        answer.add("logList", Records.array(Records.page(logs, body, 10)));
        return answer;
    }

    /**
     * The appointments the broker booked (type 1, viewing records) or that others booked of its
     * houses (type 2, purchase intentions), newest first, one page: each its house with the
     * appointment's id, status and last log.
     */
    private JsonElement getCheckFroespeakList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String side = "2".equals(text(body, "type")) ? "ownerAccountId" : "accountId";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : store.list("houseBookings")) {
            if (same(booking, side, text(account, "id"))) {
                found.add(booking);
            }
        }
        Records.newestFirst(found, "reportTime");
        JsonArray answer = new JsonArray();
        for (JsonObject booking : Records.page(found, body, 10)) {
            JsonObject house = store.find("houses", "id", text(booking, "houseId"));
            JsonObject row = house == null ? new JsonObject() : house.deepCopy();
            row.add("id", booking.get("id"));
            long status = number(booking, "inspectionStatus", 1);
            row.addProperty("status", String.valueOf(status));
            row.addProperty("logContent", STATUS[(int) status]);
            row.addProperty("logDate", text(booking, "reportTime"));
            for (JsonObject log : store.list("viewingLogs")) {
                if (same(log, "inspectionId", text(booking, "id"))) {
                    row.add("logContent", log.get("content"));
                    row.addProperty("logDate", text(log, "createDate"));
                }
            }
            answer.add(row);
        }
        return answer;
    }

    /**
     * The house's broker confirms a booked appointment.
     */
    private JsonElement comfirmFroespeak(JsonObject body) {
        JsonObject booking = booking(body);
        if (!same(booking, "ownerAccountId", text(body, "accountId"))) {
            throw new ApiServer.Refused("只有房源经纪人可以确认预约");
        }
        if (number(booking, "inspectionStatus", 1) != 1) {
            throw new ApiServer.Refused("当前状态不能确认");
        }
        return advance(booking, body, 4, "确认预约");
    }

    /**
     * The booker (2) or the house's broker (3) cancels an appointment not yet viewed.
     */
    private JsonElement cancelFroespeak(JsonObject body) {
        JsonObject booking = booking(body);
        long status = number(booking, "inspectionStatus", 1);
        if (status != 1 && status != 4) {
            throw new ApiServer.Refused("当前状态不能取消");
        }
        if (same(booking, "accountId", text(body, "accountId"))) {
            return advance(booking, body, 2, "取消预约");
        }
        if (same(booking, "ownerAccountId", text(body, "accountId"))) {
            return advance(booking, body, 3, "取消预约");
        }
        throw new ApiServer.Refused("无权取消该预约");
    }

    /**
     * The booker confirms the viewing of a confirmed appointment, with a note, photos (urls,
     * comma-separated) and the room number viewed (doorNum).
     */
    private JsonElement completeFroespeak(JsonObject body) {
        JsonObject booking = booking(body);
        if (!same(booking, "accountId", text(body, "accountId"))) {
            throw new ApiServer.Refused("只有预约人可以确认看房");
        }
        if (number(booking, "inspectionStatus", 1) != 4) {
            throw new ApiServer.Refused("当前状态不能确认看房");
        }
        copy(body, booking, "doorNum");
        return advance(booking, body, 5, "确认看房");
    }

    /**
     * The intentions noted on appointment "id", in the order they were noted.
     */
    private JsonElement getClientWillList(JsonObject body) {
        JsonObject booking = booking(body);
        JsonArray answer = new JsonArray();
        for (JsonObject will : store.list("clientWills")) {
            if (same(will, "houseInspectionId", text(booking, "id"))) {
                answer.add(will);
            }
        }
        return answer;
    }

    /**
     * One side of a viewed appointment (houseInspectionId) notes its intention, once; without an
     * appointment (0, from the customer intention list) the broker notes one of its own.
     */
    private JsonElement addClientWill(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject will = new JsonObject();
        will.addProperty("houseInspectionId", number(body, "houseInspectionId", 0));
        will.add("accountId", account.get("id"));
        will.addProperty("type", 1);
        will.add("userName", account.get("userName"));
        will.addProperty("createDate", System.currentTimeMillis());
        JsonObject booking = null;
        if (number(body, "houseInspectionId", 0) != 0) {
            booking = store.find("houseBookings", "id", text(body, "houseInspectionId"));
            if (booking == null) {
                throw new ApiServer.Refused("预约不存在");
            }
            if (same(booking, "ownerAccountId", text(account, "id"))) {
                will.addProperty("type", 2);
            } else if (!same(booking, "accountId", text(account, "id"))) {
                throw new ApiServer.Refused("只有看房双方可以填写意向");
            }
            if (number(booking, "inspectionStatus", 1) < 5) {
                throw new ApiServer.Refused("确认看房后才能填写意向");
            }
            for (JsonObject other : store.list("clientWills")) {
                if (same(other, "houseInspectionId", text(booking, "id")) && same(other, "accountId", text(account, "id"))) {
                    throw new ApiServer.Refused("已填写过意向");
                }
            }
        }
        note(will, body);
        store.add("clientWills", will);
        if (booking != null) {
            advance(booking, copy(body, new JsonObject(), "accountId"), 6, "意向新增");
        }
        return new JsonPrimitive("意向新增成功");
    }

    /**
     * The account changes its own intention "id".
     */
    private JsonElement updateClientWill(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject will = store.find("clientWills", "id", text(body, "id"));
        if (will == null) {
            throw new ApiServer.Refused("意向不存在");
        }
        if (!same(will, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("只能修改自己的意向");
        }
        note(will, body);
        return new JsonPrimitive("修改成功");
    }

    private static void note(JsonObject will, JsonObject body) {
        Records.required(body, "purposePrice", "请输入意向价格");
        will.addProperty("purposePrice", Records.decimal(body, "purposePrice"));
        will.addProperty("fristPrice", Records.decimal(body, "fristPrice"));
        will.addProperty("contractDate", number(body, "contractDate", 0));
        will.addProperty("content", text(body, "content") == null ? "" : text(body, "content"));
    }

    private JsonObject booking(JsonObject body) {
        Records.session(store, body, "accountId", "loginToken");
        JsonObject booking = store.find("houseBookings", "id", text(body, "id"));
        if (booking == null) {
            throw new ApiServer.Refused("预约不存在");
        }
        return booking;
    }

    /**
     * Sets the appointment's status and logs it with the request's content and photos.
     */
    private JsonElement advance(JsonObject booking, JsonObject body, int status, String done) {
        booking.addProperty("inspectionStatus", status);
        booking.addProperty("status", STATUS[status]);
        JsonObject log = new JsonObject();
        log.add("inspectionId", booking.get("id"));
        log.add("accountId", body.get("accountId"));
        log.addProperty("status", status);
        log.addProperty("content", text(body, "content") == null ? STATUS[status] : text(body, "content"));
        log.addProperty("createDate", System.currentTimeMillis());
        String urls = text(body, "urls");
        if (urls != null && !urls.isEmpty()) {
            String[] pictures = urls.split(",");
            for (int i = 0; i < Math.min(3, pictures.length); i++) {
                log.addProperty("picPath" + (i + 1), pictures[i]);
            }
        }
        store.add("viewingLogs", log);
        return new JsonPrimitive(done + "成功");
    }
}
