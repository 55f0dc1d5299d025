/*
 * A FrameLayout that inflates a slider layout holding a toggle button, a background view and three
 * task views, and drives them through a small state machine kept in the toggle's tag. Tapping the
 * toggle in default mode tilts it, enlarges the background and reveals the task views once that
 * animation ends. Tapping again in expanded mode reverses this and hides the task views as the
 * collapse begins. The public mode methods switch the toggle between add and delete icons,
 * collapsing first if needed. Long-pressing a task view reports it, with a type code and its
 * window position, to the registered OnTaskPressListener.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

@NBSInstrumented
public class SterilizerBookingSlider extends FrameLayout implements View.OnClickListener {
    /**
     * These three values play two roles: they are the toggle's mode (default, expanded, delete)
     * stored in its tag, and the task code handed to onPress for the three task views.
     */
    private static final int TAG_DEFAULT = 1;
    private static final int TAG_ADD = 2;
    private static final int TAG_DELETE = 3;
    private Context               mContext;
    private ImageView             mTaskAdd;
    private ObjectAnimator        mAddTaskAnimator;
    /**
     * Holds the running background animation so unExpandTaskView can cancel it; each expand or
     * collapse replaces it with a new set.
     */
    private AnimatorSet           mBgDrawableAnimator;
    private View                  mSterilizerTaskDisinfection;
    private View                  mSterilizerTaskDrying;
    private View                  mSterilizerTaskWarm;
    private OnTaskPressListener   mOnTaskPressListener;
    private View                  mBgView;
    private View.OnLongClickListener mOnLongClickListener     = new View
            .OnLongClickListener() {

        // Views are matched by id against the three task views, so a view with another id reports
        // nothing. Returning false leaves the long press unconsumed.
        @Override
        public boolean onLongClick(View v) {
            if (mOnTaskPressListener != null) {
                int[] start_location = new int[2];
                // Fills the array with the view's top-left corner in window coordinates, not the
                // finger position.
                v.getLocationInWindow(start_location);
                if (v.getId() == mSterilizerTaskDisinfection.getId()) {
                    mOnTaskPressListener.onPress(v, TAG_DEFAULT, start_location[0],
                            start_location[1]);
                } else if (v.getId() == mSterilizerTaskDrying.getId()) {
                    mOnTaskPressListener.onPress(v, TAG_ADD, start_location[0], start_location[1]);
                } else if (v.getId() == mSterilizerTaskWarm.getId()) {
                    mOnTaskPressListener.onPress(v, TAG_DELETE, start_location[0], start_location[1]);
                }
            }
            return false;
        }
    };

    public SterilizerBookingSlider(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SterilizerBookingSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnTaskPressListener(OnTaskPressListener onTaskPressListener) {
        mOnTaskPressListener = onTaskPressListener;
    }

    /**
     * The layout is inflated with no parent and then attached with addView, so this FrameLayout is
     * its container. The toggle starts in default mode; the task views get the long-press listener
     * here.
     */
    private void initView() {
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.sterilizer_slider_rootview, null);
        mTaskAdd = (ImageView) rootView.findViewById(R.id.mTaskAdd);
        mTaskAdd.setOnClickListener(this);
        mTaskAdd.setTag(TAG_DEFAULT);
        mBgView = rootView.findViewById(R.id.mBgDrawable);
        mSterilizerTaskDisinfection = rootView.findViewById(R.id.mTaskDisinfection);
        mSterilizerTaskDrying = rootView.findViewById(R.id.mTaskDrying);
        mSterilizerTaskWarm = rootView.findViewById(R.id.mTaskWarm);
        addView(rootView);
        mSterilizerTaskDisinfection.setOnLongClickListener(mOnLongClickListener);
        mSterilizerTaskDrying.setOnLongClickListener(mOnLongClickListener);
        mSterilizerTaskWarm.setOnLongClickListener(mOnLongClickListener);
    }

    /**
     * Doubles the background's scale and lifts it 60 pixels over 500 ms. The task views appear
     * only when this ends, via expendAnimatorListener.
     */
    private void expandTaskView() {

        mBgDrawableAnimator = new AnimatorSet();
        ObjectAnimator mBgExpandAnimatorX = ObjectAnimator
                .ofFloat(mBgView, "ScaleX", 1.0F, 2.0F);
        ObjectAnimator mBgExpandAnimatorY = ObjectAnimator
                .ofFloat(mBgView, "ScaleY", 1.0F, 2.0F);
        ObjectAnimator mBgExpandAnimatorTransY = ObjectAnimator
                .ofFloat(mBgView, "translationY", 0, -60.0F);

        mBgDrawableAnimator.playTogether(mBgExpandAnimatorX, mBgExpandAnimatorY,
                mBgExpandAnimatorTransY);
        mBgDrawableAnimator.setDuration(500).addListener(expendAnimatorListener);
        mBgDrawableAnimator.start();
    }

    private Animator.AnimatorListener expendAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            showTaskButton(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * Hides the task views at the start of the collapse, so they vanish before the background
     * shrinks.
     */
    private Animator.AnimatorListener unexpendAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            showTaskButton(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void showTaskButton(boolean isShow) {
        if (isShow) {
            mSterilizerTaskDisinfection.setVisibility(View.VISIBLE);
            mSterilizerTaskDrying.setVisibility(View.VISIBLE);
            mSterilizerTaskWarm.setVisibility(View.VISIBLE);
        } else {
            mSterilizerTaskDisinfection.setVisibility(View.GONE);
            mSterilizerTaskDrying.setVisibility(View.GONE);
            mSterilizerTaskWarm.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses expandTaskView's scale and upward offset over 500 ms.
     */
    private void unExpandTaskView() {
        if (mBgDrawableAnimator != null) {
            // Listeners are removed before cancelling, because cancelling an animator also
            // delivers onAnimationEnd, which would otherwise run showTaskButton(true) in the
            // middle of a collapse.
            mBgDrawableAnimator.removeAllListeners();
            mBgDrawableAnimator.cancel();
        }
        mBgDrawableAnimator = new AnimatorSet();
        ObjectAnimator mBgExpandAnimatorX = ObjectAnimator
                .ofFloat(mBgView, "ScaleX", 2.0F, 1.0F);
        ObjectAnimator mBgExpandAnimatorY = ObjectAnimator
                .ofFloat(mBgView, "ScaleY", 2.0F, 1.0F);
        ObjectAnimator mBgExpandAnimatorTransY = ObjectAnimator
                .ofFloat(mBgView, "translationY", -60.0F, 0.0F);
        mBgDrawableAnimator.playTogether(mBgExpandAnimatorX, mBgExpandAnimatorY,
                mBgExpandAnimatorTransY);
        mBgDrawableAnimator.setDuration(500).addListener(unexpendAnimatorListener);
        mBgDrawableAnimator.start();
    }

    /**
     * Switches the toggle to the delete icon. Example: if expanded (tag 2), it first collapses,
     * then resets rotation and sets tag 3. From then on onClick matches neither branch, so taps do
     * nothing until changeToAddMode.
     */
    public void changeToRecycleMode() {
        if ((int) mTaskAdd.getTag() == TAG_ADD) {
            unExpandTaskView();
        }

        // Animating rotation from 0 to 0 snaps the icon back upright, undoing the 135-degree tilt
        // left by expansion.
        mAddTaskAnimator = ObjectAnimator.ofFloat(mTaskAdd, "rotation", 0.0F, 0.0F);
        mAddTaskAnimator.setDuration(100).start();
        mTaskAdd.setImageDrawable(getResources().getDrawable(R.drawable.reservation_btn_del));
        mTaskAdd.setTag(TAG_DELETE);
    }

    /**
     * Restores the add icon and default mode only; rotation and expansion are left as they are,
     * which after changeToRecycleMode are already upright and collapsed.
     */
    public void changeToAddMode() {
        mTaskAdd.setImageDrawable(getResources().getDrawable(R.drawable.reservation_btn_add));
        mTaskAdd.setTag(TAG_DEFAULT);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tracing enter and exit calls bracket all click handling, so any new early return
        // must still reach onClickEventExit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.mTaskAdd:
                // Expand tilts the icon 0 to 135 degrees; collapse turns it back from 135 to 0.
                if ((int) v.getTag() == TAG_DEFAULT) {
                    mAddTaskAnimator = ObjectAnimator.ofFloat(v, "rotation", 0.0F, 135.0F);
                    mAddTaskAnimator.setDuration(200).start();
                    expandTaskView();
                    // The tag is what the next click reads, so it is set alongside the animations
                    // and decides whether that click expands or collapses.
                    v.setTag(TAG_ADD);
                } else if ((int) v.getTag() == TAG_ADD) {
                    mAddTaskAnimator = ObjectAnimator.ofFloat(v, "rotation", 135.0F, 0.0F);
                    mAddTaskAnimator.setDuration(200).start();
                    unExpandTaskView();
                    v.setTag(TAG_DEFAULT);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Implemented by the host to react to a long-pressed task view; x and y come from the view's
     * window location, not from the touch.
     */
    public interface OnTaskPressListener {
        /***
         * @param view 按压的控件
         * @param tag 任务类型：1消毒，2烘干，3保温
         * @param x 按压的起始位置横坐标
         * @param y 按压的起始位置纵坐标
         */
        void onPress(View view, int tag, int x, int y);
    }
}
