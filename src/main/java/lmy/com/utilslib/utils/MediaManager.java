package lmy.com.utilslib.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 语音播放（跟进记录、聊天、留言板里的录音）
 * </pre>
 * Screens pause it in onPause, resume it in onResume and release it in onDestroy.
 * One MediaPlayer is shared, so starting a sound stops the one that was playing. Preparing is
 * asynchronous, so a network address does not block the calling thread.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /**
     * True while a sound is held by pause(), so that resume() restarts only what pause() stopped.
     */
    private static boolean isPause;

    protected MediaManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 播放本地路径或网络地址的音频
     * @param onCompletionListener 播放完成时回调；播放出错时同样回调，让调用方复位
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returning false makes the player call the completion listener after an error.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
            mMediaPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * Holds the sound that is playing, if any.
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * Goes on with the sound that pause() held.
     */
    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * Stops playing and frees the player; the next playSound makes a new one.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
