/*
 * Animates the hood's wind display. One image rotates through a full turn and another shrinks on X
 * and Y from scale 1 to 0, with each cycle repeating forever. Every motion has a looping animator
 * and a one-shot Tmp animator on the same property. changeWindCircleSpeed reads each motion's
 * current value from whichever of the pair is live, cancels both, and plays the one-shot from that
 * value to the end of the cycle in the matching share of the new duration. When a one-shot ends on
 * its own, its listener starts the loop with the full new duration. endAllAnim sets endAllFlag so
 * that no loop restarts.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class HoodAnimatorWind {
    private ImageView windCircleImg;
    private ImageView particleImg;

    private ObjectAnimator windCircleAnim;
    private ObjectAnimator particleAnimX;
    private ObjectAnimator particleAnimY;
    private ObjectAnimator windCircleAnimTmp;
    private ObjectAnimator particleAnimXTmp;
    private ObjectAnimator particleAnimYTmp;

    /**
     * Full cycle length in ms for the loops, set by changeWindCircleSpeed and read by the end
     * listeners; it is 0 until that first call.
     */
    private int mDurationTime = 0;

    /**
     * Set by the one-shot's cancel callback and cleared at the end of its end callback. cancel()
     * fires both, so the flag lets onAnimationEnd tell a cancel from a natural finish.
     */
    private boolean circleCancelCalled = false;
    private boolean circleNormalAnimIsRunning = false;

    private boolean particleXCancelCalled = false;
    private boolean particleXNormalAnimIsRunning = false;
    private boolean particleYCancelCalled = false;
    private boolean particleYNormalAnimIsRunning = false;

    //动画都结束时标记
    private boolean endAllFlag = false;

    public HoodAnimatorWind(ImageView windCircleImg,ImageView particleImg){
        this.windCircleImg = windCircleImg;
        this.particleImg = particleImg;
        initWindAnimator();
    }

    private void initWindAnimator(){
        // The loop's duration is set only when a one-shot hands over to it.
        windCircleAnim = ObjectAnimator.ofFloat(windCircleImg,"rotation",0.0f,360.0f);
        windCircleAnim.setRepeatCount(ValueAnimator.INFINITE);
        windCircleAnim.setInterpolator(new LinearInterpolator());
        windCircleAnimTmp = ObjectAnimator.ofFloat(windCircleImg,"rotation",0.0f,360.0f);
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
                // Only a one-shot that ran to 360 and was not stopped by endAllAnim starts the
                // loop, from 0 with the full duration.
                if(!circleCancelCalled && !endAllFlag){
                    windCircleAnim.setFloatValues(0.0f,360.0f);
                    windCircleAnim.setDuration(mDurationTime);
                    windCircleAnim.start();
                    circleNormalAnimIsRunning = true;
                }
                circleCancelCalled = false;
            }
        });

        // With a single value, the animation starts from the property's current value. The real
        // range, 1 to 0, is set before the loop starts, and percentX to 0 is set before each
        // one-shot.
        particleAnimX = ObjectAnimator.ofFloat(particleImg,"scaleX",1.0f);
        particleAnimX.setRepeatCount(ValueAnimator.INFINITE);
        particleAnimX.setInterpolator(new LinearInterpolator());
        particleAnimXTmp = ObjectAnimator.ofFloat(particleImg,"scaleX",1.0f);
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
                if(!particleXCancelCalled && ! endAllFlag){
                    particleAnimX.setFloatValues(1.0f,0.0f);
                    particleAnimX.setDuration(mDurationTime);
                    particleAnimX.start();
                    particleXNormalAnimIsRunning = true;
                }
                particleXCancelCalled = false;
            }
        });

        particleAnimY = ObjectAnimator.ofFloat(particleImg,"scaleY",1.0f);
        particleAnimY.setRepeatCount(ValueAnimator.INFINITE);
        particleAnimY.setInterpolator(new LinearInterpolator());
        particleAnimYTmp = ObjectAnimator.ofFloat(particleImg,"scaleY",1.0f);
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
                if(!particleYCancelCalled && !endAllFlag){
                    particleAnimY.setFloatValues(1.0f,0.0f);
                    particleAnimY.setDuration(mDurationTime);
                    particleAnimY.start();
                    particleYNormalAnimIsRunning = true;
                }
                particleYCancelCalled = false;
            }
        });
    }

    /**
     * 油烟机档位改变时需要设置改变时长(也就是粒子和风幅距离归零的时间)
     * @param durationTime 时间
     */
    public void changeWindCircleSpeed(int durationTime, float process){
        endAllFlag = false;
        mDurationTime = durationTime;
        //风幅部分
        float angle;
        int timeTmp;
        if(circleNormalAnimIsRunning){
            angle = (float) windCircleAnim.getAnimatedValue();
        }else{
            angle = (float) windCircleAnimTmp.getAnimatedValue();
        }

        // For example, at 90 degrees with a 2000 ms duration the remaining turn takes 2000 * (270
        // / 360) = 1500 ms; the result is truncated to whole ms.
        timeTmp = (int) (durationTime*((360.0f - angle)/360.0f));

        // Cancelling the one-shot fires its cancel callback, so its end callback does not start
        // the loop at this point.
        windCircleAnim.cancel();
        windCircleAnimTmp.cancel();

        windCircleAnimTmp.setFloatValues(angle,360.0f);
        windCircleAnimTmp.setDuration(timeTmp);
        windCircleAnimTmp.start();

        // The loop was cancelled above, so the one-shot now drives the rotation and is the one to
        // read on the next call.
        circleNormalAnimIsRunning = false;

        float percentX;
        if(particleXNormalAnimIsRunning){
            percentX = (float) particleAnimX.getAnimatedValue();
        }else{
            percentX = (float) particleAnimXTmp.getAnimatedValue();
        }

        // Because the scale falls from 1 to 0, the scale itself is the share of the cycle still
        // left. At 0.4 and 2000 ms, the one-shot runs 800 ms from 0.4 to 0.
        timeTmp = (int) (durationTime*percentX);
        particleAnimX.cancel();
        particleAnimXTmp.cancel();

        particleAnimXTmp.setFloatValues(percentX,0.0f);
        particleAnimXTmp.setDuration(timeTmp);
        particleAnimXTmp.start();

        particleXNormalAnimIsRunning = false;

        float percentY;
        if(particleYNormalAnimIsRunning){
            percentY = (float) particleAnimY.getAnimatedValue();
        }else{
            percentY = (float) particleAnimYTmp.getAnimatedValue();
        }
        // The Y scale is computed the same way, but from its own animators.
        timeTmp = (int) (durationTime*percentY);
        particleAnimY.cancel();
        particleAnimYTmp.cancel();

        particleAnimYTmp.setFloatValues(percentY,0.0f);
        particleAnimYTmp.setDuration(timeTmp);
        particleAnimYTmp.start();

        particleYNormalAnimIsRunning = false;
    }

    public void endAllAnim(){
        // Set before the end() calls, because ending a one-shot fires its end callback, which
        // would otherwise start the loop.
        endAllFlag = true;
        windCircleAnim.end();
        windCircleAnimTmp.end();
        particleAnimX.end();
        particleAnimXTmp.end();
        particleAnimY.end();
        particleAnimYTmp.end();
    }
}
