/*
 * Exercises the cash coupon screen and its give form against TestServer. coupons opens the screen
 * and waits until the held amount reads 2.00 and both seeded records are laid out. give opens the
 * form that the screen started for a result, fills in the phone and amount, and presses give. One
 * test sends 0.50 to account 2 and follows it into the balance and the records. The other walks
 * through the refusals in turn, first the form's own phone check and then the replies read after
 * answered().
 */
package com.zalvizo;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalvizo.ui.CashCouponActivity;
import com.zalvizo.ui.GiveCashCouponActivity;
import com.zalvizo.ui.RePutRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.WalletScreens.answered;
import static testsupport.WalletScreens.walletHub;

/**
 * The cash coupons from the wallet hub's 现金券: what is held, the records, and giving some
 * to another account.
 */
@RunWith(RobolectricTestRunner.class)
public class CashCouponTest {

    private static CashCouponActivity coupons() {
        RePutRecordActivity hub = walletHub("13800000001");
        Screens.tap(hub.findViewById(R.id.cash_coupon_tv));
        CashCouponActivity coupons = Screens.next();
        RecyclerView records = coupons.findViewById(R.id.cash_coupon_record_rv);
        // The amount and the record list are awaited together because they may arrive separately;
        // 2.00 matches the seeded records, +5 then -3.
        TestServer.await(() -> "2.00".equals(Screens.text(coupons, R.id.cash_coupon_money_tv)) && records.getChildCount() == 2);
        return coupons;
    }

    private static GiveCashCouponActivity give(CashCouponActivity coupons, String phone, String money) {
        Screens.tap(coupons.findViewById(R.id.cash_coupon_give_tv));
        // peekNextStartedActivityForResult leaves the request in place, so a test can still take
        // it later with getNextStartedActivityForResult when it hands the result back.
        GiveCashCouponActivity give = Screens.start(Shadows.shadowOf(coupons).peekNextStartedActivityForResult().intent);
        ((EditText) give.findViewById(R.id.give_cash_coupon_phone_edt)).setText(phone);
        ((EditText) give.findViewById(R.id.give_cash_coupon_money_edt)).setText(money);
        Screens.tap(give.findViewById(R.id.give_cash_coupon_tv));
        return give;
    }

    @Test
    public void couponsGivenToAnotherAccountLeaveTheBalanceAndShowInTheRecords() {
        CashCouponActivity coupons = coupons();
        RecyclerView records = coupons.findViewById(R.id.cash_coupon_record_rv);
        assertEquals(Arrays.asList("赠送给13800000003", "邀请好友奖励"), Screens.column(records, R.id.coupon_record_title));
        assertEquals(Arrays.asList("-3元", "+5元"), Screens.column(records, R.id.coupon_record_money));

        GiveCashCouponActivity give = give(coupons, "13800000002", "0.5");
        TestServer.await(give::isFinishing);
        // Only the give form's result code is handed back, with no data intent.
        Shadows.shadowOf(coupons).receiveResult(Shadows.shadowOf(coupons).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(give).getResultCode(), null);
        // 2.00 held less the 0.5 given leaves 1.50, and the list grows from two records to three.
        TestServer.await(() -> "1.50".equals(Screens.text(coupons, R.id.cash_coupon_money_tv)));
        TestServer.await(() -> records.getAdapter().getItemCount() == 3);
        Screens.tap(records);
        // The new gift is the first record and is shown with two decimals as -0.50元.
        assertEquals("赠送给13800000002", Screens.column(records, R.id.coupon_record_title).get(0));
        assertEquals("-0.50元", Screens.column(records, R.id.coupon_record_money).get(0));
        assertEquals("0.50", TestServer.get().store().find("accounts", "id", "2").get("coupon").getAsString());
    }

    @Test
    public void aWrongPhoneNoAmountOrMoreThanIsHeldIsRefused() {
        CashCouponActivity coupons = coupons();
        // A seven-digit phone is refused by the form itself, so its toast is read straight after
        // the tap with no answered() in between.
        GiveCashCouponActivity give = give(coupons, "1380000", "1");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) give.findViewById(R.id.give_cash_coupon_phone_edt)).setText("13900000000");
        Screens.tap(give.findViewById(R.id.give_cash_coupon_tv));
        // A well-formed but unregistered number is only turned down after answered(), unlike the
        // format check above.
        answered();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        ((EditText) give.findViewById(R.id.give_cash_coupon_phone_edt)).setText("13800000002");
        ((EditText) give.findViewById(R.id.give_cash_coupon_money_edt)).setText("0");
        Screens.tap(give.findViewById(R.id.give_cash_coupon_tv));
        answered();
        // An amount of 0 is treated as no amount.
        assertEquals("请输入赠送金额", ShadowToast.getTextOfLatestToast());
        ((EditText) give.findViewById(R.id.give_cash_coupon_money_edt)).setText("5");
        Screens.tap(give.findViewById(R.id.give_cash_coupon_tv));
        answered();
        // 5 is more than the 2 held, so the gift is refused, the form stays open and account 1
        // still holds 2.
        assertEquals("现金券不足", ShadowToast.getTextOfLatestToast());
        assertFalse(give.isFinishing());
        assertEquals("2", TestServer.get().store().find("accounts", "id", "1").get("coupon").getAsString());
    }
}
