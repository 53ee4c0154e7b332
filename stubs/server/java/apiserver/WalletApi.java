package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static apiserver.DataStore.text;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): the rest of the wallet beside PayApi, on the
 * same records. The balance and the cash coupons are the account's balance and coupon; payments
 * records are its transactions, bankCards its bank card, couponRecords what its coupons gained or
 * lost, recharges the amounts it asked to recharge, goods what can be bought and orders the
 * bought ones.
 * <p>
 * Alipay and WeChat orders (zfbUnifiedorder, wxUnifiedorder) are kept unpaid (orderStatus 1): no
 * payment service reaches this stand-in, so nothing here pays them, and their queries answer 0
 * (unpaid) until the order is paid (orderStatus 2), which only a test sets.
 */
class WalletApi {

    private static final int UNPAID = 1;
    private static final int PAID = 2;
    private static final int RECHARGE = 1;

    private final DataStore store;
    private final PayApi pay;

    private WalletApi(DataStore store) {
        this.store = store;
        this.pay = new PayApi(store);
    }

    static void register(ApiServer server) {
        WalletApi api = new WalletApi(server.store());
        server.handle("getMyList", api::getMyList);
        server.handle("recharge", api::recharge);
        server.handle("zfbUnifiedorder", body -> api.unifiedOrder(body, "ZFB"));
        server.handle("wxUnifiedorder", body -> api.unifiedOrder(body, "WX"));
        server.handle("zfbOrderQuery", api::orderQuery);
        server.handle("wxOrderQuery", api::orderQuery);
        server.handle("zfbWithdraw", api::zfbWithdraw);
        server.handle("getMyBank", api::getMyBank);
        server.handle("updateMyBank", api::updateMyBank);
        server.handle("getMemberGoods", api::getMemberGoods);
        server.handle("getBalances", api::getBalances);
        server.handle("getMyOrder", api::getMyOrder);
        server.handle("deleteMyOrder", api::deleteMyOrder);
        server.handle("giveCoupon", api::giveCoupon);
        server.handle("getMyCouponRecord", api::getMyCouponRecord);
    }

    /**
     * The logged-in account's balance, payPwdSet (1 a pay password is set, 0 none) and one page
     * of its transactions, newest first.
     */
    private JsonElement getMyList(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", PayApi.balance(account).doubleValue());
        answer.addProperty("payPwdSet", pay.payPassword(account).isEmpty() ? 0 : 1);
        answer.add("payments", Records.array(Records.page(own("payments", "accountId", account), body, 20)));
        return answer;
    }

    /** Keeps the amount chargeMoney that the account asks to recharge; answers its id, to order it by. */
    private JsonElement recharge(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        BigDecimal money = money(body, "chargeMoney", "请输入大于1元的金额", BigDecimal.ONE);
        JsonObject recharge = new JsonObject();
        recharge.add("accountId", account.get("id"));
        recharge.addProperty("chargeMoney", money.doubleValue());
        recharge.addProperty("createTime", System.currentTimeMillis());
        return new JsonPrimitive(store.add("recharges", recharge).get("id").getAsInt());
    }

    /**
     * An unpaid order of payType (ZFB, WX) for goodsId of goodsType (1 a recharge of recharges,
     * else goods); answers its number and what the payment app is handed.
     */
    private JsonElement unifiedOrder(JsonObject body, String payType) {
        JsonObject account = Records.account(store, body, "accountId");
        String goodsType = text(body, "goodsType");
        JsonObject order = new JsonObject();
        if (String.valueOf(RECHARGE).equals(goodsType)) {
            JsonObject recharge = store.find("recharges", "id", text(body, "goodsId"));
            if (recharge == null || !same(recharge, "accountId", text(account, "id"))) {
                throw new ApiServer.Refused("充值记录不存在");
            }
            order.addProperty("goodsTypeName", "充值");
            order.addProperty("goodsName", "余额充值");
            order.add("goodsCost", recharge.get("chargeMoney"));
        } else {
            JsonObject goods = null;
            for (JsonObject each : store.list("goods")) {
                if (same(each, "id", text(body, "goodsId")) && same(each, "goodsType", goodsType)) {
                    goods = each;
                }
            }
            if (goods == null) {
                throw new ApiServer.Refused("商品不存在");
            }
            Records.copy(goods, order, "goodsTypeName", "goodsName");
            order.add("goodsCost", goods.get("promotioMoney"));
        }
        long now = System.currentTimeMillis();
        String orderNo = payType + Records.date(now, "yyyyMMddHHmmss") + String.format("%04d", store.nextId("orders", "id"));
        order.addProperty("orderNo", orderNo);
        order.add("accountId", account.get("id"));
        order.addProperty("goodsId", text(body, "goodsId"));
        order.addProperty("goodsType", goodsType);
        order.addProperty("payType", payType);
        order.addProperty("orderStatus", UNPAID);
        order.addProperty("createTime", now);
        order.addProperty("payTime", 0);
        store.add("orders", order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        if ("ZFB".equals(payType)) {
            answer.addProperty("zfbResultStr", "out_trade_no=" + orderNo + "&total_amount="
                    + new BigDecimal(text(order, "goodsCost")).setScale(2, RoundingMode.HALF_UP) + "&subject=" + text(order, "goodsName"));
        } else {
            answer.addProperty("appid", "wx" + text(account, "id"));
            answer.addProperty("mch_id", "stand-in");
            answer.addProperty("prepay_id", orderNo);
            answer.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", String.valueOf(now / 1000));
            answer.addProperty("package_", "Sign=WXPay");
            answer.addProperty("sign", "");
        }
        return answer;
    }

    /** 1 when the order orderNo is paid, else 0. */
    private JsonElement orderQuery(JsonObject body) {
        JsonObject order = store.find("orders", "orderNo", text(body, "orderNo"));
        if (order == null) {
            throw new ApiServer.Refused("订单不存在");
        }
        return new JsonPrimitive(number(order, "orderStatus", UNPAID) == PAID ? 1 : 0);
    }

    /**
     * Withdraws cash from the balance to the Alipay account zfbAccount of zfbRealName, with the
     * pay password; refused above the balance.
     */
    private JsonElement zfbWithdraw(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        pay.checkPassword(account, body);
        Records.required(body, "zfbAccount", "请输入支付宝账号");
        Records.required(body, "zfbRealName", "请输入您的真实姓名");
        BigDecimal cash = money(body, "cash", "请输入大于1元的金额", BigDecimal.ONE);
        BigDecimal balance = PayApi.balance(account);
        if (balance.compareTo(cash) < 0) {
            throw new ApiServer.Refused("余额不足");
        }
        account.addProperty("balance", balance.subtract(cash).toPlainString());
        pay.payment(account, "提现到支付宝 " + text(body, "zfbAccount"), cash.negate());
        return null;
    }

    /** The account's bank card, or none. */
    private JsonElement getMyBank(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject card = store.find("bankCards", "accountId", text(account, "id"));
        return card == null ? JsonNull.INSTANCE : card;
    }

    /** Adds the logged-in account's bank card, or changes the one it has. */
    private JsonElement updateMyBank(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject card = store.find("bankCards", "accountId", text(account, "id"));
        long now = System.currentTimeMillis();
        if (card == null) {
            card = new JsonObject();
            card.add("accountId", account.get("id"));
            card.addProperty("createDate", now);
            card.addProperty("isShow", true);
            card.addProperty("isDelete", false);
            store.add("bankCards", card);
        }
        card.addProperty("bankName", Records.required(body, "bankName", "请输入银行名称"));
        card.addProperty("cardNo", Records.required(body, "cardNo", "请输入银行卡号"));
        card.addProperty("openingBank", Records.required(body, "openingBank", "请输入开户行"));
        card.addProperty("trueName", Records.required(body, "trueName", "请输入持卡人姓名"));
        card.addProperty("modifyDate", now);
        return null;
    }

    /** The membership goods (goodsType 2) on sale. */
    private JsonElement getMemberGoods(JsonObject body) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject goods : store.list("goods")) {
            if (number(goods, "goodsType", 0) == 2) {
                members.add(goods);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("memberList", Records.array(members));
        return answer;
    }

    /** The account's balance and cash coupons. */
    private JsonElement getBalances(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", PayApi.balance(account).toPlainString());
        answer.addProperty("coupon", PayApi.amount(account, "coupon").toPlainString());
        return answer;
    }

    /** One page of the account's orders, newest first. */
    private JsonElement getMyOrder(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        return Records.array(Records.page(own("orders", "accountId", account), body, 20));
    }

    /** Deletes the account's unpaid order id; a paid one stays. */
    private JsonElement deleteMyOrder(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        JsonObject order = store.find("orders", "id", text(body, "id"));
        if (order == null || !same(order, "accountId", text(account, "id"))) {
            throw new ApiServer.Refused("订单不存在");
        }
        if (number(order, "orderStatus", UNPAID) == PAID) {
            throw new ApiServer.Refused("已支付的订单不能删除");
        }
        store.list("orders").remove(order);
        return null;
    }

    /**
     * Gives price of the logged-in account's cash coupons to the account of phone; both keep a
     * coupon record (type 2 what went out, 1 what came in).
     */
    private JsonElement giveCoupon(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject receiver = store.find("accounts", "phone", text(body, "phone"));
        if (receiver == null) {
            throw new ApiServer.Refused("该手机号未注册");
        }
        if (receiver == account) {
            throw new ApiServer.Refused("不能赠送给自己");
        }
        BigDecimal price = money(body, "price", "请输入赠送金额", new BigDecimal("0.01"));
        BigDecimal coupon = PayApi.amount(account, "coupon");
        if (coupon.compareTo(price) < 0) {
            throw new ApiServer.Refused("现金券不足");
        }
        account.addProperty("coupon", coupon.subtract(price).toPlainString());
        receiver.addProperty("coupon", PayApi.amount(receiver, "coupon").add(price).toPlainString());
        couponRecord(account, "赠送给" + text(receiver, "phone"), price, "2");
        couponRecord(receiver, text(account, "phone") + "赠送", price, "1");
        return null;
    }

    /** One page of the account's coupon records, newest first. */
    private JsonElement getMyCouponRecord(JsonObject body) {
        JsonObject account = Records.session(store, body, "id", "loginToken");
        JsonObject answer = new JsonObject();
        answer.add("couponRecord", Records.array(Records.page(own("couponRecords", "accountId", account), body, 10)));
        return answer;
    }

    private void couponRecord(JsonObject account, String title, BigDecimal coupon, String type) {
        JsonObject record = new JsonObject();
        record.add("accountId", account.get("id"));
        record.addProperty("title", title);
        record.addProperty("coupon", coupon.toPlainString());
        record.addProperty("type", type);
        record.addProperty("createDate", System.currentTimeMillis());
        record.addProperty("isShow", true);
        record.addProperty("isDelete", false);
        store.add("couponRecords", record);
    }

    /** The records of the collection that belong to the account, newest first. */
    private List<JsonObject> own(String collection, String field, JsonObject account) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject record : store.list(collection)) {
            if (same(record, field, text(account, "id"))) {
                own.add(record);
            }
        }
        String time = "orders".equals(collection) ? "createTime" : "payments".equals(collection) ? "payTime" : "createDate";
        Records.newestFirst(own, time);
        return own;
    }

    /** The amount in the field (to the fen), at least least; refused with refusal otherwise. */
    private static BigDecimal money(JsonObject body, String field, String refusal, BigDecimal least) {
        try {
            BigDecimal money = new BigDecimal(Records.required(body, field, refusal).trim()).setScale(2, RoundingMode.HALF_UP);
            if (money.compareTo(least) >= 0) {
                return money;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiServer.Refused(refusal);
    }
}
