/*
 * Plays a video from a URL inside a dialog fragment. getInstance stores the URL in the arguments,
 * and onCreateView inflates the layout, finds the VideoView and progress bar and starts playback
 * at once. The progress bar stays visible until the player reports it is prepared, and a playback
 * error shows a toast and closes the dialog. onPause and onResume pause and resume the video with
 * the fragment's lifecycle.
 */
package lmy.com.utilslib.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.ToastUtils;

public class DialogVideoPlayFragment extends DialogFragment {

    private VideoView dialogVideoPlay;
    private ProgressBar progress;

    /**
     * The URL travels in the arguments bundle under playUrl, so it is kept if the system recreates
     * the fragment, and initVideoPlay reads it back from there.
     */
    public static DialogVideoPlayFragment getInstance(String url) {
        DialogVideoPlayFragment fragment = new DialogVideoPlayFragment();
        Bundle bundle =new Bundle();
        bundle.putString("playUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.dialog_video_play,null);
        dialogVideoPlay = view.findViewById(R.id.dialog_video_play);
        progress = view.findViewById(R.id.progress);
        // Playback starts only after both views are assigned, because startPlayVideo attaches
        // listeners that use them.
        initVideoPlay();
        return view;
    }

    private void initVideoPlay() {
        Bundle bundle = getArguments();
        // With no arguments, as when the fragment is built without getInstance, nothing is played
        // and the progress bar stays shown.
        if (bundle!=null){
            String url = bundle.getString("playUrl");
            startPlayVideo(url);
        }
    }

    private void startPlayVideo(String url) {
        //设置视频加载完成进度条隐藏
        dialogVideoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress.setVisibility(View.GONE);
            }
        });
        //视频播放出错监听
        dialogVideoPlay.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showLongToast("播放错误");
                dismiss();
                return false;
            }
        });
        // 设置播放地址
        dialogVideoPlay.setVideoPath(url);

        // 创建MediaController对象,用于播放视频界面的集成化(比如暂停/播放，快进等功能)
        dialogVideoPlay.setMediaController(new MediaController(getContext()));

        // 开始播放
        dialogVideoPlay.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying checks keep pause from running when nothing plays and resume from running
        // while playback is already going.
        if (dialogVideoPlay.isPlaying()){
            dialogVideoPlay.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dialogVideoPlay.isPlaying()){
            dialogVideoPlay.resume();
        }
    }
}
