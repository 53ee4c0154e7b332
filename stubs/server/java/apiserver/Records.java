package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): what the area classes (HomeApi, NewsApi,
 * FindApi, NoticeApi, MineApi, PayApi) share: finding the requesting account, paging, likes,
 * dates and distances.
 */
final class Records {

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private Records() {
    }

    /**
     * The account in the given field of the request; refused when there is none.
     */
    static JsonObject account(DataStore store, JsonObject body, String idField) {
        JsonObject account = store.find("accounts", "id", text(body, idField));
        if (account == null) {
            throw new ApiServer.Refused("请先登录");
        }
        return account;
    }

    /**
     * The account in idField, if the request's token (in tokenField) is its session.
     */
    static JsonObject session(DataStore store, JsonObject body, String idField, String tokenField) {
        JsonObject account = store.find("accounts", "id", text(body, idField));
        String token = account == null ? null : text(account, "loginToken");
        if (token == null || token.isEmpty() || !token.equals(text(body, tokenField))) {
            throw new ApiServer.Refused("登录已失效，请重新登录");
        }
        return account;
    }

    /**
     * The field as a number, or the default when it is absent, empty or no number.
     */
    static long number(JsonObject record, String field, long otherwise) {
        String value = text(record, field);
        if (value == null) {
            return otherwise;
        }
        try {
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double decimal(JsonObject record, String field) {
        String value = text(record, field);
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The page of the records that the request asks for: page number in pageNo (or pageNum),
     * from 1, and size in pageSize (the given default when absent).
     */
    static List<JsonObject> page(List<JsonObject> records, JsonObject body, int defaultSize) {
        long page = Math.max(1, number(body, body.has("pageNo") ? "pageNo" : "pageNum", 1));
        long size = number(body, "pageSize", defaultSize);
        if (size < 1) {
            size = defaultSize;
        }
        long from = (page - 1) * size;
        if (from >= records.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(records.subList((int) from, (int) Math.min(records.size(), from + size)));
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    /**
     * Sorts newest first by the field (a time in milliseconds).
     */
    static void newestFirst(List<JsonObject> records, String timeField) {
        records.sort((a, b) -> Long.compare(number(b, timeField, 0), number(a, timeField, 0)));
    }

    /**
     * One more than the largest id over the collections, so that records of these collections
     * never share an id (likes of type 1 name posts and comments by id alone).
     */
    static int nextId(DataStore store, String... collections) {
        int max = 0;
        for (String collection : collections) {
            max = Math.max(max, store.nextId(collection, "id") - 1);
        }
        return max + 1;
    }

    static boolean liked(DataStore store, String accountId, String targetType, String targetId) {
        return findLike(store, accountId, targetType, targetId) != null;
    }

    static JsonObject findLike(DataStore store, String accountId, String targetType, String targetId) {
        for (JsonObject like : store.list("likes")) {
            if (same(like, "accountId", accountId) && same(like, "targetType", targetType)
                    && same(like, "targetId", targetId)) {
                return like;
            }
        }
        return null;
    }

    static int likeCount(DataStore store, String targetType, String targetId) {
        int count = 0;
        for (JsonObject like : store.list("likes")) {
            if (same(like, "targetType", targetType) && same(like, "targetId", targetId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Whether the field holds the value, both compared as text ("1" and 1 are the same).
     */
    static boolean same(JsonObject record, String field, String value) {
        String own = text(record, field);
        return own != null && value != null && normal(own).equals(normal(value));
    }

    private static String normal(String value) {
        String trimmed = value.trim();
        return trimmed.matches("-?\\d+\\.0+") ? trimmed.substring(0, trimmed.indexOf('.')) : trimmed;
    }

    static String date(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(ZONE);
        return format.format(new Date(millis));
    }

    /**
     * Distance from the request's position (lat, lng) to the record's, as the app shows it
     * ("850m", "3.2km"); empty when either position is unknown.
     */
    static String distance(JsonObject body, JsonObject record) {
        double lat = decimal(body, "lat");
        double lng = decimal(body, "lng");
        double toLat = decimal(record, "lat");
        double toLng = decimal(record, "lng");
        if ((lat == 0 && lng == 0) || (toLat == 0 && toLng == 0)) {
            return "";
        }
        double meters = meters(lat, lng, toLat, toLng);
        return meters < 1000 ? Math.round(meters) + "m" : String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    static double meters(double lat, double lng, double toLat, double toLng) {
        double dLat = Math.toRadians(toLat - lat);
        double dLng = Math.toRadians(toLng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(toLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Copies the fields that the record has, as they are, and returns the target.
     */
    static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            JsonElement value = from.get(field);
            if (value != null && !value.isJsonNull()) {
                to.add(field, value);
            }
        }
        return to;
    }

    static String required(JsonObject body, String field, String refusal) {
        String value = text(body, field);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiServer.Refused(refusal);
        }
        return value.trim();
    }

    static JsonObject settings(DataStore store) {
        return store.list("settings").isEmpty() ? new JsonObject() : store.list("settings").get(0);
    }
}
