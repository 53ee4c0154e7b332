/*
 * Drives the quick-reply screens under Robolectric and checks both what they show and what the
 * TestServer store holds afterwards. The helpers cover the recurring steps: held reads one
 * account's replies from the store's quickReplies data, adding and save open the reply editor, and
 * choose taps a list row and then an entry of the dialog that row opens. Each test first resets
 * the server and logs in as the same number, so the counts it waits for, two replies at the start,
 * come from freshly reset data.
 */
package com.taltanor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taltanor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Steps.showing;
import static testsupport.Screens.tap;

/**
 * The quick replies as a chat screen offers them: one put into the message, then the list
 * screen, where one is added from the system's phrases, one edited and one deleted; at most five.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRepliesTest {

    /** The account's replies as the stand-in now holds them. */
    private static List<String> held(String accountId) {
        List<String> contents = new ArrayList<>();
        // Iterates under the store's monitor, so the loop does not interleave with other code that
        // synchronizes on the same store.
        synchronized (TestServer.get().store()) {
            for (JsonObject reply : TestServer.get().data("quickReplies")) {
                // Rows without an accountId are skipped, because get would return null and
                // getAsString would then throw.
                if (reply.has("accountId") && accountId.equals(reply.get("accountId").getAsString())) {
                    contents.add(reply.get("content").getAsString());
                }
            }
        }
        return contents;
    }

    /** The reply editor that the intent opens, its text replaced and saved. */
    private static void save(Intent intent, String text) {
        // setup() runs the editor through create, start and resume, so its views exist before the
        // text is set.
        AddUsefulExpressionsActivity editor = Robolectric.buildActivity(AddUsefulExpressionsActivity.class, intent)
                .setup().get();
        ((EditText) editor.findViewById(R.id.add_useful_express_edt)).setText(text);
        tap(showing(editor.getWindow().getDecorView(), "保存"));
        // Polls until the editor closes after the save, so the caller reads the store only once
        // the reply is written.
        TestServer.await(editor::isFinishing);
    }

    /** The editor that the list screen's add button opens. */
    private static AddUsefulExpressionsActivity adding(UsefulExpressionsActivity screen) {
        tap(screen.findViewById(R.id.add_useful_express_tv));
        // startedNext returns the intent the add button started, so the editor gets the extras the
        // list screen passed.
        return Robolectric.buildActivity(AddUsefulExpressionsActivity.class, startedNext()).setup().get();
    }

    /** Taps a row of the list screen and then the choice of the sheet that it opens. */
    private static void choose(RecyclerView list, int row, int choice) {
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        // getLatestDialog returns the most recently shown dialog, so choice must be an id inside
        // the sheet that this row's tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(choice));
    }

    @Test
    public void repliesArePickedAddedEditedAndDeleted() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ChatSecretMessageActivity chat = ChatTest.openChat();
        tap(chat.findViewById(R.id.useful_expressions_tv));
        TestServer.await(() -> chat.usefulExpressionsAdapter.getItemCount() == 2);
        // Row 1 holds the second reply; picking it fills the message box and hides the reply
        // panel.
        tap(chat.usefulRecycleView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("明天上午十点小区门口见。", chat.msgEd.getText().toString());
        assertEquals(View.GONE, chat.usefulExpressionsLl.getVisibility());

        // Reopens the panel, which the pick above hid, so that its user-defined entry can be
        // tapped.
        tap(chat.findViewById(R.id.useful_expressions_tv));
        tap(chat.findViewById(R.id.user_defined_tv));
        ActivityController<UsefulExpressionsActivity> screen =
                Robolectric.buildActivity(UsefulExpressionsActivity.class, startedNext()).setup();
        RecyclerView list = screen.get().recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        AddUsefulExpressionsActivity editor = adding(screen.get());
        RecyclerView system = editor.findViewById(R.id.add_useful_express_rcy);
        TestServer.await(() -> system.getAdapter().getItemCount() == 3);
        // The editor lists three system phrases; picking row 1 and saving stores it as the
        // account's third reply, index 2.
        tap(system.findViewHolderForAdapterPosition(1).itemView);
        tap(showing(editor.getWindow().getDecorView(), "保存"));
        TestServer.await(editor::isFinishing);
        assertEquals("这套房源还在，随时可以看房。", held("1").get(2));

        // After pausing and resuming, the list screen is awaited at three rows, the added phrase
        // included.
        screen.pause().resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        choose(list, 0, R.id.useful_expression_edt_dialog_tv);
        save(startedNext(), "您好，我是安居置业的经纪人王建国。");
        // The rows are now the edited first reply, the original second and the added phrase, so
        // deleting row 1 leaves the two compared below.
        choose(list, 1, R.id.useful_expression_delete_dialog_tv);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[您好，我是安居置业的经纪人王建国。, 这套房源还在，随时可以看房。]", held("1").toString());
        // Account 2's reply is unchanged, so edits and deletes stay within the logged-in account.
        assertEquals("[价格还可以再谈。]", held("2").toString());
    }

    @Test
    public void anEmptyReplyIsNotSavedAndFiveAreTheMost() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ActivityController<UsefulExpressionsActivity> screen =
                Robolectric.buildActivity(UsefulExpressionsActivity.class).setup();
        RecyclerView list = screen.get().recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        AddUsefulExpressionsActivity editor = adding(screen.get());
        // Saving with the box empty only shows a toast, and the store still holds the account's
        // two replies.
        tap(showing(editor.getWindow().getDecorView(), "保存"));
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());
        assertEquals(2, held("1").size());

        // Each save builds a fresh editor from a copy of the first editor's intent; three saves
        // bring the account from two to five.
        save(new Intent(editor.getIntent()), "三");
        save(new Intent(editor.getIntent()), "四");
        save(new Intent(editor.getIntent()), "五");
        screen.pause().resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        // With five held, the add button shows the limit toast and the store still holds five.
        tap(screen.get().findViewById(R.id.add_useful_express_tv));
        assertEquals("最多5条，不能再添加了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(5, held("1").size());
    }
}
