package com.taltanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.taltanor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static com.taltanor.ui.activity.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * The company forum as the mine tab opens it: the company's notices over its messages (no
 * report button in its title bar), and a long text sent to it, shown whole beside one's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a long one wraps as on a phone
    public void theForumShowsItsNoticesAndMessagesAndTakesAText() {
        View page = Screens.mineTab("13800000001");
        tap(page.findViewById(com.vallerex.network.child.R.id.tvQiYeLunTan));
        BBSActivity forum = Robolectric.buildActivity(BBSActivity.class, startedNext()).setup().get();
        assertFalse(forum.findViewById(R.id.base_right_tv).isShown()); // no report behind the forum
        RecyclerView notices = forum.findViewById(R.id.notice_recycle_view);
        TestServer.await(() -> notices.getAdapter().getItemCount() == 2
                && texts(forum.recycleView).equals("大家这个月的带看记录记得上传|周末滨江壹号院有开盘活动|"));

        // the notices may answer after the messages and push the newest one below the list's end,
        // and a sent text shows only on a list scrolled to its end: the person scrolls there first
        TestServer.await(() -> {
            forum.recycleView.scrollBy(0, forum.recycleView.getHeight());
            return !forum.recycleView.canScrollVertically(1);
        });
        String text = "本周六团建，上午九点公司楼下集合，中午聚餐，下午自由活动";
        forum.msgEd.setText(text);
        tap(forum.msgSend);
        TestServer.await(() -> texts(forum.recycleView).endsWith("周末滨江壹号院有开盘活动|" + text + "|"));
        ChatTest.assertOwnTextBesideAvatar(forum.recycleView, text);
        List<JsonObject> stored = TestServer.get().data("chatMessages");
        assertEquals(101, stored.get(stored.size() - 1).get("groupId").getAsInt());
        assertEquals("", forum.msgEd.getText().toString());

        tap(notices.getChildAt(0).findViewById(R.id.notice_right_close_img));
        assertEquals(1, notices.getAdapter().getItemCount());
    }

    @Test
    public void aBrokerWithoutACompanyHasNoForum() {
        View page = Screens.mineTab("13800000002");
        tap(page.findViewById(com.vallerex.network.child.R.id.tvQiYeLunTan));
        assertEquals("您还没有公司认证!", ShadowToast.getTextOfLatestToast());
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("BBSActivity"));
        }
    }
}
