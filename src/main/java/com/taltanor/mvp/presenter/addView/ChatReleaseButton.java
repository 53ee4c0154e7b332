package com.taltanor.mvp.presenter.addView;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltanor.R;
import com.taltanor.mvp.view.IChatSecretView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import lmy.com.utilslib.bean.RxBusReleaseVideo;
import lmy.com.utilslib.listener.oss.PublicOss;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.CommonManger;

/**
 * Missing from the first commit; written from its callers (the chat screens).
 * The chat's "+" panel: buttonView holds five buttons (album, camera, video, building, place) that
 * the screen adds under its input bar and removes again. Each button hands over to the screen
 * (startAblum, startPicture, startVideo, startBuilding, startLocation). For a video the panel also
 * opens the recorder (with VIDEO_TAG 2, so the recorder's preview posts the recorded file on RxBus);
 * the panel uploads that file and its cover and hands both URLs to sendVideo. The RxBus subscription
 * is kept under RxBusReleaseVideo.class, which the screens end in onDestroy.
 */
public class ChatReleaseButton {

    private final IChatSecretView mView;
    /**
     * The panel; null until addReleaseButtonView.
     */
    public View buttonView;

    public ChatReleaseButton(IChatSecretView view) {
        this.mView = view;
    }

    /**
     * Builds the panel (not yet attached) and starts listening for recorded videos.
     */
    public void addReleaseButtonView() {
        buttonView = LayoutInflater.from(mView.onContext()).inflate(R.layout.chat_add_release_button, null);
        TextView albumTv = buttonView.findViewById(R.id.chat_release_album_tv);
        TextView pictureTv = buttonView.findViewById(R.id.chat_release_picture_tv);
        TextView videoTv = buttonView.findViewById(R.id.chat_release_video_tv);
        TextView buildingTv = buttonView.findViewById(R.id.chat_release_building_tv);
        TextView locationTv = buttonView.findViewById(R.id.chat_release_location_tv);
        albumTv.setText("相册");
        pictureTv.setText("拍照");
        videoTv.setText("视频");
        buildingTv.setText("楼盘");
        locationTv.setText("位置");

        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.startAblum();
            }
        });
        pictureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.startPicture();
            }
        });
        videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.startVideo();
                startRecordVideo();
            }
        });
        buildingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.startBuilding();
            }
        });
        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.startLocation();
            }
        });

        Disposable disposable = RxBus.getInstanceBus().doSubscribe(RxBusReleaseVideo.class, new Consumer<RxBusReleaseVideo>() {
            @Override
            public void accept(RxBusReleaseVideo video) throws Exception {
                uploadVideo(video);
            }
        });
        RxBus.getInstanceBus().addSubscription(RxBusReleaseVideo.class, disposable);
    }

    /**
     * Opens the video recorder once the camera, microphone and storage are allowed; refused
     * permissions leave the chat as it is.
     */
    private void startRecordVideo() {
        new RxPermissions((Activity) mView.onContext())
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 2: the recorder's preview posts the file on RxBus instead of opening
                            // a publish screen.
                            CommonManger.VIDEO_TAG = 2;
                            ARouter.getInstance().build("/recodeHousing/video/pager").navigation();
                        }
                    }
                });
    }

    /**
     * Uploads the recorded video and its cover, then sends them as a video message.
     */
    private void uploadVideo(RxBusReleaseVideo video) {
        PublicOss publicOss = new PublicOss(video.fileVideoPath, video.pathImage);
        publicOss.setOnPublicOssListener(new PublicOss.OnPublicOssListener() {
            @Override
            public void onOssFileSuccess(String videoUrl, String coverUrl) {
                mView.sendVideo(coverUrl, videoUrl);
            }
        });
        publicOss.showDialog(mView.onContext()).initOss();
    }
}
