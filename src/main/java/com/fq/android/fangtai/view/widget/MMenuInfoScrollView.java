/*
 * Scroll view that watches its own touches to decide when to ask a TouchCallBack for a pull-up or
 * pull-down animation. On release it compares the drag distance with a threshold. An upward drag
 * of at least that size starts the pull-up animation. A downward drag of that size starts the
 * pull-down animation, but only if the last over-scroll report had scrollY 0. Two flags record
 * which animation last ran so that each plays once per change, and the owner can also set them
 * directly.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 菜谱的滑动
 */

public class MMenuInfoScrollView extends ScrollView implements View.OnTouchListener {
    /**
     * 用来表示点击的坐标
     */
    private Point mDownPoint = new Point();
    /**
     * 拦截的值
     */
    private int mInterceptMoveValue = 0;
    /**
     * 上拉动画在执行
     */
    private boolean isRunPullUpAnim = false;
    /**
     * 下拉动画在执行
     */
    private boolean isRunPullDownAnim = false;
    private TouchCallBack mTouchCallBack;
    /**
     * 上次onOverScrolled时scrollY是否为0
     */
    private boolean isBeforeOverScrolledZero = false;

    public MMenuInfoScrollView(Context context) {
        super(context);
        init();
    }

    public MMenuInfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MMenuInfoScrollView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registers this view as its own touch listener, so onTouch sees each event before
     * ScrollView's onTouchEvent does.
     */
    private void init() {
        setOnTouchListener(this);
    }

    /**
     * 设置拦截的值
     *
     * @param interceptMoveValue
     */
    public void setInterceptMoveValue(int interceptMoveValue) {
        // With the default of 0, a release with no vertical movement also meets both thresholds.
        mInterceptMoveValue = interceptMoveValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // isIntercept stays false in the pull-up state; otherwise it is true only when the view is
        // scrolled to the very top.
        boolean isIntercept = false;
        if (!isRunPullUpAnim) {
            if (getScrollY() == 0) {
                isIntercept = true;
            } else {
                isIntercept = false;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPoint.set((int) event.getX(), (int) event.getY());
                // Returning true consumes the press, so ScrollView's own handling does not see it.
                // Without a callback, the press always passes through.
                if (mTouchCallBack != null) {
                    return isIntercept;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed whenever isIntercept is true, whether or not a callback is
                // set, so the view does not scroll itself during them.
                return isIntercept;
            case MotionEvent.ACTION_UP:
                if (mTouchCallBack != null) {
                    // Negative when the finger moved up. For example, with threshold 50, pressed
                    // at y 400 and released at y 320 gives -80, which is at most -50, so the
                    // pull-up animation plays.
                    int value = (int) (event.getY() - mDownPoint.y);
                    if (value <= -mInterceptMoveValue) {
                        //执行覆盖的动画
                        if (!isRunPullUpAnim) {
                            // The flags make this play only once; further upward drags do nothing
                            // until the pull-down state is entered.
                            mTouchCallBack.playUpAnim();
                            isRunPullUpAnim = true;
                            isRunPullDownAnim = false;
                        }
                    }
                    //当前的状态是到顶了，并且手指向下拉,如果这前ScrollY是0，在ScrollY滑动到0时，就重新change为false
                    if (isBeforeOverScrolledZero && value >= mInterceptMoveValue) {
                        if (!isRunPullDownAnim) {
                            //重新进入往下拉
                            mTouchCallBack.playDownAnim();
                            // Mirror of the upward case: plays once, then clears the pull-up flag
                            // so the next upward drag can play again.
                            isRunPullDownAnim = true;
                            isRunPullUpAnim = false;
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 超出ScrollView滑动范围时的回调
     *
     * @param scrollX  水平滚动的距离
     * @param scrollY  上下滑动的距离
     * @param clampedX 水平方向是否到达边界
     * @param clampedY 垂直方向是否到达边界
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Keeps isBeforeOverScrolledZero in step with the latest scroll position the ScrollView
        // reports, which onTouch reads on release.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollY != 0) {
            isBeforeOverScrolledZero = false;
        } else {
            isBeforeOverScrolledZero = true;
        }
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        mTouchCallBack = touchCallBack;
    }

    public interface TouchCallBack {
        void playUpAnim();

        void playDownAnim();
    }

    /**
     * 改变状态为上拉
     */
    public void changePullUpState() {
        // Sets the flags without calling the callback, so the state can be changed without playing
        // an animation.
        isRunPullUpAnim = true;
        isRunPullDownAnim = false;
    }

    /**
     * 改变状态为下拉
     */
    public void changePullDownState() {
        isRunPullDownAnim = true;
        isRunPullUpAnim = false;
    }
}
