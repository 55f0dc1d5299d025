/*
 * Animates a fan: a wind-circle image spins and a particle image shrinks from scale 1 to 0, each
 * in a repeating loop, and changeWindCircleSpeed changes their pace without a visible jump. Each
 * motion has a looping animator and a one-shot copy on the same property. On a speed change, the
 * current value is read from whichever of the pair holds it, both are cancelled, and the one-shot
 * runs from there to the loop's end over the matching share of the new duration. When a one-shot
 * finishes on its own, its listener starts the loop with the stored duration, unless endAllAnim
 * has set endAllFlag.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class HoodAnimatorWind {
    //-----------------begin 风圈粒子动画-------------
    private ImageView windCircleImg;
    private ImageView particleImg;
    private ObjectAnimator windCircleAnim;
    private ObjectAnimator particleAnimX;
    private ObjectAnimator particleAnimY;
    private ObjectAnimator windCircleAnimTmp;
    private ObjectAnimator particleAnimXTmp;
    private ObjectAnimator particleAnimYTmp;

    /**
     * This is the loop duration in ms from the last changeWindCircleSpeed; the listeners read it
     * when they start the loops.
     */
    private int mDurationTime = 0;
    /**
     * Each cancel flag is set in a cancel callback, read in the end callback that Android fires
     * right after it, and then reset. Each running flag tells which animator of its pair holds the
     * current value.
     */
    private boolean circleCancelCalled = false;
    private boolean circleNormalAnimIsRunning = false;
    private boolean particleXCancelCalled = false;
    private boolean particleXNormalAnimIsRunning = false;
    private boolean particleYCancelCalled = false;
    private boolean particleYNormalAnimIsRunning = false;

    private boolean endAllFlag = false;

    public HoodAnimatorWind(ImageView windCircleImg, ImageView particleImg){
        this.windCircleImg = windCircleImg;
        this.particleImg = particleImg;
        initWindAnimator();
    }

    private void initWindAnimator() {
        windCircleAnim = ObjectAnimator.ofFloat(windCircleImg, "rotation", new float[]{
                0.0F, 360.0F});
        windCircleAnim.setRepeatCount(ObjectAnimator.INFINITE);
        windCircleAnim.setInterpolator(new LinearInterpolator());

        windCircleAnimTmp = ObjectAnimator.ofFloat(windCircleImg, "rotation", new float[]{
                0.0F, 360.0F});
        windCircleAnimTmp.setInterpolator(new LinearInterpolator());
        windCircleAnimTmp.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                circleCancelCalled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a one-shot that reached 360 degrees on its own hands over. A cancelled run
                // skips this step, and the flag is reset for the next run.
                if (!circleCancelCalled) {
                    if(!endAllFlag) {
                        windCircleAnim.setFloatValues(0.0F, 360.0F);
                        windCircleAnim.setDuration(mDurationTime);
                        windCircleAnim.start();
                        circleNormalAnimIsRunning = true;
                    }
                }
                circleCancelCalled = false;
            }
        });

        // With a single value, the animator goes from the view's current scale to 1. The loop's
        // values are replaced in the listener and the one-shot's in changeWindCircleSpeed before
        // either is started.
        particleAnimX = ObjectAnimator.ofFloat(particleImg, "scaleX", new float[]{1.0f});
        particleAnimX.setRepeatCount(ObjectAnimator.INFINITE);
        particleAnimX.setInterpolator(new LinearInterpolator());

        particleAnimXTmp = ObjectAnimator.ofFloat(particleImg, "scaleX", new float[]{1.0f});
        particleAnimXTmp.setInterpolator(new LinearInterpolator());
        particleAnimXTmp.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                particleXCancelCalled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!particleXCancelCalled) {
                    if(!endAllFlag) {
                        particleAnimX.setFloatValues(1.0f, 0.0f);
                        particleAnimX.setDuration(mDurationTime);
                        particleAnimX.start();
                        particleXNormalAnimIsRunning = true;
                    }
                }
                particleXCancelCalled = false;
            }
        });

        particleAnimY = ObjectAnimator.ofFloat(particleImg, "scaleY", new float[]{1.0f});
        particleAnimY.setRepeatCount(ObjectAnimator.INFINITE);
        particleAnimY.setInterpolator(new LinearInterpolator());

        particleAnimYTmp = ObjectAnimator.ofFloat(particleImg, "scaleY", new float[]{1.0f});
        particleAnimYTmp.setInterpolator(new LinearInterpolator());
        particleAnimYTmp.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                particleYCancelCalled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!particleYCancelCalled) {
                    if(!endAllFlag) {
                        particleAnimY.setFloatValues(1.0f, 0.0f);
                        particleAnimY.setDuration(mDurationTime);
                        particleAnimY.start();
                        particleYNormalAnimIsRunning = true;
                    }
                }
                particleYCancelCalled = false;
            }
        });

    }

    /**
     * durationTime is the time in ms for one full turn and for one full shrink. Each value is read
     * before the cancel calls because it gives where the new run starts.
     */
    public void changeWindCircleSpeed(int durationTime, float process) {

        endAllFlag = false;

        mDurationTime = durationTime;
        //----------------------begin 控制风圈----------------------
        float angle = 0f;
        if (circleNormalAnimIsRunning) {
            angle = ((Float) windCircleAnim.getAnimatedValue()).floatValue();
        } else {
            angle = ((Float) windCircleAnimTmp.getAnimatedValue()).floatValue();
        }

        // Only the remaining part of the turn is timed: at 90 degrees with 2000 ms, the run takes
        // 2000 * 270 / 360 = 1500 ms, after which the loop starts from 0 at the full 2000 ms.
        int timeTmp = (int) (durationTime * ((360 - angle) / 360));
        windCircleAnim.cancel();
        // Cancelling the one-shot sets circleCancelCalled, so its end callback skips starting the
        // loop, and the flag is already reset before the fresh one-shot starts.
        windCircleAnimTmp.cancel();
        windCircleAnimTmp.setFloatValues(angle, 360.0F);
        windCircleAnimTmp.setDuration(timeTmp);
        windCircleAnimTmp.start();
        circleNormalAnimIsRunning = false;
        //----------------------end 控制风圈----------------------

        //----------------------begin 控制缩放----------------------
        float percentX = 0f;
        if (particleXNormalAnimIsRunning) {
            percentX = ((Float) particleAnimX.getAnimatedValue()).floatValue();
        } else {
            percentX = ((Float) particleAnimXTmp.getAnimatedValue()).floatValue();
        }
        // The scale falls from 1 to 0, so the value left is also the share of time left: at 0.25
        // with 2000 ms, the one-shot runs 500 ms.
        timeTmp = (int) (durationTime * percentX);
        particleAnimX.cancel();
        particleAnimXTmp.cancel();
        particleAnimXTmp.setFloatValues(percentX, 0.0F);
        particleAnimXTmp.setDuration(timeTmp);
        particleAnimXTmp.start();
        particleXNormalAnimIsRunning = false;

        float percentY = 0f;
        if (particleYNormalAnimIsRunning) {
            percentY = ((Float) particleAnimY.getAnimatedValue()).floatValue();
        } else {
            percentY = ((Float) particleAnimYTmp.getAnimatedValue()).floatValue();
        }
        // Scale Y goes through the same steps as X, using its own pair of animators and its own
        // flags.
        timeTmp = (int) (durationTime * percentY);
        particleAnimY.cancel();
        particleAnimYTmp.cancel();
        particleAnimYTmp.setFloatValues(percentY, 0.0F);
        particleAnimYTmp.setDuration(timeTmp);
        particleAnimYTmp.start();
        particleYNormalAnimIsRunning = false;
        //----------------------end 控制缩放----------------------
    }

    public void endAllAnim(){
        // The flag is set first because end() on a one-shot that was not cancelled fires its end
        // callback, and only this flag then keeps the loop from starting again.
        endAllFlag = true;
        windCircleAnim.end();
        windCircleAnimTmp.end();
        particleAnimX.end();
        particleAnimXTmp.end();
        particleAnimY.end();
        particleAnimYTmp.end();
    }
    //----------end 风圈粒子动画----------------------
}
