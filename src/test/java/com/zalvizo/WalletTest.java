/*
 * Covers the wallet hub and the screens it opens against TestServer. That means the hub's figures
 * and entries, setting a pay password, recharging by Alipay or WeChat, and withdrawing to Alipay.
 * changeScreen opens the wallet, waits for its balance, and then presses the recharge or withdraw
 * button. payBy waits a second before tapping a way to pay, since taps closer together count as
 * one. unpaid clears any Alipay answer after each test. Account 1's seeded balance of 1280.00 is
 * the figure each test expects to be kept or reduced.
 */
package com.zalvizo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zalvizo.order.MyOrderActivity;
import com.zalvizo.ui.BankCardManagerActivity;
import com.zalvizo.ui.CashCouponActivity;
import com.zalvizo.ui.PrepaidProductActivity;
import com.zalvizo.ui.RePutChangeActivity;
import com.zalvizo.ui.RePutRecordActivity;
import com.zalvizo.ui.TransactionDetailActivity;
import com.zalvizo.ui.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lmy.com.utilslib.utils.SPUtils;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.WalletScreens.answered;
import static testsupport.WalletScreens.dialogWith;
import static testsupport.WalletScreens.typePayPassword;
import static testsupport.WalletScreens.walletHub;

/**
 * The wallet hub, the wallet's balance and pay password, recharging by Alipay or
 * WeChat and withdrawing to Alipay; each from the mine tab's 钱包.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void unpaid() {
        PayTask.setAnswerForTest(null);
    }

    private static JsonObject account(String id) {
        return TestServer.get().store().find("accounts", "id", id);
    }

    @Test
    public void theHubShowsTheBalanceAndMembershipAndLeadsToEachPartOfTheWallet() {
        RePutRecordActivity hub = walletHub("13800000001");
        assertEquals("1280.00", Screens.text(hub, R.id.sur_money));
        // The expected date is formatted here with the JVM's default time zone and locale.
        assertEquals("会员到期时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1798732800000L)),
                Screens.text(hub, R.id.cash_end_time)); // the seeded account's end of membership

        // Each label is tapped in turn and the class of the started activity is checked; the
        // balance text 1280.00 is itself an entry, leading to the wallet.
        Object[][] entries = {{"我的订单", MyOrderActivity.class}, {"交易明细", TransactionDetailActivity.class},
                {"银行卡", BankCardManagerActivity.class}, {"充值产品", PrepaidProductActivity.class},
                {"现金券", CashCouponActivity.class}, {"1280.00", WalletActivity.class}};
        for (Object[] entry : entries) {
            Screens.tap(Screens.showing(hub.getWindow().getDecorView(), (String) entry[0]));
            // The label is the assertion message, so a failure names the entry that went wrong.
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void withoutAPayPasswordTheWalletAsksForOneAfterTheBoundPhone() {
        RePutRecordActivity hub = walletHub("13800000001");
        // Clearing payPassword leaves the wallet with no pay password, so it must ask for one.
        TestServer.get().store().find("wallets", "accountId", "1").addProperty("payPassword", "");
        // The bound phone is kept so it can be put back later in this test.
        String phone = SPUtils.getUserPhone();
        SPUtils.putString("user_phone", ""); // as for an account with no bound phone
        Screens.tap(hub.findViewById(R.id.wallet_ll_click));
        WalletActivity wallet = Screens.next();
        Dialog hint = dialogWith(lmy.com.utilslib.R.id.dialog_hint_ok);
        assertEquals("需要先设置支付密码", ((android.widget.TextView) hint.findViewById(lmy.com.utilslib.R.id.dialog_hint_content)).getText().toString());
        Screens.tap(hint.findViewById(lmy.com.utilslib.R.id.dialog_hint_ok));
        Dialog bind = dialogWith(lmy.com.utilslib.R.id.dialog_hint_ok);
        assertEquals("请先绑定手机号", ((android.widget.TextView) bind.findViewById(lmy.com.utilslib.R.id.dialog_hint_content)).getText().toString());
        Screens.tap(bind.findViewById(lmy.com.utilslib.R.id.dialog_hint_ok));
        // The bind hint leads to a screen started with isBindPhone set to true.
        assertTrue(Screens.nextStarted().getBooleanExtra("isBindPhone", false));

        SPUtils.putString("user_phone", phone); // as the login keeps a bound phone
        // The wallet is started again with its first intent, now that the phone is bound.
        Screens.start(wallet.getIntent());
        // The test waits for a newer dialog than the bind hint, and for that dialog to be showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != bind && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(dialogWith(lmy.com.utilslib.R.id.dialog_hint_ok).findViewById(lmy.com.utilslib.R.id.dialog_hint_ok));
        Dialog pwd = dialogWith(lmy.com.utilslib.R.id.tv_send_code);
        Screens.tap(pwd.findViewById(lmy.com.utilslib.R.id.tv_send_code));
        // Sending the code makes the server store one for the phone, and the test reads the code
        // from the store.
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", "13800000001") != null);
        String code = TestServer.get().store().find("smsCodes", "phone", "13800000001").get("code").getAsString();
        ((EditText) pwd.findViewById(lmy.com.utilslib.R.id.input_money)).setText(code);
        ((EditText) pwd.findViewById(lmy.com.utilslib.R.id.input_pwd)).setText("246810");
        ((EditText) pwd.findViewById(lmy.com.utilslib.R.id.input_pwd_con)).setText("246810");
        Screens.tap(pwd.findViewById(lmy.com.utilslib.R.id.release_ok));
        TestServer.await(() -> !pwd.isShowing());
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The store keeps the MD5Util digest of the new password, not the password itself.
        assertEquals(lmy.com.utilslib.utils.MD5Util.encrypt("246810"),
                TestServer.get().store().find("wallets", "accountId", "1").get("payPassword").getAsString());
    }

    /** Taps a way of paying of the dialog that shows it, a second after the last tap (closer taps count as one). */
    private static void payBy(int way) {
        View button = dialogWith(way).findViewById(way);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of going on without the pause.
            throw new AssertionError(e);
        }
        Screens.tap(button);
    }

    /** The recharge or withdraw screen, opened by the wallet's button of that label. */
    private static RePutChangeActivity changeScreen(String button) {
        Screens.tap(walletHub("13800000001").findViewById(R.id.wallet_ll_click));
        WalletActivity wallet = Screens.next();
        TestServer.await(() -> "1280.00".equals(Screens.text(wallet, R.id.sur_money)));
        Screens.tap(Screens.showing(wallet.getWindow().getDecorView(), button));
        return Screens.next();
    }

    @Test
    public void aRechargeByAlipayStaysUnpaidUntilTheOrderIsPaid() {
        RePutChangeActivity recharge = changeScreen("充值");
        List<JsonObject> orders = TestServer.get().data("orders");
        int before = orders.size();
        ((EditText) recharge.findViewById(R.id.input_money)).setText("100");
        Screens.tap(recharge.findViewById(R.id.release_ok));
        payBy(R.id.lsh_pay_zfb);
        // With no Alipay answer set, the recharge ends with the 支付取消 toast.
        TestServer.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        // The order at index before is the first one added after the count was taken.
        JsonObject order = orders.get(before);
        assertEquals("ZFB", order.get("payType").getAsString());
        assertEquals("余额充值", order.get("goodsName").getAsString());
        // A delta of 0 means the amount must be exactly 100.0.
        assertEquals(100.0, order.get("goodsCost").getAsDouble(), 0);
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("1280.00", account("1").get("balance").getAsString());

        // Alipay's answer "paid" is checked with the server, whose order is still unpaid
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={}");
        Screens.tap(recharge.findViewById(R.id.release_ok));
        payBy(R.id.lsh_pay_zfb);
        // The server's order stays unpaid, so the payment is reported as failed, the screen stays
        // open and the balance stays at 1280.00.
        TestServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!recharge.isFinishing());
        assertEquals(1, orders.get(before + 1).get("orderStatus").getAsInt());
        assertEquals("1280.00", account("1").get("balance").getAsString());
    }

    @Test
    public void weChatPayReportsThatWeChatIsNotInstalled() {
        RePutChangeActivity recharge = changeScreen("充值");
        ((EditText) recharge.findViewById(R.id.input_money)).setText("50");
        Screens.tap(recharge.findViewById(R.id.release_ok));
        payBy(R.id.lsh_pay_wx);
        TestServer.await(() -> "您还没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = TestServer.get().data("orders");
        // The WeChat order is still created, as WX, and stays unpaid with orderStatus 1.
        assertEquals("WX", orders.get(orders.size() - 1).get("payType").getAsString());
        assertEquals(1, orders.get(orders.size() - 1).get("orderStatus").getAsInt());
    }

    @Test
    public void aWithdrawalTakesTheAmountFromTheBalanceWithThePayPassword() {
        RePutChangeActivity withdraw = changeScreen("提现");
        ((EditText) withdraw.findViewById(R.id.input_money)).setText("100");
        // Withdrawing 100 shows 99.00 actually received, one yuan less.
        assertEquals("实际到账金额：99.00", Screens.text(withdraw, R.id.re_text_money));
        ((EditText) withdraw.findViewById(R.id.input_zfb)).setText("wjg@example.com");
        ((EditText) withdraw.findViewById(R.id.input_name)).setText("王建国");
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        typePayPassword("123456");
        TestServer.await(withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 1280.00 less 100 leaves 1180.00, and the newest payment records -100.
        assertEquals("1180.00", account("1").get("balance").getAsString());
        List<JsonObject> payments = TestServer.get().data("payments");
        assertEquals(-100.0, payments.get(payments.size() - 1).get("payMoney").getAsDouble(), 0);
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithAWrongPasswordIsRefused() {
        RePutChangeActivity withdraw = changeScreen("提现");
        ((EditText) withdraw.findViewById(R.id.input_zfb)).setText("wjg@example.com");
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        // With no amount at all, the form asks for more than 1 yuan.
        assertEquals("请输入大于1元的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.input_money)).setText("."); // the point that starts "0.5"
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        assertEquals("请输入大于1元的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.input_money)).setText("5000");
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        // 5000 passes the form's amount check, and only the missing name is refused; the balance
        // is not checked yet.
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.input_name)).setText("王建国");
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        typePayPassword("123456");
        answered();
        // The balance check comes only after the pay password is typed.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.input_money)).setText("100");
        Screens.tap(withdraw.findViewById(R.id.release_ok));
        typePayPassword("654321");
        answered();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!withdraw.isFinishing());
        // Neither refusal took anything, and the balance is still 1280.00.
        assertEquals("1280.00", account("1").get("balance").getAsString());
    }
}
