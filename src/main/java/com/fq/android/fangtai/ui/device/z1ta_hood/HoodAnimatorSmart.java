/*
 * Animates an image inside a HoodHorizontalScrollView. The image slides left by one step in a
 * loop, and the scroll view is scaled up when suction is strong and back down when it is weak. The
 * constructor measures the image's natural width and takes the step as width/14. smartAnimChange
 * reads the image's current offset, cancels everything, runs the 500 ms scale change, and plays a
 * one-shot slide from that offset to the end of the step. When that slide finishes on its own, the
 * 1000 ms loop resumes. The flags record which slide animator is live and whether the loop may
 * resume.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class HoodAnimatorSmart {

    private HoodHorizontalScrollView scrollView;
    private ImageView smartImg;
    private float imgLen = 0;
    private float smallCircleMoveLen = 0;
    private boolean tmpNormalToEnd = false;
    /**
     * True while the looping slide is the one to read the current offset from; false while the
     * one-shot slide is.
     */
    private boolean normaAnimRunning = false;

    private boolean endAllAnimFlag = false;

    private ObjectAnimator scaleXAnim;
    private ObjectAnimator scaleYAnim;
    private ObjectAnimator translationXAnim;
    private ObjectAnimator translationXAnimTmp;

    private final int scaleAnimTime = 500; //缩放动画时长
    private final int normalTranTime = 1000;  //正常平移动画时长
    private final int fastTranTime = 500;  //吸力大时平移时长
    private final float normalScale = 1.0f; //正常时缩放大小
    private final float bigScale = 1.8f; //放大后缩放大小


    public HoodAnimatorSmart(ImageView smartImg,HoodHorizontalScrollView scrollView){
        this.smartImg = smartImg;
        this.scrollView = scrollView;
        initSmartAnimator();
    }

    private void initSmartAnimator(){
        // An unconstrained measure gives the image's natural width before layout, so the step can
        // be computed in the constructor. For example, a 1400 px wide image gives a step of 100
        // px.
        int w = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        smartImg.measure(w,h);
        imgLen = smartImg.getMeasuredWidth();
        smallCircleMoveLen = imgLen/14.0f;

        //初始化平移动画
        translationXAnim = ObjectAnimator.ofFloat(smartImg,"translationX",0.0f,-smallCircleMoveLen);
        translationXAnim.setDuration(normalTranTime);
        // Each repeat restarts from 0, so the image jumps back one step. The duration stays 1000
        // ms, so the loop runs at normal speed even after a strong-suction change.
        translationXAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationXAnim.setInterpolator(new LinearInterpolator());

        //临时的平移动画
        translationXAnimTmp = ObjectAnimator.ofFloat(smartImg,"translationX",0.0f,-smallCircleMoveLen);
        translationXAnimTmp.setDuration(normalTranTime);
        translationXAnimTmp.setRepeatCount(0);
        translationXAnimTmp.setInterpolator(new LinearInterpolator());
        translationXAnimTmp.addListener(new AnimatorListenerAdapter() {
            // cancel() also fires onAnimationEnd. Clearing the flag here makes that end call skip
            // the loop restart, so only a slide that completes on its own hands over to the loop.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                tmpNormalToEnd = false;

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(tmpNormalToEnd && !endAllAnimFlag){
                    translationXAnim.start();
                    normaAnimRunning = true;
                }
            }
        });

        //缩放动画
        scaleXAnim = ObjectAnimator.ofFloat(scrollView,"scaleX",normalScale,normalScale);
        scaleXAnim.setInterpolator(new LinearInterpolator());
        scaleXAnim.setDuration(scaleAnimTime);
        scaleYAnim = ObjectAnimator.ofFloat(scrollView,"scaleY",normalScale,normalScale);
        scaleYAnim.setInterpolator(new LinearInterpolator());
        scaleYAnim.setDuration(scaleAnimTime);

    }

    /**
     * 根据吸力大小切换缩放和平移动画
     */
    public void smartAnimChange(boolean isLampblackBig){

        float startLocation;
        int tranTime;
        //获取当前平移位置作为起点
        if(normaAnimRunning){
            startLocation = (float) translationXAnim.getAnimatedValue();
        }else{
            startLocation = (float)translationXAnimTmp.getAnimatedValue();
        }

        //先停止正在执行的动画
        translationXAnim.cancel();
        translationXAnimTmp.cancel();

        scaleXAnim.cancel();
        scaleYAnim.cancel();

        // The one-shot slide covers only the rest of the step, at 500 ms per full step here
        // against 1000 ms below.
        if(isLampblackBig){ //吸力大
            //缩放改变
            scaleXAnim.setFloatValues(normalScale,bigScale);
            scaleXAnim.setDuration(scaleAnimTime);
            scaleYAnim.setFloatValues(normalScale,bigScale);
            scaleYAnim.setDuration(scaleAnimTime);

            // With the image at a quarter of the step, this gives 500 * (1 - 0.25) = 375 ms.
            tranTime = (int) (fastTranTime*(1 - Math.abs(startLocation)/smallCircleMoveLen));
        }else{ //吸力小
            //缩放改变
            scaleXAnim.setFloatValues(bigScale,normalScale);
            scaleXAnim.setDuration(scaleAnimTime);
            scaleYAnim.setFloatValues(bigScale,normalScale);
            scaleYAnim.setDuration(scaleAnimTime);

            // For example, at half the step the remaining slide takes 1000 * (1 - 0.5) = 500 ms.
            tranTime = (int) (normalTranTime*(1 - Math.abs(startLocation)/smallCircleMoveLen));
        }
        scaleXAnim.start();
        scaleYAnim.start();


        translationXAnimTmp.setFloatValues(startLocation,-smallCircleMoveLen);
        translationXAnimTmp.setDuration(tranTime);
        translationXAnimTmp.start();

        // Set so that the end listener resumes the loop when this slide ends. The cancel of the
        // earlier slide above has already cleared it.
        tmpNormalToEnd = true;
        normaAnimRunning = false;

        // Cleared so that an earlier endAllAnim does not block the loop after this slide.
        endAllAnimFlag = false;
    }

    public void startNormalAnim(){
        if(!translationXAnim.isRunning()){
            translationXAnim.start();
            normaAnimRunning = true;
        }
    }

    public void endAllAnim(){
        // Set before the end() calls, because ending the one-shot slide fires its end listener,
        // which would otherwise start the loop again.
        endAllAnimFlag = true;
        translationXAnim.end();
        translationXAnimTmp.end();
        scaleXAnim.end();
        scaleYAnim.end();
    }
}
