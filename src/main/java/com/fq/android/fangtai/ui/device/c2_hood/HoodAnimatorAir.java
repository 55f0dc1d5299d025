/*
 * Shows the hood's air-purification state on one ImageView by switching between four
 * frame-sequence animations. startAirAnim stores the quality, work state and stall, then starts a
 * fade. When the fade reaches full transparency, its repeat callback picks which sequence to run,
 * so the swap happens while the image is hidden; the view then fades back in. stop halts every
 * sequence and ends the fade.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.fq.android.fangtai.R;

/**
 * 烟机动画
 */
public class HoodAnimatorAir {
    /**
     * Work-state codes for startAirAnim; AIR_CLOSE has no branch in the repeat callback, so it
     * leaves whatever sequence was running.
     */
    public static final int AIR_CLOSE = 0;//关闭
    public static final int AIR_CHECKING = 1;//检测
    public static final int AIR_WORKING = 2;  //工作
    public static final int AIR_FINISH = 3;     //完成

    /**
     * Quality codes for startAirAnim; good and no-good share one animation.
     */
    public static final int AIR_QUALITY_GOOD = 0;       //空气质量：优
    public static final int AIR_QUALITY_NO_GOOD = 1;   //空气质量：良
    public static final int AIR_QUALITY_TERRIBLE = 2;  //空气质量：较差
    public static final int AIR_QUALITY_VERY_TERRIBLE = 3;   //空气质量：差

    private ImageView mImageView;
    private Context mContext;

    private AnimationsContainer.FramesSequenceAnimation checkingAnim, goodAnim, noGoodAnim, terribleAnim;
    private ObjectAnimator alphaAnim;


    private int checkingAnimArrId = R.array.air_checking_anim;
    private int goodAnimArrId = R.array.air_good_anim;
    private int noGoodAnimArrId = R.array.air_no_good_anim;
    private int terribleAnimArrId = R.array.air_terrible_anim;
    /**
     * Read by the repeat callback, not when startAirAnim runs, so values changed before the
     * midpoint of the fade decide the sequence.
     */
    private int airQuality = 0;
    private int airWorkState = 0;
    private int stall = 0;
    private int FPS = 24;

    public HoodAnimatorAir(Context context, ImageView imageView) {


        mContext = context;
        mImageView = imageView;

        initAnim();
    }

    private void initAnim() {
        AnimationsContainer animationsContainer;
        // All four sequences play at 24 FPS on the same ImageView, so each branch below starts one
        // and stops the other three.
        animationsContainer = new AnimationsContainer(checkingAnimArrId, FPS, mContext);
        checkingAnim = animationsContainer.createProgressDialogAnim(mImageView);

        animationsContainer = new AnimationsContainer(goodAnimArrId, FPS, mContext);
        goodAnim = animationsContainer.createProgressDialogAnim(mImageView);

        animationsContainer = new AnimationsContainer(noGoodAnimArrId, FPS, mContext);
        noGoodAnim = animationsContainer.createProgressDialogAnim(mImageView);

        animationsContainer = new AnimationsContainer(terribleAnimArrId, FPS, mContext);
        terribleAnim = animationsContainer.createProgressDialogAnim(mImageView);


        // Fades from 1 to 0 over 1000 ms, then one reversed repeat back to 1, 2 s in all, so
        // onAnimationRepeat fires once, at alpha 0.
        alphaAnim = ObjectAnimator.ofFloat(mImageView, "alpha", 1f, 0f);
        alphaAnim.setDuration(1000);
        alphaAnim.setRepeatMode(ObjectAnimator.REVERSE);
        alphaAnim.setRepeatCount(1);
        //提供Animator.AnimatorListener监听器，用于拥有监听动画开始结束重复等动作。如果仅仅只需要其中某个动作的监听，可以使用AnimatorListenerAdapter进行监听
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Any non-zero stall shows the checking sequence, whatever the work state or
                // quality.
                if (stall > 0) {
                    checkingAnim.start();
                    goodAnim.stop();
                    noGoodAnim.stop();
                    terribleAnim.stop();
                }
                else {
                    switch (airWorkState) {
                        case AIR_CHECKING:
                            checkingAnim.start();
                            goodAnim.stop();
                            noGoodAnim.stop();
                            terribleAnim.stop();

                            break;
                        case AIR_WORKING:
                            // A quality outside 0 to 3 matches no case and changes nothing.
                            switch (airQuality) {
                                case AIR_QUALITY_GOOD:
                                case AIR_QUALITY_NO_GOOD:
                                    checkingAnim.stop();
                                    goodAnim.start();
                                    noGoodAnim.stop();
                                    terribleAnim.stop();
                                    break;
                                case AIR_QUALITY_TERRIBLE:
                                    checkingAnim.stop();
                                    goodAnim.stop();
                                    noGoodAnim.start();
                                    terribleAnim.stop();
                                    break;
                                case AIR_QUALITY_VERY_TERRIBLE:
                                    checkingAnim.stop();
                                    goodAnim.stop();
                                    noGoodAnim.stop();
                                    terribleAnim.start();
                                    break;
                            }
                            break;
                        // A finished cycle reuses the good-quality sequence.
                        case AIR_FINISH:
                            checkingAnim.stop();
                            goodAnim.start();
                            noGoodAnim.stop();
                            terribleAnim.stop();
                            break;
                    }
                }
            }
        });
    }

    public void startAirAnim(int quality, int workState, int myStall) {
        airQuality = quality;
        airWorkState = workState;
        stall = myStall;

        alphaAnim.start();
    }

    public void stop() {
        checkingAnim.stop();
        goodAnim.stop();
        noGoodAnim.stop();
        terribleAnim.stop();

        alphaAnim.end();
    }
}
