/*
 * Plays one video in a VideoView under a custom title bar. initData takes the path from the
 * "file_path" extra and falls back to "videoPath". If both are empty, it shows a short toast and
 * closes. Otherwise it starts playback with a standard MediaController for pausing and seeking.
 */
package com.vallerex.network.child.player;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;

import java.io.File;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * 视频播放详情
 */

@Route(path = "/branch/video/player")
public class PlayNativeVideoActivty extends BaseTitleActivity {


    private String fileVideoPath;

    private VideoView player;



    @Override
    protected int getContentView() {
        return R.layout.child_activity_play_native_video;
    }

    private ImmersionBar immersionBar;

    @Override
    protected void initTitleBar() {
        // The toolbar becomes the action bar here so its default title can be hidden in favour of
        // the text set by setTitleText.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The back button and hiding of the right text only run when an action bar exists
            // after setSupportActionBar.
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("视频预览");
        // ImmersionBar fits the toolbar below the status bar, and init applies the bar settings to
        // this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {

        fileVideoPath = getIntent().getStringExtra("file_path");
        // opened by its route, the post's video comes as "videoPath", an address
        if (TextUtils.isEmpty(fileVideoPath)) {
            fileVideoPath = getIntent().getStringExtra("videoPath");
        }
        if(TextUtils.isEmpty(fileVideoPath)){
            Toast.makeText(this,"视频路径错误",Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps the player setup below from running after finish.
            return;
        }
        player = (VideoView) findViewById(R.id.native_giraffe_player);
        // A local file, or the address of a posted video.
        player.setVideoURI(fileVideoPath.contains("://") ? Uri.parse(fileVideoPath) : Uri.fromFile(new File(fileVideoPath)));
        player.setMediaController(new MediaController(this));
        player.start();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


}
