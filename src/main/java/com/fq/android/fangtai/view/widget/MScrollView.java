/*
 * Reports the scrolling of a ScrollView to two optional listeners. Offset changes and finger lifts
 * go to a ScrollCallBack, and the start and end of a fling go to an OnFlingListener. fling may
 * divide the velocity first. With a fling listener set, it then posts a Runnable that reads
 * getScrollY every DELAY_MILLIS and reports the stop once two readings match. onScrollChanged
 * records the offset and direction that onTouchEvent passes on at ACTION_UP.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView with fling start/stop and scroll callbacks.
 */
public class MScrollView extends ScrollView {

    private static final int DELAY_MILLIS = 100;

    private boolean isEnableFling = true;

    /**
     * Offset from the previous reading. It keeps the last value of an earlier fling (0 before
     * any), and the first reading of a new fling is compared with it.
     */
    private int mPreviousPosition;

    private Runnable mScrollChecker;

    private OnFlingListener mFlingListener;

    private ScrollCallBack mScrollCallBack;

    private boolean isScrollUp = false;

    private int mScrollY = 0;

    /**
     * Fling velocity divisor, used only while isEnableFling is false: with 4, a velocity of 2000
     * becomes 500.
     */
    private int mScaleValue = 1;

    private boolean isIntercept = false;

    public MScrollView(Context context) {
        super(context);
        initFlingCall();
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingCall();
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFlingCall();
    }

    private void initFlingCall() {
        mScrollChecker = new Runnable() {
            public void run() {
                final int position = getScrollY();
                // Equal readings 100 ms apart mean the scroll has settled, so the runnable stops
                // reposting itself. Otherwise it saves the new offset and checks again.
                if (mPreviousPosition - position == 0) {
                    mFlingListener.onFlingStopped();
                    removeCallbacks(mScrollChecker);
                } else {
                    mPreviousPosition = getScrollY();
                    postDelayed(mScrollChecker, DELAY_MILLIS);
                }
            }
        };
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mScrollY = t;
        // An offset going from 40 to 90 gives true, 90 to 40 gives false, and an unchanged offset
        // gives false.
        isScrollUp = t > oldt;
        if (mScrollCallBack != null) {
            mScrollCallBack.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动阶梯
     *
     * @param scaleValue
     */
    public void setVelocityValue(int scaleValue) {
        // A value of 0 makes fling throw ArithmeticException while fling is disabled.
        mScaleValue = scaleValue;
    }

    public boolean isScrollUp() {
        return isScrollUp;
    }

    @Override
    public void fling(int velocity) {
        if (isEnableFling) {
            super.fling(velocity);
        } else {
            super.fling(velocity / mScaleValue);
        }
        // Polling for the stop starts only when a listener is present, since the runnable calls
        // onFlingStopped on it.
        if (mFlingListener != null) {
            mFlingListener.onFlingStarted();
            post(mScrollChecker);
        }
    }

    public OnFlingListener getOnFlingListener() {
        return mFlingListener;
    }

    /**
     * Interface definition for a callback to be invoked when the Fling stops or starts.
     */
    public interface OnFlingListener {

        /**
         * Called when the ScrollView Fling has started
         */
        void onFlingStarted();

        /**
         * Called when the ScrollView Fling has stopped
         */
        void onFlingStopped();
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mFlingListener = onFlingListener;
    }

    public void setEnableFling(boolean enableFling) {
        this.isEnableFling = enableFling;
    }

    public void setInterceptTouch(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    /**
     * ScrollViw状态回调的接口
     */
    public interface ScrollCallBack {
        void onScrollChange(int l, int t, int oldl, int oldt);

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY,
                            boolean isOpen);
    }

    public void setScrollCallBack(ScrollCallBack callBack) {
        mScrollCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming every event while skipping super leaves the view unable to scroll or fling.
        if (isIntercept) {
            return true;
        } else {
            // On release the callback gets scrollX 0, the last recorded offset and no clamping,
            // with the current direction passed in the isOpen slot.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (mScrollCallBack != null) {
                    mScrollCallBack.onOverScrolled(0, mScrollY, false, false, isScrollUp);
                }
            }
            return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
