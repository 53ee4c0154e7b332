/*
 * Drives the bank card screens with Robolectric against TestServer, and checks both what the
 * screens show and what the server's "bankCards" data holds afterwards. bankCard opens the card
 * screen from the wallet hub. save presses save on the form and waits for the form to finish. It
 * then passes the form's result code and intent back to the card screen through its shadow,
 * because the test has to deliver that result by hand. One test edits the opening bank of a bound
 * card; the other clears the cards and adds one.
 */
package com.zalvizo;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvizo.ui.AddBankCardActivity;
import com.zalvizo.ui.BankCardManagerActivity;
import com.zalvizo.ui.RePutRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.WalletScreens.walletHub;

/**
 * The bank card, shown from the wallet hub's 银行卡, changed, or added when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private static BankCardManagerActivity bankCard(String phone) {
        RePutRecordActivity hub = walletHub(phone);
        Screens.tap(hub.findViewById(R.id.bank_card_tv));
        return Screens.next();
    }

    /** Saves the form and hands its result back to the card screen, as the system does. */
    private static void save(AddBankCardActivity form, BankCardManagerActivity cards) {
        Screens.tap(form.findViewById(R.id.save_bank_card));
        TestServer.await(form::isFinishing);
        // getNextStartedActivityForResult takes the card screen's pending request, so call save
        // once for each form the card screen started for a result.
        Shadows.shadowOf(cards).receiveResult(Shadows.shadowOf(cards).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
    }

    @Test
    public void theBoundCardIsShownMaskedAndCanBeChanged() {
        BankCardManagerActivity cards = bankCard("13800000001");
        // The card data loads asynchronously, so the test waits for the bank name before it reads
        // the other fields.
        TestServer.await(() -> "招商银行".equals(Screens.text(cards, R.id.bank_name_tv)));
        assertEquals("王建国", Screens.text(cards, R.id.true_name_tv));
        assertEquals("开户行：上海分行营业部", Screens.text(cards, R.id.open_bank_tv));
        // The stored number 6225880112345678 is shown split: cardNo_tv shows its last four digits,
        // 5678, in full, and the start field must not show the 1234 that comes before them.
        assertEquals("5678", Screens.text(cards, R.id.cardNo_tv));
        assertFalse(Screens.text(cards, R.id.cardNo_start_tv).contains("1234"));

        Screens.tap(cards.findViewById(R.id.bank_card_ry_bg));
        AddBankCardActivity form = Screens.start(Screens.nextStarted());
        // The form opens filled from the bound card, so changing only the opening bank keeps the
        // number and name.
        assertEquals("上海分行营业部", ((EditText) form.findViewById(R.id.wallet_card_open_bank_edt)).getText().toString());
        ((EditText) form.findViewById(R.id.wallet_card_open_bank_edt)).setText("北京分行");
        save(form, cards);

        TestServer.await(() -> "开户行：北京分行".equals(Screens.text(cards, R.id.open_bank_tv)));
        // The store still has exactly one card for account 1, with the same number, so the edit
        // changed that record rather than adding a second one.
        JsonObject card = TestServer.get().store().find("bankCards", "accountId", "1");
        assertEquals("北京分行", card.get("openingBank").getAsString());
        assertEquals("6225880112345678", card.get("cardNo").getAsString());
        assertEquals(1, TestServer.get().data("bankCards").stream().filter(c -> c.get("accountId").getAsInt() == 1).count());
    }

    @Test
    public void withoutACardOneIsAddedOnceEveryFieldIsFilled() {
        RePutRecordActivity hub = walletHub("13800000001");
        // The cards are cleared after the hub is open but before the card screen loads, so the
        // card screen finds none.
        TestServer.get().data("bankCards").clear();
        Screens.tap(hub.findViewById(R.id.bank_card_tv));
        BankCardManagerActivity cards = Screens.next();
        TestServer.await(() -> cards.findViewById(R.id.add_bank_card_bg).isShown());
        assertTrue(Screens.shows(cards.getWindow().getDecorView(), "您还没有绑定银行卡"));
        assertFalse(cards.findViewById(R.id.bank_card_ry_bg).isShown());

        Screens.tap(cards.findViewById(R.id.add_bank_card_bg));
        AddBankCardActivity form = Screens.start(Screens.nextStarted());
        ((EditText) form.findViewById(R.id.wallet_card_number_edt)).setText("6222020200112233");
        ((EditText) form.findViewById(R.id.wallet_card_name_edt)).setText("王建国");
        ((EditText) form.findViewById(R.id.wallet_card_bank_edt)).setText("工商银行");
        Screens.tap(form.findViewById(R.id.save_bank_card)); // the opening bank is still empty
        // With one field still empty the save is refused: the form stays open and no card reaches
        // the server.
        assertFalse(form.isFinishing());
        assertTrue(TestServer.get().data("bankCards").isEmpty());

        ((EditText) form.findViewById(R.id.wallet_card_open_bank_edt)).setText("杭州分行");
        // Once all four fields hold text, the save button becomes selected.
        assertTrue(form.findViewById(R.id.save_bank_card).isSelected());
        save(form, cards);

        TestServer.await(() -> "工商银行".equals(Screens.text(cards, R.id.bank_name_tv)));
        // The screen shows only 2233, the last four digits of 6222020200112233, while the store
        // keeps the whole number.
        assertEquals("2233", Screens.text(cards, R.id.cardNo_tv));
        assertEquals("6222020200112233", TestServer.get().store().find("bankCards", "accountId", "1").get("cardNo").getAsString());
    }
}
