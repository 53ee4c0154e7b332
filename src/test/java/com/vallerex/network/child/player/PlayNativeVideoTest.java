/*
 * Checks that PlayNativeVideoActivty plays the address it is handed from two places: the publish
 * screen's play button for a local recording, and a video post's row in the discover feed. playing
 * checks the opened class, builds the player and asserts that its VideoView is in the START state.
 * It then asserts that the back button finishes the player and returns the video's shadow, so that
 * each test can compare the URI it played.
 */
package com.vallerex.network.child.player;

import android.content.Intent;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.findmodule.activity.PublishDynamicActivity;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player plays the recording that the publish screen previews (a local file), and a
 * posted video that the discover feed's row opens by its route (an address).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayNativeVideoTest {

    @Before
    public void logIn() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
    }

    private static ShadowVideoView playing(Intent opened) {
        assertEquals(PlayNativeVideoActivty.class.getName(), opened.getComponent().getClassName());
        PlayNativeVideoActivty player = Robolectric.buildActivity(PlayNativeVideoActivty.class, opened).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.native_giraffe_player));
        // The START state shows that playback begins right after setup, with no tap needed.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        Screens.tap(player.findViewById(R.id.base_back));
        assertTrue(player.isFinishing());
        return video;
    }

    @Test
    public void thePublishScreenPreviewsTheRecording() {
        // as the recorder's preview opens the publish screen
        ARouter.getInstance().build("/find/publish/dynamic").withString("fileVideoPath", "/sdcard/VID_1.mp4")
                .withString("duration", "6000").withString("pathImage", "").withString("tag", "普通")
                .withInt("id", 2).navigation();
        // The ARouter navigation is only recorded as a started intent, so the publish screen is
        // built here from that intent.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, Screens.startedNext()).setup().get();
        Screens.tap(publish.findViewById(com.example.findmodule.R.id.publish_photo_play));

        assertEquals("file:///sdcard/VID_1.mp4", playing(Screens.startedNext()).getVideoURIString());
    }

    @Test
    public void aPostedVideoPlaysFromTheFeed() {
        // The video's address is on the TestServer itself.
        String address = TestServer.get().baseUrl() + "files/app/tour.mp4";
        JsonObject post = new JsonObject();
        post.addProperty("creatorId", 1);
        post.addProperty("title", "带你云看房：滨江三房");
        post.addProperty("videoUrl", address);
        post.addProperty("playTimes", 6);
        assertEquals(1, TestServer.post("publishVideoDynamic", post).get("code").getAsInt());

        Screens.tap(Screens.row(Screens.discoverFeed(), com.example.findmodule.R.id.tvContent, "带你云看房：滨江三房")
                .findViewById(com.example.findmodule.R.id.rlShiPin));

        // The remote address reaches the player unchanged.
        assertEquals(address, playing(Screens.startedNext()).getVideoURIString());
    }
}
