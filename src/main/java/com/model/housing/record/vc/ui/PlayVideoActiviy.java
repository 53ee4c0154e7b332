/*
 * Previews a just-recorded local video and lets the user discard it, share it, or hand it on to
 * the next step. onCreate reads the file path, duration and ids from the launching intent, then
 * calls getBitmapsFromVideo before building the layout, so duration and pathImage are recomputed
 * from the file itself. The confirm button forwards path, duration and thumbnail path either
 * through ARouter to a publish screen or through an RxBus event, chosen by CommonManger.VIDEO_TAG.
 * Cancel deletes the file. Every button path except share closes the activity.
 */
package com.model.housing.record.vc.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model.housing.record.R;
import com.model.housing.record.vc.utils.FileUtil;
import com.model.housing.record.vc.utils.MediaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.bean.RxBusReleaseVideo;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.CommonManger;

public class PlayVideoActiviy extends AppCompatActivity {

    public static final String TAG = "PlayVideoActivity";

    private VideoView player;

    private ImageView btn_cancel;
    private ImageView btn_sure;

    /**
     * Absolute path of the video, taken from the "file_path" extra; all playback, sharing,
     * deletion and forwarding use it.
     */
    private String fileVideoPath;

    private String duration;//时长
    /**
     * Thumbnail JPEG path written by getBitmapsFromVideo, or "" if extraction failed.
     */
    private String pathImage;//图片路径
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to the publish screens.
     */
    private int ids;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileVideoPath = getIntent().getStringExtra("file_path");
        duration = getIntent().getStringExtra("duration");
        ids=getIntent().getIntExtra("ids",0);
           Log.e("tag","filePath=="+fileVideoPath);
        Log.i("SSSS","ids=="+ids);
        // Without a path there is nothing to play or forward, so the activity closes before any
        // layout or metadata work; the return stops the rest of onCreate from running.
        if (TextUtils.isEmpty(fileVideoPath)) {
            Toast.makeText(this, "视频路径错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getBitmapsFromVideo();
        setContentView(R.layout.re_activity_play_video);
        player = (VideoView) findViewById(R.id.giraffe_player);
        player.setVideoURI(Uri.fromFile(new File(fileVideoPath)));
        player.setMediaController(new MediaController(this));
        player.start();
        ImageView iv_share = (ImageView) findViewById(R.id.btn_share);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding the recording removes the file from disk, so the path must not be
                // reused after this.
                FileUtil.deleteFile(fileVideoPath);
                finish();
            }
        });
        btn_sure = (ImageView) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIDEO_TAG 1 opens a publish screen, 2 notifies the gallery and broadcasts the
                // video on RxBus; any other value just finishes.
                switch (CommonManger.VIDEO_TAG){
                    case 1:
                        // A missing "tag" extra picks the house-manage publish route, and any
                        // non-null value picks the find-publish route with the "普通" tag added.
                        if (getIntent().getStringExtra("tag")==null){
                            ARouter.getInstance().build("/details/house_manage/publish_dynameic"
                                    ).withString("fileVideoPath",fileVideoPath)
                                    .withString("duration",duration)
                                    .withString("pathImage",pathImage)
                                    .withInt("id",2)
                                    .withInt("ids",ids)
                                    .navigation();
                        }else{
                            ARouter.getInstance().build("/find/publish/dynamic"
                            ).withString("fileVideoPath",fileVideoPath)
                                    .withString("duration",duration)
                                    .withString("pathImage",pathImage)
                                    .withString("tag","普通")
                                    .withInt("id",2)
                                    .withInt("ids",ids)
                                    .navigation();
                        }
                        Log.i("SSSS","idss=="+ids);
                         break;
                    case 2:
                        MediaUtil.notifyGallery(PlayVideoActiviy.this,fileVideoPath);
                        // Subscribers receive the same path, duration and thumbnail that the
                        // publish routes get as extras.
                        RxBus.getInstanceBus().post(new RxBusReleaseVideo(fileVideoPath,duration,pathImage));

                        break;
                }
              finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSystemShare();
            }
        });
    }

    private void startSystemShare() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "com.bluedancer.bluedancer.fileProvider", new File(fileVideoPath))
                    : Uri.fromFile(new File(fileVideoPath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app needs these grants to open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "蓝舞者APP").putExtra(Intent.EXTRA_SUBJECT, "蓝舞者APP");
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
    //获取视频时长和缩略图
    public  void getBitmapsFromVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure from here on, including a null frame making compress throw, falls to the
            // catch, which resets duration to "0" and pathImage to "".
            retriever.setDataSource(fileVideoPath);
            // 取得视频的长度(单位为毫秒)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // 取得视频在指定时间的帧缩略图(单位为微秒)
            Bitmap bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
            // The name is the current millis time with "1.jpg" appended, e.g. millis 123456 gives
            // "1234561.jpg" in the external storage root.
            pathImage= Environment.getExternalStorageDirectory() + File.separator
                    + System.currentTimeMillis()+"1.jpg";
            FileOutputStream fileOutputStream = new FileOutputStream(pathImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            duration="0";
            pathImage="";
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
