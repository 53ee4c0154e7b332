package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static apiserver.DataStore.text;
import static apiserver.Records.copy;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the broker publishes and edits his own
 * second-hand, shop and office listings (houses records of accountId, for sale), picks their
 * community from the communities records (searched, paged) and the shop's facilities from the
 * supportings records; a community that is not there yet is added. The house management list
 * refreshes and deletes the account's own listings and ends its cooperations (cooperations
 * records: accountId works on houseId of another broker).
 */
class ListingApi {

    /** The form fields a listing keeps as they are sent. */
    private static final String[] FORM = {"type", "estateId", "buildingNum", "doorNum", "buildingType",
            "buildingModelType", "houseArea", "floor", "totalFloor", "lift", "renovationId", "orientationId",
            "houseYear", "propertyRightYears", "characteristic", "saying", "remark", "totalPrice", "price", "lookType",
            "userName", "sex", "phone", "intermediary", "urls", "supportingIds", "supportingFacilities", "propertyPrice",
            "grade", "division", "width", "deep", "height", "operation", "statusId", "lease", "leaseMonth", "profit",
            "profitMonth", "returnRate"};

    private final DataStore store;

    private ListingApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        ListingApi api = new ListingApi(server.store());
        server.handle("addSecondHouse", api::addSecondHouse);
        server.handle("upDataSecondHouse", api::upDataSecondHouse);
        server.handle("getSecondHouseList", api::getSecondHouseList);
        server.handle("addCommunity", api::addCommunity);
        server.handle("refreshHouse", api::refreshHouse);
        server.handle("homePageSecondHousedelete", api::homePageSecondHousedelete);
        server.handle("cancelCooperationHouse", api::cancelCooperationHouse);
        server.handle("getSupportingList", body -> Records.array(api.store.list("supportings")));
    }

    /** A new listing for sale of the logged-in accountId in community estateId. */
    private JsonElement addSecondHouse(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject house = new JsonObject();
        house.add("accountId", account.get("id"));
        house.addProperty("isRent", false);
        house.addProperty("uini", "元/㎡"); // a listing for sale is priced by the ㎡, as the seeds' are
        house.addProperty("createTime", System.currentTimeMillis());
        fill(house, body);
        store.add("houses", house);
        return null;
    }

    /** The logged-in account's own listing "id", changed to the form's fields. */
    private JsonElement upDataSecondHouse(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        fill(own(account, text(body, "id")), body);
        return null;
    }

    /** The account's own listings among the comma-separated ids, refreshed now. */
    private JsonElement refreshHouse(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        for (String id : String.valueOf(text(body, "ids")).split(",")) {
            own(account, id).addProperty("refreshTime", System.currentTimeMillis());
        }
        return null;
    }

    private JsonElement homePageSecondHousedelete(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        store.list("houses").remove(own(account, text(body, "id")));
        return null;
    }

    /** Ends the account's cooperation "id" (its cooperations record). */
    private JsonElement cancelCooperationHouse(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        boolean ended = store.list("cooperations").removeIf(cooperation -> same(cooperation, "id", text(body, "id"))
                && same(cooperation, "accountId", text(account, "id")));
        if (!ended) {
            throw new ApiServer.Refused("未合作该房源");
        }
        return null;
    }

    private JsonObject own(JsonObject account, String id) {
        JsonObject house = store.find("houses", "id", id);
        if (house == null || !same(house, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("房源不存在");
        }
        return house;
    }

    /** The form's fields on the listing, with the names the lists show it by. */
    private void fill(JsonObject house, JsonObject body) {
        JsonObject estate = store.find("communities", "id", Records.required(body, "estateId", "小区名称不能为空"));
        if (estate == null) {
            throw new ApiServer.Refused("小区不存在");
        }
        // the home form sends building and door; the shop and office forms send neither
        if (body.has("buildingNum") || body.has("doorNum")) {
            Records.required(body, "buildingNum", "楼栋号不能为空");
            Records.required(body, "doorNum", "门牌号不能为空");
        }
        copy(body, house, FORM);
        // the picked entries of the form's dictionary lists (baseList) by their names, as the seeds keep them
        named(house, body, "renovationId", "renovationName");
        named(house, body, "orientationId", "orientationName");
        named(house, body, "statusId", "shopStatusName");
        // the features as the lists and details show them ("-"), the shop's facilities by their ids, as the seeds keep both
        if (body.has("characteristic")) {
            house.addProperty("tags", text(body, "characteristic").replace(",", "-"));
        }
        if (body.has("supportingFacilities")) {
            List<String> ids = new ArrayList<>();
            for (String name : text(body, "supportingFacilities").split(",")) {
                JsonObject facility = store.find("supportings", "name", name);
                if (facility != null) {
                    ids.add(text(facility, "id"));
                }
            }
            house.addProperty("supportingIds", String.join(",", ids));
        }
        house.add("estateName", estate.get("name"));
        house.add("address", estate.get("address"));
        // the estate's city (the cities record of its region's name) and district, as the lists filter them
        JsonObject region = store.find("regions", "id", text(estate, "cityId"));
        JsonObject city = region == null ? null : store.find("cities", "name", text(region, "name"));
        if (city != null) {
            house.add("cityId", city.get("id"));
            house.add("cityName", city.get("name"));
            house.add("provinceName", city.get("provinceName"));
        }
        JsonObject district = store.find("regions", "id", text(estate, "districtId"));
        house.add("areaAddress", district == null ? null : district.get("name"));
        String rooms = text(body, "buildingModelType");
        house.addProperty("name", estate.get("name").getAsString() + (rooms == null ? "" : " " + rooms));
        house.addProperty("roomType", rooms);
        house.addProperty("roomArea", text(body, "houseArea") == null ? null : text(body, "houseArea") + "㎡");
        String urls = text(body, "urls");
        house.addProperty("logo", urls == null ? "" : urls.split(",")[0]);
        house.addProperty("content", text(body, "remark"));
        // 单价 (元/㎡): the office form's own, else the total price (万) over the area
        if (!body.has("price") && text(body, "totalPrice") != null && Records.decimal(body, "houseArea") > 0) {
            house.addProperty("price", Math.round(Records.decimal(body, "totalPrice") * 10000 / Records.decimal(body, "houseArea")));
        }
        // 总价 as the seeds keep it ("765万"): the form's own, else the office's unit price by the area
        String total = text(body, "totalPrice");
        if (total == null && text(body, "price") != null && Records.decimal(body, "houseArea") > 0) {
            total = BigDecimal.valueOf(Records.decimal(body, "price") * Records.decimal(body, "houseArea")).movePointLeft(4)
                    .stripTrailingZeros().toPlainString();
        }
        if (total != null) {
            house.addProperty("totalPrice", total + "万");
        }
    }

    private void named(JsonObject house, JsonObject body, String idField, String nameField) {
        JsonObject entry = store.find("baseList", "id", text(body, idField));
        if (entry != null) {
            house.add(nameField, entry.get("name"));
        }
    }

    /** A new community: its name, region (province, city, district), address and what else the form holds. */
    private JsonElement addCommunity(JsonObject body) {
        String name = Records.required(body, "name", "请输入小区名称");
        Records.required(body, "provinceId", "请选择所在区域");
        Records.required(body, "address", "请输入小区地址");
        if (store.find("communities", "name", name) != null) {
            throw new ApiServer.Refused("小区已存在");
        }
        JsonObject estate = copy(body, new JsonObject(), body.keySet().toArray(new String[0]));
        estate.addProperty("createTime", System.currentTimeMillis());
        store.add("communities", estate);
        return null;
    }

    /** The communities whose name holds the keyword in content, paged by pageNo/pageSize. */
    private JsonElement getSecondHouseList(JsonObject body) {
        String keyword = text(body, "content") == null ? "" : text(body, "content").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject estate : store.list("communities")) {
            if (text(estate, "name").contains(keyword)) {
                found.add(estate);
            }
        }
        return Records.array(Records.page(found, body, 15));
    }
}
