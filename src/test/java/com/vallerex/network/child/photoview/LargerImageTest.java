/*
 * Uploads two generated PNGs through the app's OSS helper and publishes a post with both addresses
 * through the TestServer. It then works the discover feed and the viewer as a user would. Tapping
 * the post's second picture starts LargerImageActivity, and paging updates the counter. A long
 * press on the visible photo opens a dialog whose "保存图片" entry writes the picture into the "fjj"
 * folder of external storage.
 */
package com.vallerex.network.child.photoview;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's second picture in the discover feed opens the full-screen viewer on it; paging
 * moves the counter, and a long press offers the download, which saves the picture as a file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image codecs, as the saved picture goes through the media store
public class LargerImageTest {

    /**
     * Holds the generated pictures for one test; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    /** A picture uploaded through the upload stand-in, as the publish screen uploads it. */
    private String uploaded(Activity screen, String name, int colour) throws Exception {
        File photo = local.newFile(name);
        // Each picture is 40 by 30 pixels with one pixel set to the given colour, so the two files
        // differ.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, colour);
        ImageIO.write(image, "png", photo);
        List<String> url = new ArrayList<>();
        new PublicOssImageOne().context(screen).AliOss(photo.getPath(), false, url::add);
        // The upload answers later through its callback, so the list collects exactly one address
        // before it is read.
        TestServer.await(() -> url.size() == 1);
        return url.get(0);
    }

    @Test
    public void thePicturesArePagedAndALongPressSavesOne() throws Exception {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject post = new JsonObject();
        post.addProperty("creatorId", 1);
        post.addProperty("content", "厨房和客厅实拍");
        // Both addresses go into one comma-joined field, with the second ("kitchen.png") being the
        // picture shown in iv22.
        post.addProperty("photosUrl", uploaded(screen, "hall.png", 0x8899aa) + ","
                + uploaded(screen, "kitchen.png", 0xaa9988));
        assertEquals(1, TestServer.post("publishDynamic", post).get("code").getAsInt());

        ImageView second = Screens.row(Screens.discoverFeed(), com.example.findmodule.R.id.tvContent, "厨房和客厅实拍")
                .findViewById(com.example.findmodule.R.id.iv22);
        TestServer.await(() -> second.getDrawable() != null); // the picture shows
        Screens.tap(second);
        Intent opened = Screens.startedNext();
        assertEquals(LargerImageActivity.class.getName(), opened.getComponent().getClassName());
        LargerImageActivity viewer = Robolectric.buildActivity(LargerImageActivity.class, opened).setup().get();
        TextView counter = viewer.findViewById(R.id.tv_num);
        // The viewer opens on the tapped picture, so the counter reads 2/2 before any paging.
        assertEquals("2/2", counter.getText().toString());
        FixedViewPager pager = viewer.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
        // Paging back and forward shows that the counter follows the current item, and the second
        // page is left showing for the long press.
        pager.setCurrentItem(1);

        // Picks the fragment whose user-visible hint is set, which is taken as the page now
        // showing.
        View picture = viewer.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getView() != null && fragment.getUserVisibleHint()).findFirst().get()
                .getView().findViewById(R.id.photoview);
        long down = SystemClock.uptimeMillis();
        // A down event with no matching up, followed by a second of idling the main looper, passes
        // the long-press timeout, so the save dialog opens.
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tap(Screens.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片"));

        TestServer.await(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The saved picture is expected as the only file under "fjj"; listFiles returns null if
        // the folder is missing, so the test fails at the next line.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "fjj").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
