/*
 * Robolectric tests for the comment screen of a discover-feed post, each starting from a freshly
 * reset server logged in as one broker. The setup taps the post's row, checks that the intent
 * names CommentDetailsActivity, builds that activity from it and waits for its list to load. The
 * helpers comments() and likes() read the server's stored records under its store lock. This lets
 * the tests assert what the server received as well as what the screen shows.
 */
package com.example.findmodule;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.findmodule.activity.CommentDetailsActivity;
import com.google.gson.JsonObject;
import com.vallerex.network.child.mine.activity.JuBaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import lmy.com.utilslib.luntan.LunTanNeiCengActivity;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's row in the discover feed opens its comments; the broker comments, replies to a
 * comment and reports one; an empty comment is refused before it reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsTest {

    /**
     * Must equal the post's text exactly, as it both locates the feed row and is compared with the
     * screen's header.
     */
    private static final String POST = "滨江壹号院样板间开放，欢迎带客看房！";

    private CommentDetailsActivity screen;
    private RecyclerView list;

    @Before
    public void openThePostsComments() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Screens.tap(Screens.row(Screens.discoverFeed(), R.id.tvContent, POST));
        Intent opened = Screens.startedNext();
        // The intent is caught and the activity built by hand because Robolectric records started
        // activities without launching them.
        assertEquals(CommentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(CommentDetailsActivity.class, opened).setup().get();
        list = screen.findViewById(R.id.comment_details_rv);
        // At least three adapter items are awaited before any test runs, so the rows the tests
        // look up by text are already there.
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3);
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> comments(String category, int targetId) {
        synchronized (TestServer.get().store()) { // the stand-in adds to the live list meanwhile
            // Keeps the comments of one category aimed at one target: "DYNAMIC" with 1 selects
            // comments on the post, and "COMMENT" with 105 selects the replies to comment 105.
            return TestServer.get().data("comments").stream().filter(comment -> category.equals(comment.get("targetAppCategory")
                    .getAsString()) && comment.get("targetId").getAsInt() == targetId).collect(Collectors.toList());
        }
    }

    @Test
    public void thePostsCommentsAreListedAndANewOneIsPosted() {
        assertEquals(POST, shown(screen.getWindow().getDecorView(), R.id.comment_details_content_tv));
        assertEquals("李晓梅", shown(Screens.row(list, R.id.tvPingLun, "周末带客户过去"), R.id.tvName));
        Screens.row(list, R.id.tvPingLun, "本周六上午十点统一带看");

        ((EditText) screen.findViewById(R.id.comment_details_input_edt)).setText("我周日也带一组客户");
        Screens.tap(screen.findViewById(R.id.comment_details_send_tv));

        // The post starts with two comments (see anEmptyCommentIsRefused), so a count of three
        // means the new one was stored.
        TestServer.await(() -> comments("DYNAMIC", 1).size() == 3);
        TestServer.await(() -> Screens.shows(list, "我周日也带一组客户")); // the list reloads after the send
        // The new row must show 王建国 as its author, not the 李晓梅 of the existing comment.
        assertEquals("王建国", shown(Screens.row(list, R.id.tvPingLun, "我周日也带一组客户"), R.id.tvName));
    }

    @Test
    public void aCommentsHeartAndItsCountLikeTheSameComment() throws InterruptedException {
        Screens.tap(Screens.row(list, R.id.tvPingLun, "周末带客户过去").findViewById(R.id.ivZan));
        // 105 is the id of the comment "周末带客户过去", the same id its report carries in
        // reportingACommentOpensTheReportScreen.
        TestServer.await(() -> likes(105) == 1);
        Thread.sleep(1000); // a second tap, not a double one (closer taps count as one)
        Screens.tap(Screens.row(list, R.id.tvPingLun, "周末带客户过去").findViewById(R.id.tvZanNums));
        TestServer.await(() -> likes(105) == 0); // the count takes back the heart's like
    }

    private static long likes(int comment) {
        synchronized (TestServer.get().store()) {
            // Counts every stored like whose targetId matches, whatever the like's kind.
            return TestServer.get().data("likes").stream().filter(like -> like.get("targetId").getAsInt() == comment).count();
        }
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Screens.tap(screen.findViewById(R.id.comment_details_send_tv));

        // The toast is read straight after the tap, before the looper is drained.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that any request the tap queued would have run before the
        // count is checked; the count must stay at the post's two comments.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, comments("DYNAMIC", 1).size());
    }

    @Test
    public void aCommentOpensItsRepliesWhereTheBrokerAnswersIt() {
        Screens.tap(Screens.row(list, R.id.tvPingLun, "周末带客户过去"));
        Intent opened = Screens.startedNext();
        assertEquals(LunTanNeiCengActivity.class.getName(), opened.getComponent().getClassName());
        LunTanNeiCengActivity replies = Robolectric.buildActivity(LunTanNeiCengActivity.class, opened).setup().get();
        assertEquals("周末带客户过去", shown(replies.getWindow().getDecorView(), lmy.com.utilslib.R.id.tvContent));

        ((EditText) replies.findViewById(lmy.com.utilslib.R.id.etXie)).setText("好的，一起");
        // Drains queued main-thread work between setting the text and tapping send.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(replies.findViewById(lmy.com.utilslib.R.id.tvSend));

        // A reply is stored as a comment of category COMMENT whose targetId is the id of the
        // replied comment, 105.
        TestServer.await(() -> comments("COMMENT", 105).size() == 1);
        assertEquals("好的，一起", comments("COMMENT", 105).get(0).get("content").getAsString());
    }

    @Test
    public void reportingACommentOpensTheReportScreen() {
        Screens.tap(Screens.row(list, R.id.tvPingLun, "周末带客户过去").findViewById(R.id.tvJuBao));

        Intent started = Screens.startedNext();
        assertEquals(JuBaoActivity.class.getName(), started.getComponent().getClassName());
        // The report screen gets the comment's id through the "reportId" extra; 0 is only the
        // default used if the extra were absent.
        assertEquals(105, started.getIntExtra("reportId", 0));
    }
}
