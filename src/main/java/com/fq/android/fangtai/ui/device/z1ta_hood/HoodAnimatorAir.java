/*
 * Shows the hood's air-quality state on one ImageView by switching between four frame-sequence
 * animations, and fades the image out and back in around each switch. startAirAnim stores quality,
 * work state and stall, then starts the fade. The frame sequence is swapped only in the fade's
 * repeat callback, which fires once, when alpha reaches 0, so the change happens while the image
 * is invisible. The listener reads the three fields at that moment, so a later startAirAnim before
 * the midpoint overrides the earlier values. stop halts every sequence and ends the fade.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_hood.AnimationsContainer;

public class HoodAnimatorAir {

    //空气质量状态
    public static final int AIR_QUALITY_GOOD = 0;
    public static final int AIR_QUALITY_NO_GOOD = 1;
    public static final int AIR_QUALITY_TERRIBLE = 2;
    public static final int AIR_QUALITY_VERY_TERRIBLE = 3;

    //工作状态
    public static final int AIR_CLOSE = 0;
    public static final int AIR_CHECKING = 1;
    public static final int AIR_WORKING = 2;
    public static final int AIR_FINISH = 3;

    private Context mContext;

    private int checkingAnimArrId = R.array.air_checking_anim;
    private int goodAnimArrId = R.array.air_good_anim;
    private int noGoodAnimArrId = R.array.air_no_good_anim;
    private int terribleAnimArrId = R.array.air_terrible_anim;

    //帧动画
    private AnimationsContainer.FramesSequenceAnimation checkingAnim;
    private AnimationsContainer.FramesSequenceAnimation goodAnim;
    private AnimationsContainer.FramesSequenceAnimation noGoodAnim;
    private AnimationsContainer.FramesSequenceAnimation terribleAnim;

    //透明度动画
    private ObjectAnimator alphaAnim;

    private ImageView mImageView;

    /**
     * Frame rate passed to every sequence; at 24, each frame is on screen for about 42 ms.
     */
    private int FPS = 24; //一秒内播放的帧数

    private int airQuality = AIR_QUALITY_GOOD;

    private int airWorkState = AIR_CLOSE;

    /**
     * Any value above zero makes the next swap show the checking sequence, whatever the work state
     * and quality.
     */
    private int stall = 0;

    public HoodAnimatorAir(Context context, ImageView mImageView) {
        this.mContext = context;
        this.mImageView = mImageView;
        initAnim();
    }

    private void initAnim() {
        // All four sequences draw into the same mImageView, which is why every branch of the
        // listener starts one sequence and stops the other three.
        checkingAnim = new AnimationsContainer(checkingAnimArrId, FPS, mContext).createProgressDialogAnim(mImageView);
        goodAnim = new AnimationsContainer(goodAnimArrId, FPS, mContext).createProgressDialogAnim(mImageView);
        noGoodAnim = new AnimationsContainer(noGoodAnimArrId, FPS, mContext).createProgressDialogAnim(mImageView);
        terribleAnim = new AnimationsContainer(terribleAnimArrId, FPS, mContext).createProgressDialogAnim(mImageView);

        //透明度动画
        alphaAnim = ObjectAnimator.ofFloat(mImageView, "alpha", 1.0f, 0.0f);
        alphaAnim.setDuration(1000);
        // With REVERSE and one repeat, the fade runs from 1 to 0 in 1000 ms and then from 0 back
        // to 1 in 1000 ms, 2 s in all. onAnimationRepeat fires once, at the fully transparent
        // point.
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnim.setRepeatCount(1);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if(stall > 0){  //档位变更
                    checkingAnim.start();
                    goodAnim.stop();
                    noGoodAnim.stop();
                    terribleAnim.stop();
                }else{
                    // AIR_CLOSE, or any state not listed, matches no case, so whatever sequence
                    // was running keeps running through the fade.
                    switch (airWorkState){
                        case AIR_CHECKING:
                            checkingAnim.start();
                            goodAnim.stop();
                            noGoodAnim.stop();
                            terribleAnim.stop();
                            break;
                        case AIR_WORKING:
                            // GOOD and NO_GOOD both show the good sequence, TERRIBLE shows the
                            // no-good sequence and VERY_TERRIBLE shows the terrible one. Any other
                            // quality value leaves the current sequence unchanged.
                            switch (airQuality){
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
                        // A finished state shows the good sequence, the same as good air while
                        // working.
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

    public void startAirAnim(int quality,int workState,int stall){
        this.airQuality = quality;
        this.airWorkState = workState;
        this.stall = stall;
        alphaAnim.start();
    }

    public void stop(){
        checkingAnim.stop();
        goodAnim.stop();
        noGoodAnim.stop();
        terribleAnim.stop();
        // The sequences are stopped first. Ending the fade calls onAnimationEnd, not
        // onAnimationRepeat, so nothing restarts them.
        alphaAnim.end();
    }



}
