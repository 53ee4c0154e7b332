package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static apiserver.DataStore.text;
import static apiserver.Records.number;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): paying from the balance, i.e. the balance and
 * whether a pay password is set, setting the pay password (with an SMS code), checking it, and
 * buying goods with the balance or the cash coupons (the rest of the wallet is WalletApi's).
 * <p>
 * The balance is the account's balance (as getByAccountId reports it). wallets records hold the
 * pay password per account (payPassword: MD5 hex as the app sends it; empty when not set; the
 * seeded ones are MD5 of 123456). goods records are what can be bought (goodsType 2 membership,
 * for days; the price is promotioMoney); orders records are the bought ones (payType YE, paid:
 * orderStatus 2; payType XJQ when paid with cash coupons, the account's coupon). A balance payment
 * is also kept in payments, the wallet's transactions.
 */
class PayApi {

    private static final int PW_SET = 1;
    private static final int PW_NOT_SET = 2;
    private static final int PAID = 2;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final DataStore store;

    PayApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        PayApi api = new PayApi(server.store());
        server.handle("getBalance", api::getBalance);
        server.handle("setPayPwd", api::setPayPwd);
        server.handle("verifyPwd", api::verifyPwd);
        server.handle("balanceOrder", api::balanceOrder);
        server.handle("balanceOrders", api::balanceOrder);
        server.handle("couponOrder", body -> api.buy(body, "coupon", "XJQ", "现金券不足"));
    }

    /**
     * The logged-in account's balance and pwSet (1 a pay password is set, 2 none).
     */
    private JsonElement getBalance(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", balance(account).doubleValue());
        answer.addProperty("pwSet", payPassword(account).isEmpty() ? PW_NOT_SET : PW_SET);
        return answer;
    }

    /**
     * Sets the pay password of the logged-in account to password (MD5 hex); code must be the SMS
     * code last sent to phone, the account's own phone.
     */
    private JsonElement setPayPwd(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String phone = Records.required(body, "phone", "请先绑定手机号");
        if (!phone.equals(text(account, "phone"))) {
            throw new ApiServer.Refused("手机号与账号不符");
        }
        String password = Records.required(body, "password", "请输入支付密码");
        if (!password.matches("[0-9a-fA-F]{32}")) {
            throw new ApiServer.Refused("支付密码有误");
        }
        JsonObject sent = store.find("smsCodes", "phone", phone);
        String code = text(body, "code");
        if (sent == null || code == null || !code.trim().equals(text(sent, "code"))) {
            throw new ApiServer.Refused("验证码错误");
        }
        store.list("smsCodes").remove(sent);
        wallet(account).addProperty("payPassword", password.toLowerCase());
        return null;
    }

    /**
     * Checks password (MD5 hex) against the logged-in account's pay password.
     */
    private JsonElement verifyPwd(JsonObject body) {
        checkPassword(Records.session(store, body, "accountId", "loginToken"), body);
        return null;
    }

    /**
     * The logged-in account buys goods goodsId of goodsType from its balance, with its pay
     * password: the price comes off the balance, a paid order is kept, and a membership is
     * extended by its days. Answers the order number.
     */
    private JsonElement balanceOrder(JsonObject body) {
        return buy(body, "balance", "YE", "余额不足");
    }

    /**
     * Buys the goods of the request with the pay password, paying from the account's field
     * (balance or coupon), as an order of payType; refused with short when it holds too little.
     */
    private JsonElement buy(JsonObject body, String field, String payType, String tooLittle) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        checkPassword(account, body);
        JsonObject goods = null;
        for (JsonObject each : store.list("goods")) {
            if (same(each, "id", text(body, "goodsId")) && same(each, "goodsType", text(body, "goodsType"))) {
                goods = each;
            }
        }
        if (goods == null) {
            throw new ApiServer.Refused("商品不存在");
        }
        BigDecimal price = new BigDecimal(text(goods, "promotioMoney")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal balance = amount(account, field);
        if (balance.compareTo(price) < 0) {
            throw new ApiServer.Refused(tooLittle);
        }
        account.addProperty(field, balance.subtract(price).toPlainString());
        long now = System.currentTimeMillis();
        long days = number(goods, "days", 0);
        if (days > 0) {
            long from = Math.max(now, number(account, "memberDate", 0));
            account.addProperty("memberDate", from + days * DAY);
            account.addProperty("isVip", true);
        }
        JsonObject order = new JsonObject();
        int id = store.nextId("orders", "id");
        String orderNo = payType + Records.date(now, "yyyyMMddHHmmss") + String.format("%04d", id);
        order.addProperty("orderNo", orderNo);
        order.add("accountId", account.get("id"));
        order.add("goodsId", goods.get("id"));
        order.add("goodsType", goods.get("goodsType"));
        order.add("goodsName", goods.get("goodsName"));
        order.add("goodsTypeName", goods.get("goodsTypeName"));
        order.addProperty("goodsCost", price.doubleValue());
        order.addProperty("payType", payType);
        order.addProperty("orderStatus", PAID);
        order.addProperty("createTime", now);
        order.addProperty("payTime", now);
        store.add("orders", order);
        if ("YE".equals(payType)) {
            payment(account, "购买" + text(goods, "goodsName"), price.negate());
        }
        return new JsonPrimitive(orderNo);
    }

    /** Keeps a transaction of the account's wallet (getMyList lists them). */
    void payment(JsonObject account, String name, BigDecimal money) {
        JsonObject payment = new JsonObject();
        payment.add("accountId", account.get("id"));
        payment.addProperty("paymentName", name);
        payment.addProperty("payMoney", money.doubleValue());
        payment.addProperty("payTime", System.currentTimeMillis());
        store.add("payments", payment);
    }

    void checkPassword(JsonObject account, JsonObject body) {
        String own = payPassword(account);
        if (own.isEmpty()) {
            throw new ApiServer.Refused("请先设置支付密码");
        }
        if (!own.equalsIgnoreCase(String.valueOf(text(body, "password")))) {
            throw new ApiServer.Refused("支付密码错误");
        }
    }

    String payPassword(JsonObject account) {
        JsonObject wallet = store.find("wallets", "accountId", text(account, "id"));
        String password = wallet == null ? null : text(wallet, "payPassword");
        return password == null ? "" : password;
    }

    private JsonObject wallet(JsonObject account) {
        JsonObject wallet = store.find("wallets", "accountId", text(account, "id"));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.add("accountId", account.get("id"));
            wallet.addProperty("payPassword", "");
            store.list("wallets").add(wallet);
        }
        return wallet;
    }

    static BigDecimal balance(JsonObject account) {
        return amount(account, "balance");
    }

    /** The account's money in the field (balance or coupon), in yuan. */
    static BigDecimal amount(JsonObject account, String field) {
        String balance = text(account, field);
        return new BigDecimal(balance == null || balance.isEmpty() ? "0" : balance).setScale(2, RoundingMode.HALF_UP);
    }
}
