/*
 * Wraps one player-library video view (either the plain or the texture variant) so an Activity can
 * start, pause, seek and resize playback, and acts as that view's IMediaController. A constructor
 * stores the Activity and view, then init requests audio focus, registers the frame, size, info
 * and error listeners, installs a MediaController and finally this helper, and starts the given
 * path. Playback is then driven through mMediaPlayer, while mHandler runs a once-per-second
 * SHOW_PROGRESS loop that pushes position and duration to the seek bar and to
 * ChangePlayProgressListener. Play state and controller visibility go out through
 * PlayChangedListener, which must be set before the view calls show or hide, since those call it
 * with no null check.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.fq.android.fangtai.view.widget.MediaController;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Locale;

/**
 * 基于 ${link PLVideoView} 的辅助类，让 Activity 可以快速使用 PLVideoView 各种接口。
 */
public class PLMediaPlayerHelper implements IMediaController {
    /**
     * Log tag shared by every log call in the helper.
     */
    private static final String TAG = "Media_Player_Log";
    //threshold of delay post for seek to instant mode
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;
    /**
     * What codes for mHandler: FADE_OUT hides the controller, SHOW_PROGRESS refreshes progress and
     * reposts itself.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Milliseconds before show() hides the controller through FADE_OUT; also passed to show(int)
     * when a drag ends.
     */
    private static final int SHOW_PLAY_CONTROLLER_TIME=5000;
    /**
     * Player control handed in through setMediaPlayer; stays null until then, so getPlayState and
     * setProgress guard against it.
     */
    private IMediaController.MediaPlayerControl mMediaPlayer;
    private SeekBar mSeekBar;
    /**
     * True from the start to the end of a seek bar touch; while set, setProgress returns early and
     * SHOW_PROGRESS stops reposting.
     */
    private boolean mDragging;
    /**
     * Duration in milliseconds last read by setProgress and used to turn 0..1000 bar progress into
     * a seek position; it is 0 before the first refresh, so a drag before then maps to position 0.
     */
    private long mDuration;
    private AudioManager mAM;
    private Activity mActivity;
    private boolean mInstantSeeking = true;
    /**
     * Pending delayed seek, kept so the next progress change can cancel it before posting a new
     * one.
     */
    private Runnable mLastSeekBarRunnable;
    private AVOptions mAVOptions;
    private PLVideoView mPLVideoView;
    private PLVideoTextureView mPLVideoTextureView;
    private MediaController mMediaController;
    /**
     * Never cleared in this class, so the auto-start gate in onVideoSizeChanged depends only on
     * isFromCompleted.
     */
    private boolean isInitState = true;
    /**
     * Set when the player reports a connection and cleared by show(); while set, the next size
     * change or show() starts playback instead of toggling it.
     */
    private boolean isFromCompleted = false;
    /**
     * Receives play-state and controller-visibility calls from show, hide, updatePausePlay and the
     * progress loop.
     */
    private PlayChangedListener mOnActivityConfigChanged;

    /**
     * @param activity 代入该 Helper 的 Activity 上下文
     * @param videoView 该 Activity 中的 PLVideoTextureView 用的 View
     */
    public PLMediaPlayerHelper(Activity activity, PLVideoTextureView videoView, String path) {
        // Each constructor sets just one of the two view fields; most methods check both and act
        // on whichever is non-null.
        mActivity = activity;
        mPLVideoTextureView = videoView;

        init(path);
    }

    /**
     * @param activity 代入该 Helper 的 Activity 上下文
     * @param videoView 该 Activity 中的 PLVideoView 用的 View
     */
    public PLMediaPlayerHelper(Activity activity, PLVideoView videoView, String path) {
        mActivity = activity;
        mPLVideoView = videoView;

        init(path);
    }

    /**
     * Steps run in a fixed order: mAVOptions must exist before setAVOptions, and the listeners are
     * registered before setVideoPath and start so no early event is missed.
     */
    private void init(String path) {
        mAM = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);

        initOptions();
        initListener();

        // Installs the MediaController on the view; the setMediaController(this) call just below
        // comes later, so the helper is the last controller handed to the view.
        addPlaySeekBar(mActivity, true);

        if (null != mPLVideoView) {
            mPLVideoView.setMediaController(this);
            mPLVideoView.setAVOptions(mAVOptions);
            mPLVideoView.setVideoPath(path);
            mPLVideoView.start();
        }
        if (null != mPLVideoTextureView) {
            mPLVideoTextureView.setMediaController(this);
            mPLVideoTextureView.setAVOptions(mAVOptions);
            mPLVideoTextureView.setVideoPath(path);
            mPLVideoTextureView.start();
        }

    }

    private void initOptions() {
        // A null listener means the app is never told when focus is lost or regained.
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        mAVOptions = new AVOptions();
    }

    private void initListener() {
        if (mPLVideoView != null) {
            mPLVideoView.setOnInfoListener(mOnInfoListener);
            mPLVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            mPLVideoView.setOnErrorListener(mOnErrorListener);
            mPLVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
            mPLVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
        }
        if (mPLVideoTextureView != null) {
            mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
            mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
            mPLVideoTextureView.setOnVideoFrameListener(mOnVideoFrameListener);
            mPLVideoTextureView.setOnAudioFrameListener(mOnAudioFrameListener);
        }
    }
    /**
     * Reports false while no player control has been attached.
     */
    public boolean getPlayState(){
        return mMediaPlayer!=null?mMediaPlayer.isPlaying():false;
    }

    /**
     * init always passes true, so the one-argument MediaController constructor is the one used.
     */
    private void addPlaySeekBar(Activity activity, boolean showPlayList) {
        if (!showPlayList) {
            mMediaController = new MediaController(activity, true, false);
        } else {
            mMediaController = new MediaController(activity);
        }

        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        if (mPLVideoView != null) {
            mPLVideoView.setMediaController(mMediaController);
        }
        if (mPLVideoTextureView != null) {
            mPLVideoTextureView.setMediaController(mMediaController);
        }
    }

    /**
     * 在拖动 SeekBar 的过程中：
     * true - 实时进行 seek
     * false - 在拖动过程中不进行 seek，只有在松开手时进行 seek
     *
     * @param seekWhenDragging
     */
    public void setInstantSeeking(boolean seekWhenDragging) {
        mInstantSeeking = seekWhenDragging;
    }

    /**
     * 绑定需控制 seek 的 SeekBar
     *
     * @param seekBar
     */
    public void bindSeekBar(SeekBar seekBar) {
        // Both this listener and setProgress read the bar as a 0..1000 scale, so the bar's max
        // should be 1000.
        mSeekBar = seekBar;
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // show(int) makes the controller visible and posts a refresh; the removal below then
            // cancels that refresh so the bar is not moved under the finger.
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                // The music stream is muted for the whole drag; onStopTrackingTouch unmutes it.
                mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Maps permille to milliseconds, e.g. mDuration 120000 and progress 250 give 30000 ms,
            // shown as "00:30".
            final long newposition = mDuration * progress / 1000L;
            String time = generateTime(newposition);
            if (mInstantSeeking) {
                // Debounces instant seeking: each change cancels the previous seek and posts a new
                // one 200 ms later, so only a position held for that long is actually sought.
                mHandler.removeCallbacks(mLastSeekBarRunnable);
                mLastSeekBarRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayer.seekTo(newposition);
                    }
                };
                mHandler.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
            }
            if(mChangePlayProgressListener!=null){
                // During a drag the listener gets -1 and an empty string for the total, unlike the
                // regular refresh which passes the real duration.
                mChangePlayProgressListener.changePlayProgress(newposition,-1,time,"");
            }
        }

        @Instrumented
        public void onStopTrackingTouch(SeekBar bar) {
            // Hands the stop event to VdsAgent before the helper's own handling.
            VdsAgent.onStopTrackingTouch(this, bar);
            if (!mInstantSeeking) {
                // With instant seeking off, this is the only seek of the drag, using the same
                // permille mapping.
                mMediaPlayer.seekTo((mDuration * bar.getProgress()) / 1000);
            }

            show(SHOW_PLAY_CONTROLLER_TIME);

            // Drops the refresh that show() just posted and schedules a single one a second later.
            // SHOW_PROGRESS then reposts itself every second while no drag is in progress.
            mHandler.removeMessages(SHOW_PROGRESS);
            // Unmutes unconditionally, even when instant seeking was off and nothing was muted.
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };
    /**
     * Forwards the player's current state so the callback can redraw its play/pause icon.
     */
    private void updatePausePlay() {
        mOnActivityConfigChanged.updatePausePlay(mMediaPlayer.isPlaying());
    }

    /**
     *  播放/暂停
     */
    private void doPauseResume() {
        changePlay();
        updatePausePlay();
    }
    private void changePlay(){
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }
    /**
     * Uses the Looper of the thread that builds the helper, so messages and posted seeks run
     * there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    // While paused, the bar and icon keep their last values but the loop keeps
                    // ticking.
                    if (mMediaPlayer.isPlaying()) {
                        setProgress();
                        updatePausePlay();
                    }
                    if (!mDragging) {
                        // Removing before resending keeps at most one SHOW_PROGRESS pending.
                        mHandler.removeMessages(SHOW_PROGRESS);
                        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
                    }
                    break;
            }
            return true;
        }
    });
    /**
     * Milliseconds to clock text, e.g. 3725000 gives 3725 s, shown as "01:02:05", and 65000 gives
     * "01:05"; hours appear only when above zero.
     */
    public static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
    private long setProgress() {
        // Returns 0 without touching the bar or listener when no player is attached or a drag is
        // in progress.
        if (mMediaPlayer == null || mDragging) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                // Position as permille of duration, e.g. 30000 of 120000 gives 250; a duration of
                // zero or less leaves the primary progress unchanged and avoids a division by
                // zero.
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
            int percent = mMediaPlayer.getBufferPercentage();
            // Buffer percentage 0..100 is scaled by 10 to fit the 0..1000 bar.
            mSeekBar.setSecondaryProgress(percent * 10);
        }


        // Stored even without a bound seek bar, because the drag mapping and the listener both use
        // it.
        mDuration = duration;
        if(mChangePlayProgressListener!=null){
            mChangePlayProgressListener.changePlayProgress(position,mDuration,generateTime(position),generateTime(mDuration));
        }

        return position;
    }
    /**
     * 为 PLVideoView 添加一个 LoadingView
     *
     * @param loadingView
     */
    public void addLoadingView(View loadingView) {
        if (mPLVideoView != null) {
            mPLVideoView.setBufferingIndicator(loadingView);
        }
        if (mPLVideoTextureView != null) {
            mPLVideoTextureView.setBufferingIndicator(loadingView);
        }
    }

    /**
     * 设置显示比例
     *
     * @param displayAspectRatio
     */
    public void setDisplaySwitchScreen(int displayAspectRatio) {
        // Stays 0 if neither view is present; otherwise the ratio is read back from the view after
        // setting it, and only that value is logged.
        int aspectRatio=0;
        if (null != mPLVideoView) {
            mPLVideoView.setDisplayAspectRatio(displayAspectRatio);
            aspectRatio = mPLVideoView.getDisplayAspectRatio();
        }
        if (null != mPLVideoTextureView) {
            mPLVideoTextureView.setDisplayAspectRatio(displayAspectRatio);
            aspectRatio = mPLVideoTextureView.getDisplayAspectRatio();
        }
        switch (aspectRatio) {
            case PLVideoView.ASPECT_RATIO_ORIGIN:
                Log.i(TAG, "Origin mode");
                break;
            case PLVideoView.ASPECT_RATIO_FIT_PARENT:
                Log.i(TAG, "Fit parent !");
                break;
            case PLVideoView.ASPECT_RATIO_PAVED_PARENT:
                Log.i(TAG, "Paved parent !");
                break;
            case PLVideoView.ASPECT_RATIO_16_9:
                Log.i(TAG, "16 : 9 !");
                break;
            case PLVideoView.ASPECT_RATIO_4_3:
                Log.i(TAG, "4 : 3 !");
                break;
        }
    }

    /**
     * 设置显示方向
     *
     * @param rotateValue
     */
    public void setDisplayOrientation(int rotateValue) {
        // Acts only on the texture view, so it applies to helpers built with the
        // PLVideoTextureView constructor.
        mPLVideoTextureView.setDisplayOrientation(rotateValue);
    }

    /*
     * 以下管理 PLVideoView 的播放状态接口
     */

    /**
     * mPLVideoView 开始播放
     */
    public void play() {
        if (null != mPLVideoView) {
            // Already playing means nothing to do, and the method returns before checking the
            // other view.
            if (mPLVideoView.isPlaying()) {
                return;
            }

            mPLVideoView.start();
        }
        if (null != mPLVideoTextureView) {
            if (mPLVideoTextureView.isPlaying()) {
                return;
            }

            mPLVideoTextureView.start();
        }
    }

    /**
     * mPLVideoView 停止播放
     */
    public void stop() {
        if (null != mPLVideoView) {
            // Pauses rather than ending playback, and only when the view says pausing is possible.
            if (mPLVideoView.canPause()) {
                mPLVideoView.pause();
            }
        }
        if (null != mPLVideoTextureView) {
            if (mPLVideoTextureView.canPause()) {
                mPLVideoTextureView.pause();
            }
        }
    }

    /**
     * mPLVideoView 销毁播放
     */
    public void destroy() {
        // Stops the once-per-second progress loop before playback is ended.
        mHandler.removeMessages(SHOW_PROGRESS);
        if (null != mPLVideoView) {
            mPLVideoView.stopPlayback();
        }
        if (null != mPLVideoTextureView) {
            mPLVideoTextureView.stopPlayback();
        }
    }

    /**
     * 代入 mPLVideoView 的 onConfigurationChanged 逻辑
     *
     * @param newConfig
     */
    public void onActivityConfigChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
        Log.e(TAG, "configuration.orientation ==" + newConfig.orientation);
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    // Marks that the next video size change or show() should start playback.
                    isFromCompleted = true;
                    Log.i(TAG, "Connected !");
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Returns true for every error code and takes no other action.
            return true;
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
            // Starts playback once after a connection if the player is not already running, then
            // refreshes the play icon.
            if (isFromCompleted && isInitState) {
                if (mMediaPlayer != null) {
                    if (!mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                        updatePausePlay();
                    }
                }
            }
        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            // Only logs the frame's metadata; the data bytes are not used.
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            // Only logs the audio frame's metadata; the data bytes are not used.
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };

    public void setPlayChangedListener(PlayChangedListener callBack) {
        mOnActivityConfigChanged = callBack;
    }

    /**
     * Callbacks the hosting screen implements to show, hide and query its own controller UI and
     * update the play icon.
     */
    public interface PlayChangedListener {
        /**
         * 刷新视频播放暂停按钮图标
         *
         * @param isPlaying 当前是否正在播放中
         */
        void updatePausePlay(boolean isPlaying);

        /**
         * 获取视频控制栏显示状态
         *
         */
        boolean getPlayControllerShowState();

        /**
         * 显示视频控制栏
         */
        void showPlayController();

        /**
         * 隐藏视频控制栏
         */
        void hindPlayController();
    }

    /**
     * Each speed button sends one fixed value to whichever view is present.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 0x10001
            if (null != mPLVideoView) {
                mPLVideoView.setPlaySpeed(65537);
            }
            if (null != mPLVideoTextureView) {
                mPLVideoTextureView.setPlaySpeed(65537);
            }
        }

        @Override
        public void onClickFaster() {
            // 0x20001
            if (null != mPLVideoView) {
                mPLVideoView.setPlaySpeed(131073);
            }
            if (null != mPLVideoTextureView) {
                mPLVideoTextureView.setPlaySpeed(131073);
            }
        }

        @Override
        public void onClickSlower() {
            // 0x10002
            if (null != mPLVideoView) {
                mPLVideoView.setPlaySpeed(65538);
            }
            if (null != mPLVideoTextureView) {
                mPLVideoTextureView.setPlaySpeed(65538);
            }
        }
    };

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        // Stores the control used by every playback query and command in the helper.
        mMediaPlayer = player;
    }

    @Override
    public void show() {
        Log.e(TAG, "show()");

        // Posts an immediate refresh, then restarts the fade timer so the controller hides 5000 ms
        // after the latest call.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        mHandler.removeMessages(FADE_OUT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), SHOW_PLAY_CONTROLLER_TIME);
        // Visibility is read before showPlayController, so it reflects the state before this call.
        boolean showState = mOnActivityConfigChanged.getPlayControllerShowState();

        mOnActivityConfigChanged.showPlayController();
        // After a connection the first show() starts playback; otherwise a hidden controller is
        // just shown, while a controller already visible toggles play and pause, so a second tap
        // pauses or resumes.
        if(isFromCompleted){
            //改变播放状态
            isFromCompleted=false;
            if(!mMediaPlayer.isPlaying()){
                mMediaPlayer.start();
            }
            updatePausePlay();
        }else{
            if (mOnActivityConfigChanged != null&&!showState) {
                 updatePausePlay();
              }else{
                 doPauseResume();
             }
        }
    }

    @Override
    public void show(int i) {
        Log.e(TAG, "show(int i)");

        mOnActivityConfigChanged.showPlayController();

        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    @Override
    public void hide() {
        // Called by the FADE_OUT message; the hosting screen does the actual hiding.
        mOnActivityConfigChanged.hindPlayController();
    }

    @Override
    public boolean isShowing() {
        // 隐藏状态由外部控制
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setAnchorView(View view) {
    }
    /**
     * Optional: each caller of the listener checks it for null first.
     */
    public void setChangePlayProgressListener(ChangePlayProgressListener listener){
        mChangePlayProgressListener=listener;
    }

    /**
     * Receives updates both from the regular refresh loop and from user drags of the seek bar.
     */
    public interface ChangePlayProgressListener {
        /**
         * 接口：改变进度
         * @param position 当前播放位置
         * @param allTime 全部时长
         * @param currentText 当前播放位置字符串
         * @param allTimeText 全部时长字符串
         */
        void changePlayProgress(long position, long allTime, String currentText, String allTimeText);
    }
    /**
     * Null until setChangePlayProgressListener is called.
     */
    private ChangePlayProgressListener mChangePlayProgressListener;
}
