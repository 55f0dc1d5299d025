/*
 * A recording runs from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, with DialogManager showing its
 * state. start and stop pair up around one MediaRecorder, and a null recorder means nothing is
 * recording, so moves and releases after a failed start are ignored. Two runnables posted on the
 * view drive the time limit and the last ten seconds' countdown, and stop removes both.
 */
package com.fq.android.fangtai.ui.health.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.utils.DialogManager;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Hold to talk: records an AMR voice message while pressed (at most 60 s). Releasing sends it as a
 * ChatMessageInfo event (sendType "audio", a local file); sliding up before releasing cancels it.
 * Shorter than one second is refused.
 */
public class AudioRecordButton extends AppCompatButton {
    private static final int MAX_SECONDS = 60;
    /**
     * Pixels above the button's top edge, since MotionEvent y is relative to the view; a finger at
     * y = -51 wants to cancel, at y = -50 it does not.
     */
    private static final int CANCEL_DISTANCE = 50;
    private final DialogManager mDialogManager;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mWantToCancel;
    /**
     * Set when the time limit ended the recording, so stop keeps the too-long notice up for a
     * second.
     */
    private boolean mTooLongShown;

    /**
     * Fires at the 60 s limit and sends what was recorded; the later ACTION_UP then finds no
     * recorder and does nothing.
     */
    private final Runnable mTooLong = new Runnable() {
        @Override
        public void run() {
            mTooLongShown = true;
            mDialogManager.tooLong();
            stop(true);
        }
    };

    private final Runnable mCountdown = new Runnable() {
        @Override
        public void run() {
            if (mRecorder != null) {
                // Whole seconds left; after 52.4 s that is 60 - 52 = 8, and the dialog shows it
                // from 50 s on.
                int left = MAX_SECONDS - (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                if (left <= 10) {
                    mDialogManager.countdown(left);
                }
                // Reposts itself each second until stop removes it or the recorder is gone.
                postDelayed(this, 1000);
            }
        }
    };

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new DialogManager(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    mWantToCancel = event.getY() < -CANCEL_DISTANCE;
                    if (mWantToCancel) {
                        mDialogManager.wantToCancel();
                    } else {
                        mDialogManager.recording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing above the cancel line discards the file; otherwise it is sent.
                stop(!mWantToCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as the parent taking over the touch, always discards.
                stop(false);
                break;
        }
        // Returning true keeps the MOVE and UP events of this gesture coming to the button.
        return true;
    }

    private void start() {
        mWantToCancel = false;
        mTooLongShown = false;
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogHelper.e("录音", e);
            // A failed prepare or start frees the recorder and leaves it null, so no dialog or
            // timer starts.
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
            return;
        }
        mStartTime = System.currentTimeMillis();
        mDialogManager.showRecordingDialog();
        mDialogManager.recording();
        postDelayed(mTooLong, MAX_SECONDS * 1000);
        postDelayed(mCountdown, 1000);
    }

    private void stop(boolean send) {
        if (mRecorder == null) {
            return;
        }
        removeCallbacks(mTooLong);
        removeCallbacks(mCountdown);
        // stop throws when no valid audio was captured, as on a very short press; the catch lets
        // release still run.
        try {
            mRecorder.stop();
        } catch (Exception e) {
            LogHelper.e("录音", e);
        }
        mRecorder.release();
        mRecorder = null;
        // Truncated to whole seconds: 900 ms gives 0 and is refused as too short, while 2.7 s is
        // sent as 2.
        long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
        if (send && seconds < 1) {
            mDialogManager.tooShort();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialogManager.dimissDialog();
                }
            }, 1000);
            send = false;
        } else if (mTooLongShown) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialogManager.dimissDialog();
                }
            }, 1000);
        } else {
            mDialogManager.dimissDialog();
        }
        // Cancelled and too-short recordings delete their file from the cache.
        if (!send) {
            mFile.delete();
            return;
        }
        ChatMessageInfo messageInfo = new ChatMessageInfo();
        messageInfo.setSendType("audio");
        messageInfo.setFilepath(mFile.getAbsolutePath());
        messageInfo.setVoiceTime(seconds);
        messageInfo.setLocal(true);
        EventBus.getDefault().post(messageInfo);
    }
}
