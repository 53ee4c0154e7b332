/*
 * Robolectric tests of the discover feed on MainActivity's second pager page, each on a freshly
 * reset server logged in as account 13800000001. The setup taps the 发现 tab, takes the feed's
 * RecyclerView and waits for its first rows. contents() scrolls through every adapter position to
 * read each post's text, and row() scrolls one post into view. startedNext() polls for the next
 * launched screen. The tests compare the screen with the server's stored posts and likes.
 */
package com.example.findmodule;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.mine.activity.JuBaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab shows the server's posts, newest first; the broker likes a post, deletes
 * one of his own and reports someone else's.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    /**
     * MINE is post 1, by the logged-in account, and OTHERS is post 2, by another account; those
     * ids are checked in the delete and report tests.
     */
    private static final String MINE = "滨江壹号院样板间开放，欢迎带客看房！";
    private static final String OTHERS = "今天成交一套两房，感谢同行合作。";

    /**
     * The application's shadow holds the queue of started activities that startedNext() reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RecyclerView feed;

    @Before
    public void openTheDiscoverTab() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_bottom_tab);
        Screens.tap(showing(tabs, "发现"));
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Page 1 of the main pager is the discover page; its fragment's view holds the feed.
        feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.mRecyclerview);
        // Waits for at least one laid-out row, so the first posts have arrived before any test
        // reads the feed.
        TestServer.await(() -> feed.getChildCount() > 0);
    }

    /** The child of parent that shows text. */
    private static View showing(ViewGroup parent, String text) {
        // Searches depth-first but returns the direct child of parent that contains the text, so a
        // tap lands on the whole tab item and not only on its label; returns null when no
        // descendant TextView matches exactly.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof ViewGroup && showing((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** The posts' texts, row by row, each read while its row is in view (rows are recycled). */
    private List<String> contents() {
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // Scrolling to position i and draining the looper gives it a bound holder; without
            // this, positions off screen have no holder and would be skipped.
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            // Positions with no holder or without a tvContent view, such as a footer row, are left
            // out, so the list holds post texts only.
            if (holder != null && holder.itemView.findViewById(R.id.tvContent) != null) {
                contents.add(shown(holder.itemView, R.id.tvContent));
            }
        }
        return contents;
    }

    /** The row of the post that says content, scrolled into view. */
    private View row(String content) {
        return Screens.row(feed, R.id.tvContent, content);
    }

    /** The next screen the app started (the system's permission dialogs aside). */
    private Intent startedNext() {
        Intent[] started = new Intent[1];
        // The one-element array lets the polling lambda store its result, since a lambda can only
        // capture effectively final locals.
        TestServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each getNextStartedActivity call removes that intent from the queue, so permission
            // requests are dropped and polling goes on until another screen is started.
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsThePostsAndALikeReachesTheServer() {
        List<String> posts = new ArrayList<>();
        for (JsonObject post : TestServer.get().data("dynamics")) {
            posts.add(post.get("content").getAsString());
        }
        // The server's dynamics list gives the expected order, so the feed must show every stored
        // post in that same order.
        assertEquals(posts, contents());
        // The same tvJuBao view reads 删除 on the broker's own post and 举报 on another's, and the
        // tests below use it to delete or to report.
        assertEquals("删除", shown(row(MINE), R.id.tvJuBao));
        assertEquals("举报", shown(row(OTHERS), R.id.tvJuBao));
        assertEquals("0", shown(row(OTHERS), R.id.tvZanNums));

        Screens.tap(row(OTHERS).findViewById(R.id.llZan));

        // Polls until the other post's count turns from 0 to 1.
        TestServer.await(() -> "1".equals(shown(row(OTHERS), R.id.tvZanNums)));
        // The stored like must come from account 1, be of targetType 1 and aim at post 2, the
        // OTHERS post.
        assertTrue(TestServer.get().data("likes").stream().anyMatch(like -> like.get("accountId").getAsInt() == 1
                && like.get("targetType").getAsInt() == 1 && like.get("targetId").getAsInt() == 2));
    }

    @Test
    public void deletingMyPostRemovesItOnTheServerAndInTheFeed() {
        Screens.tap(row(MINE).findViewById(R.id.tvJuBao));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.tvSure));

        // Also requiring rows keeps the wait from passing while the feed is empty.
        TestServer.await(() -> !contents().contains(MINE) && feed.getChildCount() > 0);
        // Post id 1 is the deleted MINE post.
        assertFalse(TestServer.get().data("dynamics").stream().anyMatch(post -> post.get("id").getAsInt() == 1));
        assertTrue(contents().contains(OTHERS));
    }

    @Test
    public void reportingSomeoneElsesPostOpensTheReportScreen() {
        Screens.tap(row(OTHERS).findViewById(R.id.tvJuBao));

        Intent started = startedNext();
        assertEquals(JuBaoActivity.class.getName(), started.getComponent().getClassName());
        // The report screen receives post id 2 in "reportId".
        assertEquals(2, started.getIntExtra("reportId", 0));
    }
}
