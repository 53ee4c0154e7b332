package com.taltanor.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import testsupport.TestServer;

import static com.taltanor.ui.activity.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * A group chat opened by its route (nothing in the app builds it): the group's history,
 * and a long text, shown whole beside one's avatar, that its other members' sockets receive.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a long one wraps as on a phone
    public void theGroupShowsItsHistoryAndTakesAText() throws Exception {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/chatHousing/index/group").withInt("groupId", 1).navigation();
        GroupChatMessageActivity group = Robolectric.buildActivity(GroupChatMessageActivity.class, startedNext())
                .setup().get();
        TestServer.await(() -> texts(group.recycleView).equals("样板间几点开放？|明天上午开放样板间|一线江景，低密社区|")
                && group.client != null && group.client.isOpen());
        ChatTest.OtherSocket member = new ChatTest.OtherSocket("1", "2");

        String text = "上午十点到，客户一家三口加老人共五位，需要两辆车";
        group.msgEd.setText(text);
        tap(group.msgSend);
        TestServer.await(() -> texts(group.recycleView).endsWith("|" + text + "|"));
        ChatTest.assertOwnTextBesideAvatar(group.recycleView, text);

        JsonObject arrived = member.received.poll(10, TimeUnit.SECONDS);
        assertEquals(text, arrived.get("content").getAsString());
        assertEquals("王建国", arrived.get("userName").getAsString());
        assertEquals(1, TestServer.get().store().find("chatMessages", "content", text).get("groupId").getAsInt());
        member.closeBlocking();
    }
}
