/*
 * Lists the wallet's payments on the transaction screen opened from the wallet hub, and checks
 * their order, amounts and paging. transactions opens the screen and waits for more than the
 * footer row. dragUp sends a hand-made touch gesture straight to the list. The second test adds 21
 * payments to account 1 before the screen opens, so that with the 4 seeded payments there are 25
 * and a second page is needed.
 */
package com.zalvizo;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.zalvizo.ui.RePutRecordActivity;
import com.zalvizo.ui.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.WalletScreens.walletHub;

/**
 * The wallet's transactions from the wallet hub's 交易明细, newest first, 20 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private static RecyclerView transactions(RePutRecordActivity hub) {
        Screens.tap(hub.findViewById(R.id.put_record));
        TransactionDetailActivity screen = Screens.next();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** A finger's drag up the list, far past its end. */
    private static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 400, move to 300, move to -3000, and up
        // there.
        float[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, -3000},
                {MotionEvent.ACTION_UP, -3000}};
        for (int i = 0; i < moves.length; i++) {
            // Every event shares downTime t, and each comes 500 ms after the last, at x 100.
            MotionEvent event = MotionEvent.obtain(t, t + i * 500, (int) moves[i][0], 100, moves[i][1], 0);
            list.dispatchTouchEvent(event);
            // recycle returns each event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
    }

    @Test
    public void theTransactionsAreListedNewestFirst() {
        RecyclerView list = transactions(walletHub("13800000001"));
        assertEquals(Arrays.asList("提现到支付宝 wjg@example.com", "余额充值", "购买月度会员", "余额充值"),
                Screens.column(list, R.id.re_text_type));
        assertEquals(Arrays.asList("-200.00", "548.00", "-68.00", "1000.00"), Screens.column(list, R.id.re_text_money));
        // The four rows fit one page, so the footer reports that the end has been reached.
        assertEquals(Arrays.asList("已经到底了～"), Screens.column(list, lmy.com.utilslib.R.id.tvLoadText));
    }

    @Test
    public void theNextPageComesWhenTheListIsScrolledToItsEnd() {
        RePutRecordActivity hub = walletHub("13800000001");
        for (int i = 1; i <= 21; i++) {
            JsonObject payment = new JsonObject();
            payment.addProperty("accountId", 1);
            payment.addProperty("paymentName", "余额充值 " + i);
            payment.addProperty("payMoney", i);
            // payTime rises by a minute for each i, so the 21st added payment is the newest of
            // these.
            payment.addProperty("payTime", 1765000000000L + i * 60000L);
            TestServer.get().store().add("payments", payment);
        }
        RecyclerView list = transactions(hub);
        assertEquals(21, list.getAdapter().getItemCount()); // 20 and the footer
        dragUp(list);
        // 26 rows means all 25 payments plus the footer.
        TestServer.await(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        // The seeded payments come last, among them one named exactly 余额充值.
        TestServer.await(() -> Screens.column(list, R.id.re_text_type).contains("余额充值"));
    }
}
