package com.fq.android.fangtai.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 * <p/>
 * Example of showing a 30 second countdown in a text field:
 * <p/>
 * <pre class="prettyprint">
 * long millisInFuture = 30*1000;   // 30 seconds
 * long countDownInterval = 1*1000; // 1 second
 * <p/>
 * new MyCountDownTimer(millisInFuture, countDownInterval) {
 *
 * public void onTick(long millisUntilFinished) {
 * mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 * }
 *
 * public void onFinish() {
 * mTextField.setText("done!");
 * }
 * }.start();
 * </pre>
 * <p/>
 * The calls to {@link #onTick(long)} and {@link #onFinish()} happen synchronized in this object.
 * <p/>
 * Note that the execution of these actions scheduled is not guaranteed to be exact
 */

public abstract class MyCountDownTimer {

    /** The total countdown duration in milliseconds */
    private final long mMillisInFuture;

    /** The interval in millis that the user receives callbacks */
    private final long mCountdownInterval;

    /**
     * Absolute end time on the elapsedRealtime clock, which keeps counting during deep sleep and
     * ignores wall-clock changes. Only start and reStart set it.
     */
    private long mStopTimeInFuture;

    /**
     * Millis still left at the moment of pausing. reStart adds this to the current clock to
     * rebuild the end time.
     */
    private long pauseTime;

    /** boolean representing if the timer was cancelled */
    private boolean mCancelled = false;

    /**
     * While true, pending messages are removed, and any message that still arrives is dropped
     * without a callback.
     */
    private boolean mPause = false;

    private static final int MSG = 1;


    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final MyCountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once, and nothing is scheduled.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            // For example, 30000 ms started at clock 1000 gives an end time of 31000.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    public synchronized final void pause() {
        if (!mPause) {
            mPause = true;
            mHandler.removeMessages(MSG);
            // For example, with end time 31000 and a pause at 19500, 11500 ms are kept for
            // reStart.
            pauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
        }
    }

    public synchronized final void reStart() {
        if (mPause) {
            mPause = false;
            mStopTimeInFuture = SystemClock.elapsedRealtime() + pauseTime;
            mHandler.sendEmptyMessage(MSG);
        }
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    /**
     * A Handler built with no Looper argument binds to the constructing thread, so that thread
     * must have a Looper and all callbacks run on it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Holds the same lock as cancel, pause and reStart, so a callback never interleaves
            // with them.
            synchronized (MyCountDownTimer.this) {
                if (mCancelled || mPause) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // Read before onTick, so time spent inside the callback shortens the next
                    // delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // For example, with a 1000 ms interval and onTick taking 2300 ms, the delay is
                    // -1300, raised to 700, which lands on the next interval boundary.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
