/*
 * Starts the broker's MainActivity against the TestServer and checks the notices page held at
 * pager position 3. Before its tab is tapped the page holds only the chat-group head. After the
 * tap it lists the account's messages and the unread count, and a tapped message is marked read on
 * the server. The other tests open the page through openNotices, check the chat group list and the
 * chat it opens, and answer friend requests and a company invitation through the dialog a message
 * row shows. Each of them then reads the server's records back to confirm the change; settle
 * pauses between steps so that requests still in flight can answer.
 */
package com.vallerex.network.child.notice;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.taltanor.ui.activity.ChatTest;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.tap;

/**
 * The notices tab loads the broker's messages when it is first shown, newest first with a
 * dot on the unread ones, under his chat groups with their unread counts and the count of
 * unread notices; tapping one marks it read on the server, a chat group opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTabTest {

    @Test
    public void theNoticesTabShowsTheMessagesAndMarksATappedOneRead() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // The notices page is the pager's item 3; its view must already exist at this point,
        // because the list is read from it before the tab is shown.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()
                .findViewById(R.id.notice_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount()); // the chat groups' head only

        tap(Screens.showing(main.findViewById(R.id.main_bottom_tab), "通知"));
        // A count above one means at least one message row has arrived under the head.
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        settle(); // the first visit loads twice (first show and the tab's refresh broadcast)

        // The expected values come from the server's own messages for account 1 rather than being
        // written out; newest ends up as the one with the largest createDate.
        List<JsonObject> mine = new ArrayList<>();
        JsonObject newest = null;
        for (JsonObject message : TestServer.get().data("messages")) {
            if (message.get("accountId").getAsInt() == 1) {
                mine.add(message);
                if (newest == null || message.get("createDate").getAsLong() > newest.get("createDate").getAsLong()) {
                    newest = message;
                }
            }
        }
        // One row for each of the account's messages, plus the chat-group head at position 0.
        assertEquals(mine.size() + 1, list.getAdapter().getItemCount());
        assertEquals("通知（7条未读）", Screens.text(main, R.id.notice_unread_tv));
        View first = Screens.row(list, R.id.notice_title_content, newest.get("content").getAsString());
        // Position 1, right under the head, is where newest-first ordering has to put the newest
        // message.
        assertEquals(1, list.getChildAdapterPosition(first));
        // The newest message must start out unread, or the read check below would pass without the
        // tap doing anything.
        assertTrue(!newest.get("read").getAsBoolean());
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_num).getVisibility());

        tap(first);

        JsonObject tapped = newest;
        // Reads the live server record, so this waits for the mark-read request itself and not for
        // a change on screen.
        TestServer.await(() -> tapped.get("read").getAsBoolean());
        // The holder is fetched again on each pass because the list may rebind after reloading; an
        // unread dot that is GONE shows the row was redrawn as read.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.unread_num).getVisibility() == View.GONE);
        // The count drops by exactly one, from 7 to 6.
        TestServer.await(() -> "通知（6条未读）".equals(Screens.text(main, R.id.notice_unread_tv)));
    }

    @Test
    public void theChatGroupsShowOverTheNoticesAndOpenTheirChat() {
        RecyclerView list = openNotices("13800000001");
        RecyclerView chats = list.findViewById(R.id.notice_chat_recycler_view);
        // Waits until all five groups are laid out as children, since the reads that follow go
        // through the child views.
        TestServer.await(() -> chats.getChildCount() == 5);
        assertEquals(Arrays.asList("刘佳怡-虹桥璟园楼盘报备", "陈思远-临港海湾城楼盘报备", "王建国、李晓梅", "滨江壹号院 合作群",
                "安居置业 内部群"),
                Screens.column(chats, R.id.chat_list_item_group_name));
        // Only two values are expected here against five names, so just two of the groups yield an
        // unread count.
        assertEquals(Arrays.asList("1", "2"), Screens.column(chats, R.id.chat_list_item_unReadNum));
        assertEquals("客户看完了，对三房比较满意", Screens.column(chats, R.id.chat_list_item_content).get(1));
        assertEquals("2025.12.06", Screens.column(chats, R.id.chat_list_item_time).get(1));

        // The second child is the group whose preview text and date were just checked, and it is
        // expected to open the chat with groupId 6.
        tap(chats.getChildAt(1));
        Intent chat = Screens.nextStarted();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(6, chat.getIntExtra("groupId", 0));
        RecyclerView history = Screens.<ChatSecretMessageActivity>start(chat).findViewById(R.id.recycle_view);
        // The opened chat's history must hold its three texts in order, ending with the preview
        // line shown in the group list.
        TestServer.await(() -> ChatTest.texts(history).equals("陈思远明天下午自驾到临港海湾城看房|收到，明天下午我在售楼处接待|"
                + "客户看完了，对三房比较满意|"));
    }

    /** The notices tab of a logged-in broker, its messages loaded. */
    private static RecyclerView openNotices(String phone) {
        // Every caller gets freshly reset data, so tests do not see each other's friendships or
        // read flags.
        TestServer.reset();
        TestServer.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()
                .findViewById(R.id.notice_recycler_view);
        tap(Screens.showing(main.findViewById(R.id.main_bottom_tab), "通知"));
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        // Waits out the second load, so that later taps do not hit a list that is being replaced.
        settle();
        return list;
    }

    /** Taps the row that shows text and answers the question it asks with the given button. */
    private static void answer(RecyclerView list, String text, int button) {
        tap(Screens.row(list, R.id.notice_title_content, text));
        // The dialog can appear after a request answers, so the wait for a showing one comes
        // before the button lookup.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The button ids belong to the dialog's layout, so the lookup goes through the dialog and
        // not the activity.
        tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /**
     * A linear scan over the live records of one collection; an unknown id fails the test with an
     * AssertionError naming the collection and id, instead of returning null.
     */
    private static JsonObject record(String collection, int id) {
        for (JsonObject record : TestServer.get().data(collection)) {
            if (record.get("id").getAsInt() == id) {
                return record;
            }
        }
        throw new AssertionError("no " + collection + " " + id);
    }

    @Test
    public void aFriendRequestIsAcceptedOrRefusedAsTheMessageAsks() {
        RecyclerView list = openNotices("13800000001");

        answer(list, "李晓梅申请添加您为好友", R.id.dialog_hint_ok);
        TestServer.await(() -> TestServer.get().data("friends").size() == 3); // after the two seeded
        // The new friendship is the third record and links account 1, the logged-in broker, to
        // friend 2.
        JsonObject friendship = TestServer.get().data("friends").get(2);
        assertEquals(1, friendship.get("accountId").getAsInt());
        assertEquals(2, friendship.get("friendId").getAsInt());
        // Lets the reload that follows the acceptance finish before the next row is looked up.
        settle();

        // Refusing adds no friendship; instead message 12 gains a status field, which is expected
        // to be 3.
        answer(list, "赵磊申请添加您为好友", R.id.dialog_hint_clear);
        // Waits for the field to be present, since the message has no status at all before it is
        // answered.
        TestServer.await(() -> record("messages", 12).has("status"));
        assertEquals(3, record("messages", 12).get("status").getAsInt());
        assertEquals(3, TestServer.get().data("friends").size());
    }

    @Test
    public void aServiceInvitationJoinsTheCompany() {
        // The second account receives the invitation; accepting it is expected to change its
        // companyId from null to 1.
        RecyclerView list = openNotices("13800000002");

        answer(list, "安居置业邀请您成为服务专员", R.id.dialog_hint_ok);
        // companyId starts out as a JSON null and not as a missing field, hence the isJsonNull
        // check.
        TestServer.await(() -> !record("accounts", 2).get("companyId").isJsonNull());
        assertEquals(1, record("accounts", 2).get("companyId").getAsInt());
        TestServer.await(() -> "已加入安居置业".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets requests still in flight answer before the next step. */
    private static void settle() {
        // Goes through TestServer.await so that the same polling as in the other waits runs for
        // the whole 500 ms; the condition turns true only by the clock.
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }
}
