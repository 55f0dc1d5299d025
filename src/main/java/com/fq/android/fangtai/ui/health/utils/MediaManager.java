package com.fq.android.fangtai.ui.health.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fq.android.fangtai.helper.LogHelper;

/**
 * Plays one voice message at a time (a file path or an address).
 */
public class MediaManager {
    private static MediaManager instance;
    private MediaPlayer mPlayer;
    private OnReleaseListener mReleaseListener;

    public interface OnReleaseListener {
        void OnRelease();
    }

    public static MediaManager getInstall() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    /** Stops what plays and plays path; listener is called when it has played to its end. */
    public void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final MediaPlayer.OnCompletionListener completionListener = listener;
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            LogHelper.e("播放语音", e);
            release();
        }
    }

    /** Stops and lets go of the player; the listener set by release(listener) hears of it once. */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            if (mReleaseListener != null) {
                OnReleaseListener listener = mReleaseListener;
                mReleaseListener = null;
                listener.OnRelease();
            }
        }
    }

    /** Sets who hears when the player now playing is let go (played to its end or stopped). */
    public void release(OnReleaseListener listener) {
        mReleaseListener = listener;
    }
}
