/*
 * Robolectric tests of publishing from the discover feed, each on a freshly reset server logged in
 * as account 13800000001. publish() taps the publish button, picks an entry of the sheet dialog
 * and builds PublishDynamicActivity from the intent that started. send() drains the main looper
 * and taps the title bar's right button. The picture test checks the photo grid, the full-screen
 * viewer, the stored post and the feed's paging state before and after. The empty test checks that
 * both kinds of post are held back with a toast.
 */
package com.example.findmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.findmodule.activity.PublishDynamicActivity;
import com.vallerex.network.child.photoview.LargerImageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab's publish button offers a text post or a post with pictures; the post
 * reaches the server (pictures through the upload stand-in) and shows in the feed once the
 * publish screen closes, the feed reloaded from its first page. An empty post is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    /**
     * Holds the picked photo file; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    private RecyclerView feed;

    @Before
    public void openTheDiscoverTab() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        feed = Screens.discoverFeed();
    }

    /** The publish screen for the publish sheet's choice (写动态, 发图文). */
    private ActivityController<PublishDynamicActivity> publish(String choice) {
        // The publish button is not inside the feed, so it is found from the feed's root view.
        Screens.tap(feed.getRootView().findViewById(R.id.ivFaBiao));
        Screens.tap(Screens.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice));
        Intent opened = Screens.startedNext();
        assertEquals(PublishDynamicActivity.class.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test uses them.
        return Robolectric.buildActivity(PublishDynamicActivity.class, opened).setup();
    }

    private static void send(Activity screen) {
        // Lets work queued by the earlier steps run before the send tap.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(lmy.com.utilslib.R.id.base_right_tv));
    }

    private static List<JsonObject> posts() {
        return TestServer.get().data("dynamics");
    }

    @Test
    public void aPostWithAPictureReachesTheServerAndTheFeed() throws Exception {
        // After this scroll the footer shows 没有更多了, and rows then records the item count of the
        // fully paged feed.
        feed.smoothScrollToPosition(feed.getAdapter().getItemCount() - 1); // the feed's end: no more pages
        TestServer.await(() -> Screens.shows(feed, "没有更多了"));
        int rows = feed.getAdapter().getItemCount();
        ActivityController<PublishDynamicActivity> controller = publish("发图文");
        PublishDynamicActivity screen = controller.get();
        RecyclerView grid = screen.findViewById(R.id.publish_photo_rv);
        // With no picture chosen, the grid holds a single item: the add tile at position 0.
        View addTile = grid.findViewHolderForAdapterPosition(0).itemView;
        // The tile is tapped only once its ImageView has a drawable.
        TestServer.await(() -> Screens.first(addTile, ImageView.class).getDrawable() != null); // its picture loaded
        Screens.tap(addTile);
        Screens.tap(Screens.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        File photo = local.newFile("living-room.jpg");
        // Any bytes will do: the test checks the uploaded URL, not the file's content.
        Files.write(photo.toPath(), "living room photo".getBytes());
        Intent picked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picked.getAction());
        // The result is matched to the picker intent just taken and hands back a file Uri for the
        // photo.
        shadowOf(screen).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One picture plus the add tile makes two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The chosen picture opens the full-screen viewer on the chosen pictures only
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen picture now takes position 0, ahead of the add tile.
        View picture = grid.findViewHolderForAdapterPosition(0).itemView;
        TestServer.await(() -> Screens.first(picture, ImageView.class).getDrawable() != null);
        Screens.tap(picture);
        Intent viewer = Screens.startedNext();
        // The viewer is given a single path, so the add tile is not among the pictures passed; its
        // counter therefore reads 1/1.
        assertEquals(1, viewer.getStringArrayListExtra("imgPath").size());
        LargerImageActivity larger = Robolectric.buildActivity(LargerImageActivity.class, viewer).setup().get();
        assertEquals("1/1", Screens.text(larger, com.vallerex.network.child.R.id.tv_num));
        ((EditText) screen.findViewById(R.id.publish_dynamic_word)).setText("新上滨江三房，采光极好");

        send(screen);

        TestServer.await(screen::isFinishing);
        // New posts are appended to the server's list, so its last entry is the post just sent.
        JsonObject post = posts().get(posts().size() - 1);
        assertEquals("新上滨江三房，采光极好", post.get("content").getAsString());
        String url = post.getAsJsonArray("photos").get(0).getAsString();
        // The post holds a URL under the server's files/ path rather than a local path; the URL
        // doubles as the failure message.
        assertTrue(url, url.startsWith(TestServer.get().baseUrl() + "files/"));
        // With the publish screen closed, the wait needs the feed to hold more items than the rows
        // counted before publishing.
        controller.pause().stop().destroy();
        TestServer.await(() -> feed.getAdapter().getItemCount() > rows);
        Screens.row(feed, R.id.tvContent, "新上滨江三房，采光极好");
        // reloaded from its first page, the feed may page again
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        // The footer shows 上拉加载更多 again, so the reload reset paging instead of keeping the
        // finished state.
        TestServer.await(() -> Screens.shows(feed, "上拉加载更多"));
    }

    @Test
    public void anEmptyPostIsRefused() {
        int before = posts().size();
        PublishDynamicActivity text = publish("写动态").get();
        send(text);
        // A text post with no text is refused with 请输入文字.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());

        PublishDynamicActivity pictures = publish("发图文").get();
        ((EditText) pictures.findViewById(R.id.publish_dynamic_word)).setText("只有文字");
        send(pictures);
        // A picture post that has text but no picture is refused with 请选择图片.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is drained, no post was added and neither screen has finished.
        assertEquals(before, posts().size());
        assertTrue(!text.isFinishing() && !pictures.isFinishing());
    }
}
