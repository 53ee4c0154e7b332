/*
 * Drives the friends screen and the identity screen through Robolectric against TestServer.
 * openFriends, page and names are always called in that order. Each one blocks on TestServer.await
 * until the screen, the page fragment or the list rows exist, and the next helper works on what
 * the last one returned. The first two tests check what each type page lists, and that a row
 * starts a chat with the friend's account id. The third test picks an identity and ratio, then
 * scans the server's stored messages for the invitation the friend received.
 */
package com.vallerex.network.child.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.FriendsActivity;
import com.vallerex.network.child.mine.activity.IdentitySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import testsupport.Screens;
import testsupport.Steps;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends screen from the mine tab lists the broker's friends by type and opens a chat;
 * a friend's identity label leads to the identity screen, whose invitation the friend gets.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** The friends screen, opened from account 1's mine tab. */
    private static FriendsActivity openFriends() {
        View friends = Screens.mineTab("13800000001").findViewById(R.id.tvWoDeShangHao);
        TestServer.await(friends::isShown); // shown once the account has loaded
        // The return type of this method types the generic Screens.next result as FriendsActivity.
        Screens.tap(friends);
        return Screens.next();
    }

    /** The list of the friends screen's page, shown once it has asked the server. */
    private static RecyclerView page(FriendsActivity friends, int index) {
        ViewPager pager = friends.findViewById(R.id.friends_view_pager);
        // The page is selected before its fragment is fetched, so that page is the one being
        // loaded.
        pager.setCurrentItem(index);
        // instantiateItem gives the fragment object for the index. Its view is null until the
        // fragment manager has created it, which is why the next line waits.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        TestServer.await(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.child_recycler_view);
    }

    private static List<String> names(RecyclerView list) {
        // The wait needs more than one item because an empty list still counts one item, the
        // footer (see the test for a type with no friends). So this waits for at least one real
        // friend row.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return Screens.column(list, R.id.personal_friend_name);
    }

    @Test
    public void theFriendsOfEachTypeAreListedAndARowOpensTheChat() {
        FriendsActivity friends = openFriends();
        RecyclerView all = page(friends, 0);
        assertEquals(Arrays.asList("孙悦", "周敏"), names(all));
        // The identity column lines up with the name column row by row, so each friend's label is
        // checked against its own name.
        assertEquals(Arrays.asList("逍客", "掌柜"), Screens.column(all, R.id.personal_friend_identity));

        // Page 2 is filtered by type and holds only the second of the two friends on the all page.
        assertEquals(Arrays.asList("周敏"), names(page(friends, 2)));

        Screens.tap(Screens.row(all, R.id.personal_friend_name, "周敏"));
        Intent chat = Screens.startedNext();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so 5 passes only if the intent
        // carries the friend's account id.
        assertEquals(5, chat.getIntExtra("otherAccountId", 0));
    }

    @Test
    public void aTypeThatNoFriendHasFindsNobody() {
        RecyclerView partners = page(openFriends(), 3);
        // This page never gets rows to wait for, so the test waits for the request's progress
        // dialog to close instead.
        Dialog progress = ShadowDialog.getLatestDialog(); // shown while the server is asked
        TestServer.await(() -> !progress.isShowing());
        assertEquals(1, partners.getAdapter().getItemCount()); // the footer alone
    }

    @Test
    public void theFriendGetsTheIdentityInvitationWithItsRatio() {
        RecyclerView all = page(openFriends(), 0);
        // Called only to wait until rows exist; the names are not used.
        names(all);
        Screens.tap(Screens.row(all, R.id.personal_friend_name, "孙悦").findViewById(R.id.personal_friend_identity));
        IdentitySetActivity identity = Screens.next();
        RecyclerView identities = identity.findViewById(R.id.identity_set_rv);
        // Waits until the identity list has drawn its three options.
        TestServer.await(() -> identities.getChildCount() == 3);
        assertEquals(Arrays.asList("合伙经纪", "合伙专员", "掌柜"), Screens.column(identities, R.id.identity_set_name));

        Screens.tap(Screens.shown(identity.getWindow().getDecorView(), "确定"));
        // Confirming before any identity is picked only shows a toast, and the screen stays open.
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());

        Screens.tap(Screens.row(identities, R.id.identity_set_name, "合伙经纪"));
        // Picking an identity opens a ratio dialog. The value typed there, 15, then shows in that
        // row's ratio column as "15%".
        Dialog ratio = ShadowDialog.getLatestDialog();
        ((EditText) ratio.findViewById(R.id.basis_dialog_content_et)).setText("15");
        Screens.tap(ratio.findViewById(R.id.basis_dialog_sure));
        TestServer.await(() -> Screens.column(identities, R.id.identity_set_ratio).contains("15%"));

        Screens.tap(Screens.shown(identity.getWindow().getDecorView(), "确定"));
        // The screen finishes with RESULT_OK only after the server has accepted the invitation.
        TestServer.await(identity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
        JsonObject invitation = null;
        // The loop keeps the last message whose action is "identity". A message with no "action"
        // key maps to null and is skipped.
        for (JsonObject message : TestServer.get().data("messages")) {
            if ("identity".equals(message.has("action") ? message.get("action").getAsString() : null)) {
                invitation = message;
            }
        }
        // Account 4 is the friend whose identity label was tapped. The content joins the inviter's
        // name, the identity and the ratio, while reward keeps the bare "15" without the percent
        // sign.
        assertEquals(4, invitation.get("accountId").getAsInt());
        assertEquals("王建国邀请您成为合伙经纪，分佣比例15%", invitation.get("content").getAsString());
        assertEquals("15", invitation.get("reward").getAsString());
    }
}
