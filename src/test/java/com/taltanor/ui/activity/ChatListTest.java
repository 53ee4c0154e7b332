/*
 * Logs in, opens the broker's chat list through its route and builds ChatItemActivity from the
 * started intent, then waits until five conversations are in the adapter and the last is laid out.
 * It reads names, last-message previews and unread badges row by row, taps the third conversation,
 * builds the conversation screen from the next started intent and waits for its history. Last it
 * reads the server's stored group to check that account 1's unread count for that conversation is
 * now 0.
 */
package com.taltanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltanor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

import static com.taltanor.ui.activity.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * The broker's chat list opened by its route (nothing in the app builds it): the
 * conversations, latest first, with their unread counts; a row opens its conversation, which is
 * then read.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers read
     * only rows the wait has confirmed are bound.
     */
    private static String shown(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheConversationsAndOpensOne() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/chatHousing/message/chat/my").navigation();
        ChatItemActivity chats = Robolectric.buildActivity(ChatItemActivity.class, startedNext()).setup().get();
        RecyclerView list = chats.findViewById(R.id.recycle_view);
        // Checking position 4 as well as the count ensures all five rows are bound before any is
        // read.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(4) != null);

        assertEquals("刘佳怡-虹桥璟园楼盘报备", shown(list, 0, R.id.chat_user_name));
        assertEquals("客户一行3人，需要专车接送", shown(list, 0, R.id.chat_user_content));
        assertEquals("陈思远-临港海湾城楼盘报备", shown(list, 1, R.id.chat_user_name));
        assertEquals("李晓梅", shown(list, 2, R.id.chat_user_name));
        assertEquals("好的，明天见", shown(list, 2, R.id.chat_user_content));
        // The third conversation shows one unread message; the fifth hides its badge.
        assertEquals("1", shown(list, 2, R.id.msg_look_num));
        assertEquals("滨江壹号院 合作群", shown(list, 3, R.id.chat_user_name));
        assertEquals("安居置业 内部群", shown(list, 4, R.id.chat_user_name));
        assertNotEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.msg_look_num)
                .getVisibility());

        tap(list.findViewHolderForAdapterPosition(2).itemView);
        ChatSecretMessageActivity chat = Robolectric.buildActivity(ChatSecretMessageActivity.class, startedNext())
                .setup().get();
        RecyclerView history = chat.findViewById(R.id.recycle_view);
        TestServer.await(() -> texts(history).equals("李小姐，世纪公园那套三房明天可以看|好的，明天见|"));
        // The conversation's record keeps unread counts keyed by account id, here "1" for the
        // logged-in broker.
        assertEquals(0, TestServer.get().store().find("chatGroups", "id", "4").getAsJsonObject("unread")
                .get("1").getAsInt());
    }
}
