/*
 * Drives an image that slides left in a steady loop while its scroll view scales up or down. A
 * looping translation animator and a one-shot copy both animate the image's translationX. On each
 * scale change, smartAnimChange reads the current offset, cancels everything, starts the scale
 * pair on the scroll view and runs the one-shot from that offset to the end of the slide, after
 * which its listener hands over to the loop. Three flags record which translation animator holds
 * the current offset, whether the one-shot should hand over, and whether endAllAnim has stopped
 * everything.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class HoodAnimatorSmart {

    private final int scaleAnimTime = 500;
    private final int normalTranTime = 1000;
    private final int fastTranTime = 500;

    private final float normalScale = 1.0f;
    private final float bigScale = 1.8f;


    private ImageView smartImg;
    private HoodHorizontalScrollView scrollView;

    private ObjectAnimator translationXAnim;
    private ObjectAnimator translationXAnimTmp;

    private ObjectAnimator scaleXAnim;
    private ObjectAnimator scaleYAnim;

    private float imgLen = 0;
    private float smallCircleMoveLen = 0;
    private boolean tmpNormalToEnd = false;
    private boolean normaAnimRunning = false;
    private boolean endAllAnimFlag = false;

    public HoodAnimatorSmart(ImageView img, HoodHorizontalScrollView srollView) {
        this.smartImg = img;
        this.scrollView = srollView;
        initSmartAnimator();
    }

    private void initSmartAnimator() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        smartImg.measure(w, h);
        imgLen = smartImg.getMeasuredWidth();
        // The slide distance is one fourteenth of the measured width, so a 700 px image slides 50
        // px per loop. Measuring with UNSPECIFIED specs gives the image's natural width even
        // before layout.
        smallCircleMoveLen = (imgLen / 14);

        //须注意，smartImg 在xml中的基准点须是图片的中心，这样才能实现放缩中心是小圆点（即平移转换后）的位置
        translationXAnim = ObjectAnimator.ofFloat(smartImg, "translationX", new float[]{
                0.0f, -smallCircleMoveLen});
        translationXAnim.setDuration(normalTranTime);
        translationXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translationXAnim.setInterpolator(new LinearInterpolator());

        translationXAnimTmp = ObjectAnimator.ofFloat(smartImg, "translationX", new float[]{
                0.0f, -smallCircleMoveLen});
        translationXAnimTmp.setDuration(normalTranTime);
        translationXAnimTmp.setRepeatCount(0);
        translationXAnimTmp.setInterpolator(new LinearInterpolator());
        // On a cancel, Android calls onAnimationCancel before onAnimationEnd. Clearing
        // tmpNormalToEnd there keeps a cancelled one-shot from starting the loop, so only a run
        // that reaches its end value hands over.
        translationXAnimTmp.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                //被cancel
                tmpNormalToEnd = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tmpNormalToEnd) {
                    // endAllAnim sets this flag before calling end(), so a forced end does not
                    // restart the loop.
                    if (!endAllAnimFlag) {
                        translationXAnim.start();
                        normaAnimRunning = true;
                    }
                }
            }
        });

        //要注意，缩放的中心点一定是图片的中心，否则缩放时小圆点就会移动
        scaleXAnim = ObjectAnimator.ofFloat(scrollView, "scaleX", new float[]{normalScale, normalScale});
        scaleXAnim.setInterpolator(new LinearInterpolator());
        scaleXAnim.setDuration(scaleAnimTime);
        scaleYAnim = ObjectAnimator.ofFloat(scrollView, "scaleY", new float[]{normalScale, normalScale});
        scaleYAnim.setInterpolator(new LinearInterpolator());
        scaleYAnim.setDuration(scaleAnimTime);
    }

    /**
     * lampblackBig true scales the scroll view from 1.0 to 1.8 in 500 ms, and false scales it from
     * 1.8 back to 1.0. The offset is read before the cancel calls, and the one-shot then covers
     * only the rest of the slide, so the image does not jump back to 0.
     */
    public void smartAnimChange(boolean lampblackBig) {
        float startLocation = 0f;
        if (normaAnimRunning) {
            startLocation = ((Float) translationXAnim.getAnimatedValue());
        } else {
            startLocation = ((Float) translationXAnimTmp.getAnimatedValue());
        }
        translationXAnim.cancel();
        // Cancelling the one-shot clears tmpNormalToEnd through its listener, so the interrupted
        // run cannot start the loop.
        translationXAnimTmp.cancel();

        scaleXAnim.cancel();
        scaleYAnim.cancel();
        int tranTime = 0;
        if (lampblackBig) {
            scaleXAnim.setFloatValues(normalScale, bigScale);
            scaleXAnim.setDuration(scaleAnimTime);
            scaleYAnim.setFloatValues(normalScale, bigScale);
            scaleYAnim.setDuration(scaleAnimTime);

            // With move length 50 and start -25 this gives 500 * 0.5 = 250 ms; at start 0 the
            // duration is the full 500 ms.
            tranTime = (int) (scaleAnimTime * (1 - (Math.abs(startLocation) / smallCircleMoveLen)));
        } else {
            scaleXAnim.setFloatValues(bigScale, normalScale);
            scaleXAnim.setDuration(scaleAnimTime);
            scaleYAnim.setFloatValues(bigScale, normalScale);
            scaleYAnim.setDuration(scaleAnimTime);

            // Shrinking uses the loop's own 1000 ms pace, so the same start of -25 on a 50 px
            // slide leaves 1000 * 0.5 = 500 ms.
            tranTime = (int) (normalTranTime * (1 - (Math.abs(startLocation) / smallCircleMoveLen)));
        }
        scaleXAnim.start();
        scaleYAnim.start();

        translationXAnimTmp.setFloatValues(startLocation, -smallCircleMoveLen);
        translationXAnimTmp.setDuration(tranTime);
        translationXAnimTmp.start();


        // This is set after the restart, which undoes the clear made by the cancel above, so the
        // new run hands over to the loop when it finishes.
        tmpNormalToEnd = true;
        normaAnimRunning = false;
        endAllAnimFlag = false;
    }

    public void startNormalAnim() {
        // Starts the loop from offset 0 and marks it as the holder of the current offset for the
        // next smartAnimChange.
        translationXAnim.start();
        normaAnimRunning = true;
    }

    public void endAllAnim() {
        // The flag goes first because end() fires each animator's end callback, and the one-shot's
        // listener checks this flag so the loop stays stopped.
        endAllAnimFlag = true;
        translationXAnim.end();
        translationXAnimTmp.end();
        scaleXAnim.end();
        scaleYAnim.end();
    }
}
