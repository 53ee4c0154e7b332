package com.model.housing.record.vc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.model.housing.record.vc.common.Constants;
import com.model.housing.record.vc.utils.FileUtil;

import java.io.File;

/**
 * Missing from the first commit (its route is built by the discover tab, the listing lists and the
 * chat's publish button); written from its callers. The camera is the device's: the recorder
 * hands the recording to the system camera (a file named VID_&lt;time&gt;.mp4), then goes on to the
 * preview, PlayVideoActiviy, with the file in "file_path" and the extras it was opened with
 * ("tag", "ids"). Nothing recorded, or the camera left, ends it.
 */
@Route(path = "/recodeHousing/video/pager")
public class RecordVideoActivity extends AppCompatActivity {

    private static final int REQUEST_VIDEO = 1;

    private File video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            video = (File) savedInstanceState.getSerializable("video");
            return;
        }
        // in shared storage, beside the cover that the preview saves
        video = new File(Environment.getExternalStorageDirectory(),
                Constants.FILE_START_NAME + System.currentTimeMillis() + Constants.VIDEO_EXTENSION);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.vallerex.network.broker.FileProvider", video));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_VIDEO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("video", video);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO) {
            return;
        }
        if (resultCode == RESULT_OK && video.length() > 0) {
            startActivity(new Intent(this, PlayVideoActiviy.class).putExtras(getIntent())
                    .putExtra("file_path", video.getPath()));
        } else {
            FileUtil.deleteFile(video.getPath());
        }
        finish();
    }
}
