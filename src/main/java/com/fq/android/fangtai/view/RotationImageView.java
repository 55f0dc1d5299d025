/*
 * Keeps an ImageView spinning. start() animates the rotation by another 360 degrees over 8000 ms,
 * and the listener calls start() again when each lap ends unless a cancel was seen. Every
 * constructor starts the spin, and cancel() or doDestroy() stops it.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 具备转动功能的ImageView
 */

public class RotationImageView extends ImageView {

    private final int ROTATION = 360;
    private final int DURATION = 8000;

    /**
     * True while a lap is queued, so repeated start() calls do not stack laps.
     */
    private boolean isOngoing = false;
    private boolean isAnimationCancel = false;

    /**
     * 动画结束后若未被取消则继续转动
     */
    private ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {

        }

        @Override
        public void onAnimationEnd(View view) {
            //让自己转起来
            if (!isAnimationCancel) {
                // Cleared first because start() does nothing while isOngoing is true.
                isOngoing = false;
                start();
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            // Marks the stop so the end callback does not start a new lap.
            isAnimationCancel = true;
        }
    };

    public RotationImageView(Context context) {
        super(context);
        start();
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        start();
    }

    public RotationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        start();
    }

    public void start() {
        //如果动画进行中，则不去触发
        if (!isOngoing) {
            isAnimationCancel = false;
            // The target is relative to the current angle, so laps run 0 to 360, then 360 to 720,
            // and so on.
            ViewCompat.animate(this).rotation(this.getRotation() + ROTATION)
                    .setDuration(DURATION)
                    .setInterpolator(null)
                    .setListener(animatorListener)
                    .start();
            isOngoing = true;
        }
    }

    public void cancel() {
        ViewCompat.animate(this).cancel();
        isOngoing = false;
    }

    public void startAnimation() {
        start();
    }

    public void stopAnimation() {
        cancel();
    }

    public void doDestroy() {
        ViewCompat.animate(this).cancel();
        animatorListener = null;
    }
}
