package com.vallerex.network.child.notice;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J031: the notices tab loads the broker's messages when it is first shown, newest first with a
 * dot on the unread ones; tapping one marks it read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTabTest {

    /** The child of parent that shows text. */
    private static View showing(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (shows(parent.getChildAt(i), text)) {
                return parent.getChildAt(i);
            }
        }
        fail("nothing shows " + text);
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theNoticesTabShowsTheMessagesAndMarksATappedOneRead() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()
                .findViewById(R.id.notice_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());

        showing((ViewGroup) main.findViewById(R.id.main_bottom_tab), "通知").performClick();
        TestServer.await(() -> list.getChildCount() > 0);
        settle(); // the first visit loads twice (first show and the tab's refresh broadcast)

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
        assertEquals(mine.size(), list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(newest.get("content").getAsString(),
                ((TextView) first.findViewById(R.id.notice_title_content)).getText().toString());
        assertTrue(!newest.get("read").getAsBoolean());
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_num).getVisibility());

        first.performClick();

        JsonObject tapped = newest;
        TestServer.await(() -> tapped.get("read").getAsBoolean());
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.unread_num).getVisibility() == View.GONE);
    }

    /** The notices tab of a logged-in broker, its messages loaded. */
    private static RecyclerView openNotices(String phone) {
        TestServer.reset();
        TestServer.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()
                .findViewById(R.id.notice_recycler_view);
        showing((ViewGroup) main.findViewById(R.id.main_bottom_tab), "通知").performClick();
        TestServer.await(() -> list.getChildCount() > 0);
        settle();
        return list;
    }

    /** Taps the row that shows text and answers the question it asks with the given button. */
    private static void answer(RecyclerView list, String text, int button) {
        showing(list, text).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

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
        JsonObject friendship = TestServer.get().data("friends").get(2);
        assertEquals(1, friendship.get("accountId").getAsInt());
        assertEquals(2, friendship.get("friendId").getAsInt());
        settle();

        answer(list, "赵磊申请添加您为好友", R.id.dialog_hint_clear);
        TestServer.await(() -> record("messages", 12).has("status"));
        assertEquals(3, record("messages", 12).get("status").getAsInt());
        assertEquals(3, TestServer.get().data("friends").size());
    }

    @Test
    public void aServiceInvitationJoinsTheCompany() {
        RecyclerView list = openNotices("13800000002");

        answer(list, "安居置业邀请您成为服务专员", R.id.dialog_hint_ok);
        TestServer.await(() -> !record("accounts", 2).get("companyId").isJsonNull());
        assertEquals(1, record("accounts", 2).get("companyId").getAsInt());
        TestServer.await(() -> "已加入安居置业".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets requests still in flight answer before the next step. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }
}
