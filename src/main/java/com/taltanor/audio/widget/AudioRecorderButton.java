package com.taltanor.audio.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taltanor.audio.listener.AudioListener;

import java.io.File;
import java.io.IOException;

import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers (the chat screens, the follow-up screen
 * and the building message board).
 * Press-to-talk button: pressing starts recording the microphone into a new file under the app's
 * cache, releasing stops it and hands the length in seconds and the file path to the AudioListener
 * the screen set. Sliding the finger up off the button before releasing cancels the recording, and a
 * recording shorter than one second is dropped; both delete the file. A recording stops by itself
 * after 60 seconds and is handed over as if released.
 */
public class AudioRecorderButton extends AppCompatButton {

    private static final int MAX_DURATION_MS = 60 * 1000;
    private static final long MIN_DURATION_MS = 1000;
    /**
     * How far above the button, in dp, the finger has to move to cancel.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";

    private AudioListener audioListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean isRecording;
    private boolean wantCancel;

    public AudioRecorderButton(Context context) {
        super(context);
        setText(TEXT_NORMAL);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    float cancelDistance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    wantCancel = event.getY() < -cancelDistance;
                    setText(wantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    finishRecording(!wantCancel);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    finishRecording(false);
                }
                break;
        }
        return true;
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // setAudioSource fails when the microphone is not allowed or busy.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setMaxDuration(MAX_DURATION_MS);
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && isRecording) {
                        finishRecording(true);
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            file.delete();
            ToastUtils.showShortToast("录音失败");
            return;
        }
        isRecording = true;
        wantCancel = false;
        startTime = SystemClock.elapsedRealtime();
        setText(TEXT_RECORDING);
        if (audioListener != null) {
            audioListener.wellPrepared();
        }
    }

    /**
     * Stops the recorder; hands the file over when keep is set and the recording is long enough,
     * otherwise deletes it.
     */
    private void finishRecording(boolean keep) {
        isRecording = false;
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet, e.g. after a very short press.
            stopped = false;
        }
        recorder.release();
        recorder = null;
        setText(TEXT_NORMAL);
        if (keep && stopped && length >= MIN_DURATION_MS) {
            if (audioListener != null) {
                audioListener.onFinish(length / 1000f, file.getAbsolutePath());
            }
        } else {
            file.delete();
            if (keep) {
                ToastUtils.showShortToast("说话时间太短");
            }
        }
    }
}
