/*
 * Buys membership products through the prepaid product screen against TestServer. Each test checks
 * the result page, account 1's balance or coupons, and the newest order. products opens the screen
 * and waits for both products to be laid out. pay opens the dialog of ways to pay, picks one by
 * its label and confirms. The Alipay answer can be set per test through PayTask.setAnswerForTest,
 * and unpaid clears it after each test so it cannot carry into the next.
 */
package com.zalvizo;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zalvizo.ui.PayOverActivity;
import com.zalvizo.ui.PrepaidProductActivity;
import com.zalvizo.ui.RePutRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.WalletScreens.dialogWith;
import static testsupport.WalletScreens.typePayPassword;
import static testsupport.WalletScreens.walletHub;

/**
 * Buying a membership from the wallet hub's 充值产品, paid from the
 * balance, the cash coupons or by Alipay, and the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidProductTest {

    @After
    public void unpaid() {
        PayTask.setAnswerForTest(null);
    }

    private static PrepaidProductActivity products() {
        RePutRecordActivity hub = walletHub("13800000001");
        Screens.tap(hub.findViewById(R.id.prepaid_products_tv));
        PrepaidProductActivity products = Screens.next();
        RecyclerView list = products.findViewById(R.id.product_recyclerView);
        // Two children means both products, the monthly and the yearly, are laid out.
        TestServer.await(() -> list.getChildCount() == 2);
        return products;
    }

    /** The way of paying chosen by its label, confirmed. */
    private static void pay(PrepaidProductActivity products, String way) {
        Screens.tap(products.findViewById(R.id.product_recharge_tv));
        Dialog ways = dialogWith(lmy.com.utilslib.R.id.pay_confirm_tv);
        Screens.tap(Screens.showing(ways.getWindow().getDecorView(), way));
        Screens.tap(ways.findViewById(lmy.com.utilslib.R.id.pay_confirm_tv));
    }

    private static JsonObject account() {
        return TestServer.get().store().find("accounts", "id", "1");
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = TestServer.get().data("orders");
        // The newest order is taken as the last entry of the store's list; with no orders, get(-1)
        // throws IndexOutOfBoundsException.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aMembershipPaidFromTheBalanceShowsTheResultPage() {
        PrepaidProductActivity products = products();
        RecyclerView list = products.findViewById(R.id.product_recyclerView);
        assertEquals(java.util.Arrays.asList("月度会员", "年度会员"), Screens.column(list, R.id.goods_time_tv));
        assertEquals(java.util.Arrays.asList("68", "688"), Screens.column(list, R.id.goods_pay_money_tv));

        pay(products, "余额支付");
        typePayPassword("123456");
        PayOverActivity over = Screens.next();
        assertEquals("支付成功", Screens.text(over, R.id.pay_over_hint));
        assertEquals("68", Screens.text(over, R.id.pay_over_money));
        // A balance of 1280.00 less 68 leaves 1212.00, and the order is saved as a balance
        // payment, YE, with orderStatus 2.
        assertEquals("1212.00", account().get("balance").getAsString());
        assertEquals("YE", lastOrder().get("payType").getAsString());
        assertEquals(2, lastOrder().get("orderStatus").getAsInt());
    }

    @Test
    public void theSecondProductIsPaidWithCashCouponsWhenEnoughAreHeld() {
        PrepaidProductActivity products = products();
        pay(products, "现金券支付");
        assertEquals("当前现金券余额不足", ShadowToast.getTextOfLatestToast()); // 2 yuan of coupons

        // Coupons are raised to 700 so that the yearly product's 688 fits.
        account().addProperty("coupon", "700");
        RecyclerView list = products.findViewById(R.id.product_recyclerView);
        // Tapping the second row selects the yearly product before paying.
        Screens.tap(list.getChildAt(1));
        pay(products, "现金券支付");
        typePayPassword("123456");
        PayOverActivity over = Screens.next();
        assertEquals("688", Screens.text(over, R.id.pay_over_money));
        // 700 less 688 leaves 12.00 in coupons, and the balance stays at 1280.00.
        assertEquals("12.00", account().get("coupon").getAsString());
        assertEquals("1280.00", account().get("balance").getAsString());
        assertEquals("年度会员", lastOrder().get("goodsName").getAsString());
        assertEquals("XJQ", lastOrder().get("payType").getAsString());
    }

    @Test
    public void anAlipayOrderStaysUnpaidAndTheResultPageOffersToPayAgain() {
        PrepaidProductActivity products = products();
        pay(products, "支付宝支付");
        PayOverActivity over = Screens.openNext(PayOverActivity.class);
        assertEquals("支付失败", Screens.text(over, R.id.pay_over_hint));
        assertEquals("ZFB", lastOrder().get("payType").getAsString());
        // The Alipay order is kept with orderStatus 1, unpaid.
        assertEquals(1, lastOrder().get("orderStatus").getAsInt());

        Screens.tap(over.findViewById(R.id.pay_over_confirm_tv)); // 重新支付
        // The result page's own intent and result code go back to the product screen, which then
        // opens the ways dialog again.
        Shadows.shadowOf(products).receiveResult(over.getIntent(), Shadows.shadowOf(over).getResultCode(), null);
        Dialog ways = dialogWith(lmy.com.utilslib.R.id.pay_confirm_tv);
        // The dialog shows the unchanged balance, 1280, in brackets.
        assertEquals("(1280)元", ((TextView) ways.findViewById(lmy.com.utilslib.R.id.balance_money_tv)).getText().toString());
    }

    @Test
    public void aWrongPayPasswordLeadsToTheFailedPageAndTakesNothing() {
        PrepaidProductActivity products = products();
        // The order count is taken before paying, so the test can show that a wrong password adds
        // no order.
        int orders = TestServer.get().data("orders").size();
        pay(products, "余额支付");
        typePayPassword("654321");
        PayOverActivity over = Screens.next();
        assertEquals("支付失败", Screens.text(over, R.id.pay_over_hint));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // Neither the balance nor the orders change.
        assertEquals("1280.00", account().get("balance").getAsString());
        assertEquals(orders, TestServer.get().data("orders").size());
    }
}
