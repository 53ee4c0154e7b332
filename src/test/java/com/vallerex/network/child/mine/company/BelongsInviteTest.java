/*
 * Drives the screen for leaving the broker's company, built directly from an intent. The intent
 * carries a company name, an empty avatar, and an optional application id and time. apply files an
 * application through the dialog and waits for the 24-hour countdown label. After that the tests
 * read the stored record in the server's unbindApplications. The second test backdates that record
 * by 25 hours and reopens the screen with its id and time, so the label turns into the confirm
 * action. A fixed wrong code is refused first, then the code the server stored for the phone
 * succeeds. Store reads are synchronized on the store object.
 */
package com.vallerex.network.child.mine.company;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BelongsInviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.tap;

/**
 * My company (nothing in the tree opens it; opened by its own intent): the broker applies to
 * leave, sees the 24 hour countdown and cancels; once the day is past, the broker confirms with the
 * SMS code sent to the account's phone and leaves the company; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BelongsInviteTest {

    private static BelongsInviteActivity open(String inviteId, String inviteTime) {
        // Both tests first open with a null id and time, the state in which the screen offers the
        // apply row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelongsInviteActivity.class)
                .putExtra("inviteName", "安居置业").putExtra("inviteAvatar", "")
                .putExtra("inviteId", inviteId).putExtra("inviteTime", inviteTime);
        return Robolectric.buildActivity(BelongsInviteActivity.class, intent).setup().get();
    }

    private static String shown(BelongsInviteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject application() {
        // The lookup locks the same store object the server writes, so it does not overlap a
        // server-side change.
        synchronized (TestServer.get().store()) {
            return TestServer.get().store().find("unbindApplications", "accountId", "1");
        }
    }

    /** Applies to leave through the screen's dialog. */
    private static void apply(BelongsInviteActivity screen) {
        tap(screen.findViewById(R.id.apply_relieve_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.apply_relieve_input)).setText("个人原因");
        tap(dialog.findViewById(R.id.apply_relieve_ensure));
        // Waiting for the label makes sure the server accepted the application before any caller
        // reads the stored record.
        TestServer.await(() -> "剩余24小时".equals(shown(screen, R.id.belongs_invite_time)));
    }

    @Test
    public void theBrokerAppliesToLeaveAndCancels() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        BelongsInviteActivity screen = open(null, null);
        assertEquals("安居置业", shown(screen, R.id.invite_belongs_name));
        apply(screen);
        // The apply row is hidden after applying and comes back on cancel, so its return to
        // VISIBLE is awaited as the sign that cancelling finished.
        assertEquals(View.GONE, screen.findViewById(R.id.apply_relieve_tv).getVisibility());
        assertEquals("个人原因", application().get("content").getAsString());

        tap(screen.findViewById(R.id.belongs_invite_cancel));
        TestServer.await(() -> screen.findViewById(R.id.apply_relieve_tv).getVisibility() == View.VISIBLE);
        // Cancelling leaves the application at status "3", and account 1 keeps companyId "1".
        assertEquals("3", application().get("status").getAsString());
        synchronized (TestServer.get().store()) {
            assertEquals("1", TestServer.get().store().find("accounts", "id", "1").get("companyId").getAsString());
        }
    }

    @Test
    public void aDayLaterTheBrokerConfirmsWithTheSmsCode() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        apply(open(null, null));
        // 25 × 60 × 60 × 1000 = 90,000,000 ms. That is one hour beyond the 24-hour wait, so the
        // elapsed time is clearly past it.
        long dayAgo = System.currentTimeMillis() - 25 * 60 * 60 * 1000L;
        synchronized (TestServer.get().store()) {
            // The server's copy is backdated as well, so the stored time matches the inviteTime
            // handed to the reopened screen.
            application().addProperty("createDate", dayAgo);
        }
        BelongsInviteActivity screen = open(application().get("id").getAsString(), "" + dayAgo);
        assertEquals("确认解除", shown(screen, R.id.belongs_invite_time));

        tap(screen.findViewById(R.id.belongs_invite_time));
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.sms_verify_code)).setText("000000");
        tap(sms.findViewById(R.id.sms_verify_ensure));
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The dialog is opened again for the second try. This time a code is requested first, so
        // the server has one stored for the phone.
        tap(screen.findViewById(R.id.belongs_invite_time));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.sms_verify_send));
        TestServer.await(() -> TestServer.get().store().find("smsCodes", "phone", "13800000001") != null);
        ((EditText) again.findViewById(R.id.sms_verify_code)).setText(
                TestServer.get().store().find("smsCodes", "phone", "13800000001").get("code").getAsString());
        tap(again.findViewById(R.id.sms_verify_ensure));
        TestServer.await(screen::isFinishing);
        assertEquals("解除关系成功", ShadowToast.getTextOfLatestToast());
        // A completed leave ends at status "2", and the account's companyId becomes JSON null.
        assertEquals("2", application().get("status").getAsString());
        synchronized (TestServer.get().store()) {
            assertTrue(TestServer.get().store().find("accounts", "id", "1").get("companyId").isJsonNull());
        }
    }
}
