package com.example.findmodule.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.findmodule.R;

import java.io.File;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its caller (PublishDynamicActivity).
 * Preview of the recorded video about to be posted: plays the local file named by the "file_path"
 * extra with the system controls.
 */
public class PlayNativeVideoActivty extends BaseTitleActivity {

    private VideoView player;

    @Override
    protected int getContentView() {
        return R.layout.child_activity_play_native_video;
    }

    @Override
    protected String setTextTitle() {
        return "视频预览";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        player = findViewById(R.id.native_giraffe_player);
    }

    @Override
    protected void initData() {
        String fileVideoPath = getIntent().getStringExtra("file_path");
        if (TextUtils.isEmpty(fileVideoPath)) {
            ToastUtils.showShortToast("视频路径错误");
            finish();
            return;
        }
        player.setVideoURI(Uri.fromFile(new File(fileVideoPath)));
        player.setMediaController(new MediaController(this));
        player.start();
    }

    @Override
    protected void onDestroy() {
        player.stopPlayback();
        super.onDestroy();
    }
}
