/*
 * Robolectric tests of the video recorder launched from the discover feed's publish sheet.
 * openTheRecorder() resets the server, logs in, grants the camera, audio and storage permissions
 * and taps 拍视频. recorder() builds RecordVideoActivity from the intent that started it. The
 * recording test stands in for the camera by writing a file where the camera intent points and
 * answering RESULT_OK, then walks the preview, share chooser and publish screen and checks the
 * stored post and the feed. The cancel test answers the camera with RESULT_CANCELED.
 */
package com.model.housing.record.vc.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.findmodule.activity.PublishDynamicActivity;
import com.google.gson.JsonObject;
import com.model.housing.record.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab's 拍视频 opens the recorder, which has the system camera record; the
 * preview's 分享 offers the recording to other apps, its 确定 leads to the publish screen, and the
 * video goes up through the upload stand-in and is posted; the post shows in the feed. Leaving the camera records nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The recorder as the discover tab's publish sheet opens it, with its camera request. */
    private RecyclerView openTheRecorder() throws Exception {
        // FileProvider keeps the storage roots of the first test's sandbox in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // The three permissions are granted up front, so the recorder finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView feed = Screens.discoverFeed();
        Screens.tap(feed.getRootView().findViewById(com.example.findmodule.R.id.ivFaBiao));
        Screens.tap(Screens.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍视频"));
        // The feed is returned so the recording test can look for the new post in it afterwards.
        return feed;
    }

    private static ActivityController<RecordVideoActivity> recorder() {
        Intent opened = Screens.startedNext();
        assertEquals(RecordVideoActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent, since Robolectric records started activities without
        // launching them.
        return Robolectric.buildActivity(RecordVideoActivity.class, opened).setup();
    }

    @Test
    public void aRecordedVideoIsPreviewedPublishedAndShownInTheFeed() throws Exception {
        RecyclerView feed = openTheRecorder();
        RecordVideoActivity recorder = recorder().get();
        // The camera intent is already queued once setup has run, so no tap is needed to start it.
        Intent camera = shadowOf(recorder).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // the camera records into the place it was given (shared storage's "external_files" root)
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri path begins with the "external_files" root name, which is removed to get the
        // path below shared storage; for example "/external_files/x.mp4" becomes "x.mp4" under the
        // external storage directory.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath()
                .replace("/external_files/", "")).toPath(), "recorded video".getBytes());
        // The camera answers RESULT_OK with an empty intent, so the recorder has only the output
        // place it gave to go on.
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK, new Intent());

        Intent preview = Screens.startedNext();
        String video = preview.getStringExtra("file_path");
        // The file name is VID_ followed by digits and .mp4; the full path is also the key for the
        // metadata set below.
        assertTrue(new File(video).getName().matches("VID_\\d+\\.mp4"));
        // The shadow retriever answers for this exact path: a duration of 6000 ms, and a 16 by 9
        // frame at time 1000.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addFrame(video, 1000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        PlayVideoActiviy player = Robolectric.buildActivity(PlayVideoActiviy.class, preview).setup().get();
        Screens.tap(player.findViewById(R.id.btn_share)); // shared through the FileProvider the code names
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The chooser wraps the real send intent in EXTRA_INTENT, and the stream Uri inside it
        // must carry this authority.
        assertEquals("com.bluedancer.bluedancer.fileProvider", shared.getAuthority());
        Screens.tap(player.findViewById(R.id.btn_sure));

        Intent opened = Screens.startedNext();
        assertEquals(PublishDynamicActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PublishDynamicActivity> publish = Robolectric.buildActivity(PublishDynamicActivity.class, opened).setup();
        ((EditText) publish.get().findViewById(com.example.findmodule.R.id.publish_dynamic_word)).setText("带你云看房：滨江三房");
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(publish.get().findViewById(lmy.com.utilslib.R.id.base_right_tv));

        // Finishing marks a completed publish; the checks below then read the stored post.
        TestServer.await(publish.get()::isFinishing);
        List<JsonObject> posts = TestServer.get().data("dynamics");
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals(2, post.get("dynamicType").getAsInt());
        assertEquals("带你云看房：滨江三房", post.get("content").getAsString());
        // "6" is the retriever's 6000 ms duration in whole seconds.
        assertEquals("6", post.get("videoLong").getAsString());
        assertTrue(post.get("videoUrl").getAsString().startsWith(TestServer.get().baseUrl() + "files/"));
        // The video and its cover were both uploaded and are stored as URLs under files/.
        assertTrue(post.get("videoCover").getAsString().startsWith(TestServer.get().baseUrl() + "files/"));
        // The local recording no longer exists once the post has gone up.
        assertFalse("the uploaded recording is deleted", new File(video).exists());
        publish.pause().stop().destroy();
        // Screens.row fails with an AssertionError while the post is not yet in the feed; catching
        // it turns that check into a poll condition.
        TestServer.await(() -> {
            try {
                Screens.row(feed, com.example.findmodule.R.id.tvContent, "带你云看房：滨江三房");
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    @Test
    public void leavingTheCameraRecordsNothing() throws Exception {
        openTheRecorder();
        ActivityController<RecordVideoActivity> controller = recorder();
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        // A cancelled camera answers RESULT_CANCELED with no data intent.
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_CANCELED, null);

        assertTrue(controller.get().isFinishing());
        // Apart from at most one system permission request, nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity(); // none but the system's permission request
        assertTrue(next == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        // The queue must then be empty, so neither the preview nor any other screen was launched.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
