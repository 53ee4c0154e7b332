package com.taltanor.audio.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Missing from the first commit; written from its callers (the chat screens, the follow-up screen
 * and the building message board).
 * Plays voice messages (a local path or a URL) on one shared MediaPlayer: starting a sound stops the
 * one playing. Screens pause it in onPause, resume it in onResume and release it in onDestroy.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /**
     * True while a sound is held by pause(), so that resume() restarts only what pause() stopped.
     */
    private static boolean isPause;

    private MediaManager() {
    }

    /**
     * Plays the sound at filePath once preparing is done (asynchronously, so a URL does not block);
     * onCompletionListener is called when it ends, and also when it cannot be played, so the caller
     * can reset its playing state.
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
            // Returning false makes the player go on to the completion listener after an error.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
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
