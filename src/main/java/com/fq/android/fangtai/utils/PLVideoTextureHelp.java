/*
 * Wraps a ZPLVideoTextureView so a screen can play a video with an optional seek bar and time
 * labels. The first constructor configures the view itself: it registers this object as the player
 * listener, sets the aspect mode, options, cover and source, and applies volume and looping. The
 * second constructor only binds the seek bar and labels to a view configured elsewhere and starts
 * the refresh at once. A java.util.Timer ticks every second and posts changeSeekBar to the UI
 * thread, which copies position, buffer and duration into the views. Dragging the bar stops the
 * timer and seeks, and releasing it restarts the timer.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fq.android.fangtai.view.widget.video.ZPLVideoTextureView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own player listener, but initListener registers it only for the prepared, info,
 * completion, size and error events.
 */
public class PLVideoTextureHelp implements PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener,
        PLOnVideoSizeChangedListener, PLOnErrorListener, PLOnSeekCompleteListener {
    private Activity mContext;

    private TextView mVideoPlayAllTimeTv;
    private TextView mVideoPlayTimeTv;
    private ZPLVideoTextureView mVideoView;
    private SeekBar mSeekBar;

    /**
     * Read only in onPrepared, to decide whether playback starts without a call to play().
     */
    private boolean isAutoPlay = false;
    private boolean isPrepared = false;

    /**
     * Cached duration in milliseconds, where 0 means not yet known; each refresh tick overwrites
     * it with the player's current value.
     */
    private long mDuration = 0;
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so each restart of the refresh
     * creates a new instance.
     */
    private Timer mSeekBarTimer;
    /**
     * When false, the timer keeps ticking but changeSeekBar leaves every view unchanged.
     */
    private boolean isShowSeekBarRunTime = true;

    /**
     * Listeners, aspect mode and options are all set before bindData hands over the path, so they
     * are in place before the player starts preparing. This constructor sets no time labels and
     * starts no refresh timer.
     */
    public PLVideoTextureHelp(@NonNull Activity mContext, @NonNull ZPLVideoTextureView videoView,
                              @Nullable View coverView, @Nullable SeekBar seekBar, @NonNull String videoData,
                              boolean isAutoPlay, boolean isLoop, boolean isPlayMusic
    ) {
        this.mContext = mContext;
        this.mVideoView = videoView;
        this.mSeekBar = seekBar;
        this.isAutoPlay = isAutoPlay;

        if (seekBar != null) {
            initSeekBar();
        }

        initListener();
        display();

        initAVOptions();
        bindData(videoData, coverView);
        if (!isPlayMusic) {
            // Zero on both the left and right channel mutes the video without affecting the
            // looping set below.
            mVideoView.setVolume(0, 0);
        }
        mVideoView.setLooping(isLoop);

    }

    /**
     * initSeekBar dereferences seekBar straight away, so here it must not be null; either label
     * may be null and is then skipped.
     */
    public PLVideoTextureHelp(Activity mContext, ZPLVideoTextureView videoView, SeekBar seekBar, TextView videoPlayTimeTv, TextView videoPlayAllTimeTv) {
        this.mContext = mContext;
        this.mVideoView = videoView;
        this.mSeekBar = seekBar;
        initSeekBar();


        mVideoPlayTimeTv = videoPlayTimeTv;
        mVideoPlayAllTimeTv = videoPlayAllTimeTv;
        displaySeekBar();
    }

    /**
     * Takes effect on the next timer tick, because changeSeekBar reads the flag each time it runs.
     */
    public void showSeekBarRunTime(boolean isShowSeekBarRunTime) {
        this.isShowSeekBarRunTime = isShowSeekBarRunTime;
    }

    public ZPLVideoTextureView getVideoView() {
        return mVideoView;
    }

    private void initSeekBar() {
        mSeekBar.setThumbOffset(1);
        // Progress is kept in thousandths of the duration, independent of the video length.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The duration is read lazily and only once the player is prepared. While it is
                // still 0, moving the bar does nothing. The refresh's own progress changes seek nothing.
                if (mDuration == 0 && isPrepared) {
                    mDuration = mVideoView.getDuration();
                }
                if (mDuration > 0 && fromUser) {
                    // With a duration of 90000 ms and progress 250, this gives 90000 * 250 / 1000
                    // = 22500 ms, so the label shows "00:22".
                    long position = mDuration * progress / 1000L;
                    mVideoView.seekTo(position);
                    String time = generateTime(position);
                    if (mVideoPlayTimeTv != null) {
                        mVideoPlayTimeTv.setText(time);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the refresh while the finger is down, so timer updates do not move the
                // thumb away from the user's drag.
                if (mSeekBarTimer != null) {
                    mSeekBarTimer.cancel();
                }
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // Restarts the refresh once the drag ends, beginning with an immediate tick.
                displaySeekBar();
            }
        });
    }

    private void initAVOptions() {
        AVOptions options = new AVOptions();
        mVideoView.setAVOptions(options);
    }

    private void bindData(String path, View coverView) {
        if (coverView != null) {
            mVideoView.setCoverView(coverView);
        }
        mVideoView.setVideoPath(path);
    }

    private void display() {
        //视频窗口的适配模式
        mVideoView.setDisplayAspectRatio(1);
    }

    private void initListener() {
        /*监听准备完成的事件*/
        mVideoView.setOnPreparedListener(this);
        /*监听播放信息的事件*/
        mVideoView.setOnInfoListener(this);
        /*监听视频播放完成的事件*/
        mVideoView.setOnCompletionListener(this);
        /*监听视频大小改变的事件*/
        mVideoView.setOnVideoSizeChangedListener(this);
        /*监听播放出错的事件*/
        mVideoView.setOnErrorListener(this);

    }

    /**
     * Before onPrepared this does nothing, and the request is not remembered for later.
     */
    public void play() {
        if (isPrepared) {
            mVideoView.start();
        }
    }

    /**
     * The timer is cancelled even before preparation, and isPrepared stays true after playback
     * stops.
     */
    public void stop() {
        if (mSeekBarTimer != null) {
            mSeekBarTimer.cancel();
        }
        if (isPrepared) {
            mVideoView.stopPlayback();
        }
    }

    public boolean isPlaying() {
        return isPrepared && mVideoView.isPlaying();
    }

    /**
     * Cancelling the old timer first ensures that at most one refresh task runs at a time.
     */
    private void displaySeekBar() {
        if (mSeekBarTimer == null) {
            mSeekBarTimer = new Timer();
        } else {
            mSeekBarTimer.cancel();
            mSeekBarTimer = new Timer();
        }
        mSeekBarTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, first at once and then every 1000 ms; the views
                // are changed on the UI thread.
                mContext.runOnUiThread(() -> changeSeekBar());
            }
        }, 0, 1000);
    }

    private void changeSeekBar() {
        // Only updates while the video plays and the total-time label is either absent or visible.
        if (isShowSeekBarRunTime
                && (mVideoPlayAllTimeTv == null || mVideoPlayAllTimeTv.getVisibility() == View.VISIBLE)
                && mVideoView.isPlaying()) {
            long position = mVideoView.getCurrentPosition();
            long duration = mVideoView.getDuration();
            if (mSeekBar != null) {
                if (duration > 0) {
                    // At 30000 ms of a 120000 ms video, this gives 1000 * 30000 / 120000 = 250, a
                    // quarter of the bar.
                    long pos = 1000L * position / duration;
                    mSeekBar.setProgress((int) pos);
                }
                int percent = mVideoView.getBufferPercentage();
                // The buffer percentage runs from 0 to 100, so multiplying by 10 maps it onto the
                // bar's 0 to 1000 range.
                mSeekBar.setSecondaryProgress(percent * 10);
            }
            mDuration = duration;
            if (mVideoPlayAllTimeTv != null) {
                mVideoPlayAllTimeTv.setText(generateTime(mDuration));
            }
            if (mVideoPlayTimeTv != null) {
                mVideoPlayTimeTv.setText(generateTime(position));
            }
        }
    }

    /**
     * Truncates to whole seconds: 3725000 ms gives "01:02:05", while 125000 ms has no hours and
     * gives "02:05".
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) :
                String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onPrepared(int i) {
        if (isAutoPlay) {
            // When the dialog helper returns true, playback starts at once. Otherwise it starts
            // only if the user presses the dialog's right button, and the left button leaves the
            // video stopped.
            boolean isPlay = DialogUtils.makeMPlayVideoMobileNetworkTrafficHintDialog(mContext, new DialogUtils.DialogInputBtClickCallBack() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick(String inputData) {
                    mVideoView.start();
                }
            });
            if (isPlay)
                mVideoView.start();
        }
        // Until this is set, play() does nothing, stop() only cancels the refresh and isPlaying()
        // returns false.
        isPrepared = true;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public boolean onError(int errorCode) {
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onSeekComplete() {
        // Restarts the refresh timer so the bar resumes tracking from the new position.
        displaySeekBar();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }
}
