package com.taltanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltanor.adapter.GroupAdapter;
import com.taltanor.R;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.utils.CommonManger;
import testsupport.Screens;
import testsupport.TestServer;

import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A private conversation as a friend's row opens it: its history over HTTP, a message that
 * the server gets from the other side showing in the list, a text sent on the screen's socket
 * reaching another socket of the conversation and its history (one's own texts, long or short,
 * whole at the right beside one's avatar), a picture of the other side shown on its side only; no
 * empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The texts of the conversation's list, in order. */
    public static String texts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        if (list.getAdapter() != null) {
            for (ChatSearedMessageBean.SecretMessageBean message : ((GroupAdapter) list.getAdapter()).getData()) {
                texts.append(message.content).append('|');
            }
        }
        return texts.toString();
    }

    /** One's own text lies whole inside the list, at its right beside one's avatar. */
    public static void assertOwnTextBesideAvatar(RecyclerView list, String text) {
        TextView bubble = Screens.shown(list, text);
        View avatar = Screens.rowOf(bubble).findViewById(R.id.group_text_my_path);
        int[] at = new int[2];
        bubble.getLocationInWindow(at);
        int left = at[0];
        avatar.getLocationInWindow(at);
        assertTrue(text + " starts at " + left, left >= 0);
        assertEquals(at[0] - Math.round(6 * list.getResources().getDisplayMetrics().density), left + bubble.getWidth());
    }

    /**
     * Account 1's chat with account 2 as the friends list opens it, its history shown and its
     * socket open.
     */
    public static ChatSecretMessageActivity openChat() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a finger on the screen
        CommonManger.CHATID = 1;
        ARouter.getInstance().build("/chatHousing/index/pager").withInt("otherAccountId", 2)
                .withBoolean("isShow", true).navigation();
        ChatSecretMessageActivity chat = Robolectric.buildActivity(ChatSecretMessageActivity.class, startedNext())
                .setup().get();
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        TestServer.await(() -> texts(list).equals("李小姐，世纪公园那套三房明天可以看|好的，明天见|")
                && chat.client != null && chat.client.isOpen());
        return chat;
    }

    /** A second socket on the conversation, as another device of the other account has it. */
    static final class OtherSocket extends WebSocketClient {
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        OtherSocket(String conversation, String account) throws InterruptedException {
            super(URI.create(System.getProperty("ws.url") + conversation + "/" + account));
            assertTrue(connectBlocking());
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            received.add(new JsonParser().parse(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a long one wraps as on a phone
    public void aPushedMessageShowsAndATextReachesTheOtherSocket() throws Exception {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ChatSecretMessageActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        OtherSocket other = new OtherSocket("4", "2");

        JsonObject pushed = new JsonObject();
        pushed.addProperty("accountId", 2);
        pushed.addProperty("groupId", 4);
        pushed.addProperty("targetType", "1");
        pushed.addProperty("content", "下午三点可以吗");
        assertEquals(1, TestServer.post("chatSendMsn", pushed).get("code").getAsInt());
        TestServer.await(() -> texts(list).endsWith("好的，明天见|下午三点可以吗|"));
        assertEquals("下午三点可以吗", other.received.poll(10, TimeUnit.SECONDS).get("content").getAsString());

        String text = "可以，三点小区门口见，我把钥匙、房产证复印件和购房合同都带上";
        chat.msgEd.setText(text);
        tap(chat.msgSend);
        TestServer.await(() -> texts(list).endsWith("下午三点可以吗|" + text + "|"));
        assertOwnTextBesideAvatar(list, "李小姐，世纪公园那套三房明天可以看");
        assertOwnTextBesideAvatar(list, text);
        assertEquals("", chat.msgEd.getText().toString());
        JsonObject arrived = other.received.poll(10, TimeUnit.SECONDS);
        assertEquals(text, arrived.get("content").getAsString());
        assertEquals(1, arrived.get("accountId").getAsInt());
        List<JsonObject> stored = TestServer.get().data("chatMessages");
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals(text, last.get("content").getAsString());
        assertEquals(4, last.get("groupId").getAsInt());

        JsonObject picture = new JsonObject(); // a picture from the other side shows on its side only
        picture.addProperty("accountId", 2);
        picture.addProperty("groupId", 4);
        picture.addProperty("targetType", "2");
        picture.addProperty("picPath", System.getProperty("api.url") + "files/posters/new-blue.png");
        assertEquals(1, TestServer.post("chatSendMsn", picture).get("code").getAsInt());
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(4) != null);
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(row.findViewById(R.id.group_image_content).isShown());
        assertEquals("李晓梅", ((TextView) row.findViewById(R.id.group_image_name)).getText().toString());
        assertFalse(row.findViewById(R.id.group_image_my_re).isShown());
        other.closeBlocking();
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ChatSecretMessageActivity chat = openChat();

        chat.msgEd.setText("好");
        assertEquals(View.VISIBLE, chat.msgSend.getVisibility());
        chat.msgEd.setText("");
        assertEquals(View.GONE, chat.msgSend.getVisibility());
        assertFalse(chat.msgSend.isEnabled());
        assertEquals(View.VISIBLE, chat.msgaddMore.getVisibility());

        JsonObject blank = new JsonObject();
        blank.addProperty("accountId", 1);
        blank.addProperty("groupId", 4);
        blank.addProperty("targetType", "1");
        blank.addProperty("content", " ");
        assertEquals("不能发送空白消息", TestServer.post("chatSendMsn", blank).get("msg").getAsString());
        assertEquals(13, TestServer.get().data("chatMessages").size());
    }
}
