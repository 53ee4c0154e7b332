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
 * Part of the API server stand-in (see ApiServer): clients reported to buildings
 * ("buildingReports": the reporting broker accountId, the client customerId, the building
 * firstGroupId, the broker who takes the look takeLookAccountId, a status), their follow-up log
 * ("reportLogs"), the building's look services ("visitServices"), coupons ("reportCoupons"), and
 * the building's floor plans ("modelTypes", the type of a document), the report's documents
 * ("attachments", whose kind, status, is the report's stage when it was uploaded), and the viewing bookings
 * of second-hand and rented houses ("houseBookings").
 * <p>
 * A report goes 1 reported, 2 look applied for (by its broker), 3 look started (by the look
 * taker), then on as the building's staff record it; 20 is closed.
 */
class ReportApi {

    private static final String[] STATUS = {"报备", "报备", "带看", "发起带看", "带看确认", "看房接待", "看房确认", "认筹",
            "认购", "签约", "佣金结算"};

    private final DataStore store;

    private ReportApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        ReportApi api = new ReportApi(server.store());
        server.handle("getList", body -> api.list(body, "accountId"));
        server.handle("getReportList", body -> api.list(body, "customerId"));
        server.handle("getNewCheckFroespeakList", api::getNewCheckFroespeakList);
        server.handle("reportDetail", api::reportDetail);
        server.handle("applyfollow", api::applyfollow);
        server.handle("followUp", api::followUp);
        server.handle("insertLog", api::insertLog);
        server.handle("updateReport", api::updateReport);
        server.handle("visitList", body -> api.ofBuilding("visitServices", body));
        server.handle("useCoupon", api::useCoupon);
        server.handle("getAttachments", api::getAttachments);
        server.handle("listModelType", body -> api.ofBuilding("modelTypes", body));
        server.handle("uploadAttachment", api::uploadAttachment);
    }

    /**
     * The reports whose owner field (the reporting or look-taking broker, or the client) is "id",
     * of one status (0: all), the client named like username, newest first, one page.
     */
    private JsonElement list(JsonObject body, String owner) {
        String id = text(body, "id");
        long status = number(body, "status", 0);
        String name = text(body, "username");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject report : store.list("buildingReports")) {
            boolean own = same(report, owner, id) || ("accountId".equals(owner) && same(report, "takeLookAccountId", id));
            if (own && (status == 0 || number(report, "status", 0) == status)
                    && (name == null || String.valueOf(text(report, "username")).contains(name.trim()))) {
                found.add(report);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject report : Records.page(found, body, 10)) {
            JsonObject row = copy(report, new JsonObject(), "id", "customerId", "username", "phone", "sex",
                    "visitorNum", "visitType", "firstGroupId");
            row.add("reportId", report.get("id"));
            row.add("userName", report.get("username"));
            row.addProperty("status", statusName(report));
            row.addProperty("reportTime", text(report, "createTime"));
            row.addProperty("firstVisitTime", text(report, "firstVisitTime"));
            row.addProperty("appointmentDate", Records.date(number(report, "firstVisitTime", 0), "yyyy-MM-dd HH:mm"));
            String building = buildingName(report);
            row.addProperty("buildingGroupName", building);
            row.addProperty("firstGroupName", building);
            // the report history's rows show the building in content
            row.addProperty("content", building);
            answer.add(row);
        }
        return answer;
    }

    /**
     * The viewing bookings of second-hand (or, with isRent, rented) houses that accountId made
     * (type 1) or that others made of its houses (type 2), newest first, one page.
     */
    private JsonElement getNewCheckFroespeakList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String side = "2".equals(text(body, "type")) ? "ownerAccountId" : "accountId";
        boolean rent = "true".equals(text(body, "isRent"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : store.list("houseBookings")) {
            if (same(booking, side, text(account, "id")) && DataStore.flag(booking, "isRent") == rent) {
                found.add(booking);
            }
        }
        Records.newestFirst(found, "reportTime");
        return Records.array(Records.page(found, body, 10));
    }

    /**
     * Report "id" with its log (one page, newest first) and the coupons of its building it has
     * not used.
     */
    private JsonElement reportDetail(JsonObject body) {
        JsonObject report = report(body, "id");
        JsonObject detail = copy(report, new JsonObject(), "id", "createTime", "customerId", "accountId",
                "firstGroupId", "status", "content", "sex", "phone", "username", "visitorNum", "visitType",
                "verifystatus", "firstVisitTime", "canClose", "remark", "groupId", "takeLookAccountId");
        detail.addProperty("firstGroupName", buildingName(report));
        JsonObject reporter = store.find("accounts", "id", text(report, "accountId"));
        if (reporter != null) {
            detail.add("reportUserName", reporter.get("userName"));
            JsonObject company = store.find("companies", "id", text(reporter, "companyId"));
            detail.addProperty("reportCompanyname", company == null ? "" : text(company, "companyname"));
        }
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : store.list("reportLogs")) {
            if (same(log, "buildingReportId", text(report, "id"))) {
                logs.add(log);
            }
        }
        Records.newestFirst(logs, "createTime");
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : store.list("reportCoupons")) {
            if (same(coupon, "buildingGroupId", text(report, "firstGroupId")) && !used(report, coupon)) {
                coupons.add(coupon);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("detail", detail);
        answer.add("logList", Records.array(Records.page(logs, body, 20)));
        answer.add("couponList", coupons);
        return answer;
    }

    /**
     * The reporting broker applies for a look at its reported client.
     */
    private JsonElement applyfollow(JsonObject body) {
        JsonObject report = report(body, "id");
        if (!same(report, "accountId", text(body, "accountId"))) {
            throw new ApiServer.Refused("只有报备人可以申请带看");
        }
        if (number(report, "status", 0) > 1) {
            throw new ApiServer.Refused("已申请带看");
        }
        return advance(report, body, 2);
    }

    /**
     * The look-taking broker starts the look applied for.
     */
    private JsonElement followUp(JsonObject body) {
        JsonObject report = report(body, "id");
        if (!same(report, "takeLookAccountId", text(body, "accountId"))) {
            throw new ApiServer.Refused("只有带看人可以发起带看");
        }
        if (number(report, "status", 0) != 2) {
            throw new ApiServer.Refused("当前状态不能发起带看");
        }
        return advance(report, body, 3);
    }

    private JsonElement advance(JsonObject report, JsonObject body, int status) {
        report.addProperty("status", status);
        log(report, body, STATUS[status], status);
        return new JsonPrimitive(STATUS[status] + "成功");
    }

    /**
     * A remark in the report's log.
     */
    private JsonElement insertLog(JsonObject body) {
        JsonObject report = report(body, "id");
        log(report, body, Records.required(body, "content", "请输入备注内容"), (int) number(report, "status", 0));
        return new JsonPrimitive("添加成功");
    }

    /**
     * Its broker or look taker changes the visitors, first visit time, look service (visitId of
     * the building's services) or content of a report not yet past status 3.
     */
    private JsonElement updateReport(JsonObject body) {
        JsonObject report = report(body, "id");
        String account = text(body, "accountId");
        if (!same(report, "accountId", account) && !same(report, "takeLookAccountId", account)) {
            throw new ApiServer.Refused("无权修改该报备");
        }
        if (number(report, "status", 0) > 3) {
            throw new ApiServer.Refused("当前状态不能修改");
        }
        if (body.has("visitId")) {
            JsonObject service = store.find("visitServices", "id", text(body, "visitId"));
            if (service == null || !same(service, "buildingGroupId", text(report, "firstGroupId"))) {
                throw new ApiServer.Refused("看房服务不存在");
            }
            report.add("visitType", service.get("visitTypeName"));
        }
        if (body.has("visitorNum")) {
            report.addProperty("visitorNum", number(body, "visitorNum", 0));
        }
        if (body.has("firstVisitTime")) {
            report.addProperty("firstVisitTime", number(body, "firstVisitTime", 0));
        }
        copy(body, report, "content");
        return null;
    }

    /**
     * The records of the collection (look services, document types) that belong to building
     * "id", each with the building's name.
     */
    private JsonElement ofBuilding(String collection, JsonObject body) {
        JsonObject building = building(text(body, "id"));
        JsonArray answer = new JsonArray();
        for (JsonObject record : store.list(collection)) {
            if (same(record, "buildingGroupId", text(building, "id"))) {
                JsonObject row = record.deepCopy();
                row.add("buildingGroupName", building.get("name"));
                answer.add(row);
            }
        }
        return answer;
    }

    /**
     * The logged-in broker uses coupon couponId of the report's building on report reportId, once.
     */
    private JsonElement useCoupon(JsonObject body) {
        Records.session(store, body, "accountId", "loginToken");
        JsonObject report = report(body, "reportId");
        JsonObject coupon = store.find("reportCoupons", "id", text(body, "couponId"));
        if (coupon == null || !same(coupon, "buildingGroupId", text(report, "firstGroupId"))) {
            throw new ApiServer.Refused("优惠券不可用");
        }
        if (used(report, coupon)) {
            throw new ApiServer.Refused("优惠券已使用");
        }
        if (!report.has("usedCoupons")) {
            report.add("usedCoupons", new JsonArray());
        }
        report.getAsJsonArray("usedCoupons").add(coupon.get("id"));
        log(report, body, "使用优惠券：" + text(coupon, "name"), (int) number(report, "status", 0));
        return null;
    }

    /**
     * The documents of report "id", newest first, one page.
     */
    private JsonElement getAttachments(JsonObject body) {
        JsonObject report = report(body, "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject attachment : store.list("attachments")) {
            if (same(attachment, "buildingReportId", text(report, "id"))) {
                found.add(attachment);
            }
        }
        Records.newestFirst(found, "createTime");
        JsonArray answer = new JsonArray();
        for (JsonObject attachment : Records.page(found, body, 20)) {
            JsonObject row = attachment.deepCopy();
            JsonObject type = store.find("modelTypes", "id", text(attachment, "buildingModelTypeId"));
            if (type != null) {
                row.add("buildingModelTypeName", type.get("modelTypeName"));
            }
            answer.add(row);
        }
        return answer;
    }

    /**
     * accountId adds a document to report reportId: its type, the pictures at the comma-separated
     * photosUrl, price, date and content.
     */
    private JsonElement uploadAttachment(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject report = report(body, "reportId");
        String photos = Records.required(body, "photosUrl", "请上传凭证图片");
        long now = System.currentTimeMillis();
        JsonObject attachment = copy(body, new JsonObject(), "status", "buildingModelTypeId", "buildingModelName",
                "content", "price");
        attachment.add("buildingReportId", report.get("id"));
        attachment.add("accountId", account.get("id"));
        attachment.add("createBy", account.get("id"));
        attachment.addProperty("createTime", now);
        attachment.addProperty("attachmentDate", number(body, "attachmentDate", now));
        JsonArray pictures = new JsonArray();
        for (String url : photos.split(",")) {
            if (!url.trim().isEmpty()) {
                JsonObject picture = new JsonObject();
                picture.addProperty("id", pictures.size() + 1);
                picture.addProperty("url", url.trim());
                picture.addProperty("createTime", now);
                pictures.add(picture);
            }
        }
        attachment.add("buildingReportLogAttach", pictures);
        store.add("attachments", attachment);
        return null;
    }

    private JsonObject report(JsonObject body, String field) {
        JsonObject report = store.find("buildingReports", "id", text(body, field));
        if (report == null) {
            throw new ApiServer.Refused("报备不存在");
        }
        return report;
    }

    private JsonObject building(String id) {
        JsonObject building = store.find("buildings", "id", id);
        if (building == null) {
            throw new ApiServer.Refused("楼盘不存在");
        }
        return building;
    }

    private String buildingName(JsonObject report) {
        JsonObject building = store.find("buildings", "id", text(report, "firstGroupId"));
        return building == null ? "" : text(building, "name");
    }

    private static String statusName(JsonObject report) {
        int status = (int) number(report, "status", 0);
        return status == 20 ? "失效" : status >= 0 && status < STATUS.length ? STATUS[status] : "";
    }

    private static boolean used(JsonObject report, JsonObject coupon) {
        return report.has("usedCoupons") && report.getAsJsonArray("usedCoupons").contains(coupon.get("id"));
    }

    private void log(JsonObject report, JsonObject body, String content, int status) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject log = new JsonObject();
        log.add("buildingReportId", report.get("id"));
        log.add("accountId", account.get("id"));
        log.add("phone", account.get("phone"));
        log.addProperty("content", content);
        log.addProperty("createTime", System.currentTimeMillis());
        log.addProperty("status", status);
        log.add("createBy", account.get("userName"));
        store.add("reportLogs", log);
    }
}
