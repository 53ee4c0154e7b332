/*
 * Tests the order list reached from the wallet hub against TestServer's "orders" data. orders
 * opens the list and waits for the three seeded orders plus the footer row. numbers reads order
 * numbers from the adapter's data, not from laid-out rows, so rows off screen are counted too. The
 * tests cover refreshing the status of an unpaid order, loading a second page after the server
 * stops and comes back, and deleting by long press, which only unpaid orders allow.
 */
package com.zalvizo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvizo.adapter.MyOrderAdapter;
import com.zalvizo.order.MyOrderActivity;
import com.zalvizo.ui.RePutRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.wallet.OrderBean;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testsupport.WalletScreens.answered;
import static testsupport.WalletScreens.dialogWith;
import static testsupport.WalletScreens.walletHub;

/**
 * The account's orders from the wallet hub's 我的订单: listed newest first, an unpaid one's
 * payment asked again, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    private static RecyclerView orders() {
        RePutRecordActivity hub = walletHub("13800000001");
        Screens.tap(hub.findViewById(R.id.re_shop));
        MyOrderActivity screen = Screens.next();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 4); // and the footer
        Screens.tap(list);
        return list;
    }

    /** The order numbers of the list, shown or not. */
    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        // The adapter's data is walked as plain Objects, so each element is cast to OrderBean.
        for (Object order : ((MyOrderAdapter) list.getAdapter()).getData()) {
            numbers.add(((OrderBean) order).getOrderNo());
        }
        return numbers;
    }

    @Test
    public void theOrdersAreListedAndAnUnpaidOneIsAskedAgainUntilItIsPaid() {
        RecyclerView list = orders();
        // Order 3 comes before orders 2 and 1, newest first.
        assertEquals(Arrays.asList("YE202511280800000003", "ZFB202511190815000002", "WX202511090930120001"), numbers(list));
        // the first two rows fill the list's height
        assertEquals(Arrays.asList("已支付", "未支付"), Screens.column(list, R.id.order_status));
        assertEquals(Arrays.asList("支付方式：余额", "支付方式：支付宝"), Screens.column(list, R.id.order_pay_type));
        // Only the unpaid row offers 刷新支付状态, so the two visible rows yield one entry.
        assertEquals(Arrays.asList("刷新支付状态"), Screens.column(list, R.id.order_fresh));

        View unpaid = Screens.row(list, R.id.order_code, "ZFB202511190815000002");
        Screens.tap(unpaid.findViewById(R.id.order_fresh));
        answered();
        // While the store still says unpaid, a refresh leaves the second row at 未支付.
        assertEquals("未支付", Screens.column(list, R.id.order_status).get(1));

        // Setting orderStatus to 2 marks order 2 as paid, the same status a paid balance order
        // gets in the prepaid tests.
        TestServer.get().store().find("orders", "id", "2").addProperty("orderStatus", 2);
        Screens.tap(unpaid.findViewById(R.id.order_fresh));
        TestServer.await(() -> "已支付".equals(Screens.column(list, R.id.order_status).get(1)));
        // Once the order is paid, its refresh button is gone, so no row offers one.
        assertEquals(0, Screens.column(list, R.id.order_fresh).size());
    }

    /** Twenty-one more paid orders of account 1, older than the seeded ones: a second page. */
    private static void addOlderOrders() {
        // Each copy takes order 1's fields. Its number ends 101 to 121, and its createTime is i
        // minutes, 60000 ms each, before the fixed base, so the copy with i = 21 is the oldest of
        // all.
        for (int i = 1; i <= 21; i++) {
            JsonObject order = TestServer.get().store().find("orders", "id", "1").deepCopy();
            // The copy drops order 1's id so that it does not carry the same id.
            order.remove("id");
            order.addProperty("orderNo", "WX2025010100000" + (100 + i));
            order.addProperty("createTime", 1735689600000L - i * 60000L);
            TestServer.get().store().add("orders", order);
        }
    }

    @Test
    public void aNextPageThatFindsNoConnectionIsAskedAgain() {
        RePutRecordActivity hub = walletHub("13800000001");
        addOlderOrders();
        Screens.tap(hub.findViewById(R.id.re_shop));
        MyOrderActivity screen = Screens.next();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The first page holds 20 of the 24 orders: 3 seeded plus 21 added.
        TestServer.await(() -> numbers(list).size() == 20);

        // With the server stopped, scrolling to the last row asks for the next page, which fails
        // and shows the toast.
        TestServer.stop();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.await(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));

        TestServer.get(); // the connection is back: the stand-in starts again from its seeds
        // The restart brings back only the seeded orders, so the 21 older ones are added again.
        addOlderOrders();
        list.smoothScrollToPosition(0);
        // The list is brought back to the top and left idle, so the next scroll reaches the end
        // afresh and asks for the page again.
        TestServer.await(() -> !list.canScrollVertically(-1) && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.await(() -> numbers(list).size() == 24);
        // The second page brings the last 4 orders, and the oldest added one, ending 121, is last.
        assertEquals("WX2025010100000121", numbers(list).get(23));
    }

    @Test
    public void anUnpaidOrderIsDeletedByAPressAndAPaidOneNot() {
        RecyclerView list = orders();
        // A long press on the paid order is not handled, so performLongClick returns false.
        assertFalse(Screens.row(list, R.id.order_code, "YE202511280800000003").performLongClick());

        Screens.row(list, R.id.order_code, "ZFB202511190815000002").performLongClick();
        Screens.tap(dialogWith(lmy.com.utilslib.R.id.dialog_hint_ok).findViewById(lmy.com.utilslib.R.id.dialog_hint_ok));
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("YE202511280800000003", "WX202511090930120001"), numbers(list));
        // Order 2 is gone from the store as well as from the list.
        assertNull(TestServer.get().store().find("orders", "id", "2"));

        JsonObject paid = new JsonObject();
        paid.addProperty("accountId", 1);
        paid.addProperty("id", 3);
        // The server refuses to delete paid order 3 even when asked directly by a post, without
        // the screen.
        assertEquals("已支付的订单不能删除", TestServer.post("deleteMyOrder", paid).get("msg").getAsString());
    }
}
