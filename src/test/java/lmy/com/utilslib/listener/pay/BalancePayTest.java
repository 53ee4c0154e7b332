package lmy.com.utilslib.listener.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.demo.MainActivity;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying from the balance with the pay password: the balance is checked, the password typed
 * in its dialog, then verified or the goods bought. PublicDateSignPay is built by no screen in the
 * tree, so it runs here over an empty screen, as a paying screen would run it.
 */
@RunWith(RobolectricTestRunner.class)
public class BalancePayTest {

    /** What the paying screen is told: "paid from balance", "pay another way", "bought". */
    private final List<String> told = new ArrayList<>();

    /**
     * Builds a payment over a fresh empty screen. price is what the listener reports as the amount
     * due, and buy adds the balance listener, whose success callback is recorded as "bought".
     */
    private PublicDateSignPay payment(final double price, boolean buy) {
        final Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        PublicDateSignPay pay = new PublicDateSignPay();
        pay.setOnPublicDateSignPayListener(new PublicDateSignPay.OnPublicDateSignPayListener() {
            @Override
            public Context context() {
                return screen;
            }

            @Override
            public double getBondMoney() {
                return price;
            }

            @Override
            public void saveDataPay(int payType) {
                // Pay type 1 means balance; any other value is recorded as "other".
                told.add(payType == 1 ? "balance" : "other");
            }
        });
        if (buy) {
            pay.setOnPublicBalanceListener(new PublicDateSignPay.OnPublicBalanceListener() {
                @Override
                public int getPayType() {
                    return 2; // membership
                }

                @Override
                public int getMediaId() {
                    return 1; // 月度会员, 68
                }

                @Override
                public void onBalancePaySuccess() {
                    told.add("bought");
                }
            });
        }
        return pay;
    }

    /** The pay-password dialog once the balance has come; typing six digits sends them. */
    private static Dialog passwordDialog() {
        // Several dialogs can appear in turn, so the wait is for the latest one to contain the
        // password field.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_edt) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.input_pwd_edt)).setText(password);
    }

    /** Waits until the request that the dialog started has been answered. */
    private static void answered() {
        // The request shows a progress dialog while it runs; once that dialog is the latest one
        // and is no longer showing, the server has answered.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingMembershipTakesThePriceFromTheBalanceAndKeepsAPaidOrder() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        JsonObject account = TestServer.get().store().find("accounts", "id", "1");
        int orders = TestServer.get().data("orders").size();

        // A price of 68 is within the seeded balance, so the password dialog follows.
        payment(68, true).checkBalancePay();
        Dialog dialog = passwordDialog();
        type(dialog, "123456");
        // Six typed digits are sent without a confirm tap, and the dialog closes right away.
        assertFalse(dialog.isShowing());
        TestServer.await(() -> told.contains("bought"));

        // The balance was 1280.00; minus 68 it is 1212.00, stored with two decimals as a string.
        assertEquals("1212.00", account.get("balance").getAsString());
        // The new order is appended, so it sits at the index equal to the old count.
        assertEquals(orders + 1, TestServer.get().data("orders").size());
        JsonObject order = TestServer.get().data("orders").get(orders);
        // The stored order records balance payment as YE with status 2, and its goods name is that
        // of media 1 under pay type 2.
        assertEquals("YE", order.get("payType").getAsString());
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals("月度会员", order.get("goodsName").getAsString());
        assertTrue(account.get("isVip").getAsBoolean());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLetsTheBalancePay() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        PublicDateSignPay pay = payment(100, false);

        pay.checkBalancePay();
        // A wrong password brings no callback at all, so told stays empty once the answer is in.
        type(passwordDialog(), "654321");
        answered();
        assertTrue(told.isEmpty());

        // A second checkBalancePay opens a fresh password dialog, so the refused attempt does not
        // block a retry.
        pay.checkBalancePay();
        type(passwordDialog(), "123456");
        TestServer.await(() -> !told.isEmpty());
        assertEquals("balance", told.get(0));
        // Without the buy listener, an accepted password only reports balance payment and leaves
        // the stored balance at 1280.00.
        assertEquals("1280.00", TestServer.get().store().find("accounts", "id", "1").get("balance").getAsString());
    }

    @Test
    public void tooLittleBalanceOrNoPayPasswordLeadsToAnotherWayOfPaying() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // 5000 is more than the 1280.00 balance, so a hint dialog asks whether to continue instead
        // of asking for the password.
        payment(5000, true).checkBalancePay();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_ok) != null);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("支付余额不足，是否继续支付？",
                ((TextView) hint.findViewById(R.id.dialog_hint_content)).getText().toString());
        // Queued main-thread work runs before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(hint.findViewById(R.id.dialog_hint_ok));
        // Continuing from the hint reports the other way of paying, synchronously with the tap.
        assertEquals("other", told.get(0));

        told.clear();
        // Account 2 has no pay password, so even a price of 1 is reported as the other way.
        TestServer.loginAs("13800000002"); // no pay password set
        payment(1, true).checkBalancePay();
        TestServer.await(() -> !told.isEmpty());
        assertEquals("other", told.get(0));
        // Account 1's balance is untouched by both payments that did not go through the balance.
        assertEquals("1280.00", TestServer.get().store().find("accounts", "id", "1").get("balance").getAsString());
    }
}
