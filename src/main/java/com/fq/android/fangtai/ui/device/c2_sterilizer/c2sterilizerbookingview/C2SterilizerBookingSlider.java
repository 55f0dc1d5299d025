/*
 * Provides a booking control made of one round button and three task buttons (disinfection,
 * drying, warm), built by inflating a layout into this FrameLayout. The integer tag on the round
 * button holds its state: clicks toggle it between a default state and an expanded state.
 * Expanding rotates the button and shows the task buttons; collapsing reverses both. Touching any
 * task button reports the view, its task type and its window position to the registered
 * OnTaskPressListener. changeToRecycleMode and changeToAddMode switch the round button between a
 * delete image and an add image, and update the tag that onClick checks.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class C2SterilizerBookingSlider extends FrameLayout implements View.OnClickListener{

    private Context mContext;
    private ImageView mTaskAdd;
    private View mBgView;
    private View mSterilizerTaskDisinfection, mSterilizerTaskDrying, mSterilizerTaskWarm;
    private OnTaskPressListener mOnTaskPressListener;
    private ObjectAnimator mAddTaskAnimator;

    private AnimatorSet mBgDrawableAnimator;

    /**
     * Tag values kept on mTaskAdd. onClick moves between TAG_DEFAULT and TAG_ADD. Only
     * changeToRecycleMode sets TAG_DELETE, and only changeToAddMode leaves it.
     */
    private static final int TAG_DEFAULT = 1;
    private static final int TAG_ADD     = 2;
    private static final int TAG_DELETE  = 3;


    public C2SterilizerBookingSlider(Context context){
        super(context);
        mContext = context;
        initView();
    }

    public C2SterilizerBookingSlider(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        initView();
    }


    /**
     * OnTaskPressListener
     */
    public interface OnTaskPressListener {
        /**
         * offsetX and offsetY are the window coordinates of the pressed view's top-left corner,
         * taken from getLocationInWindow.
         */
        void onPress(View view, int taskType, int offsetX, int offsetY);
    }

    /**
     * set OnTaskPressListener
     * @param onTaskPressListener
     */
    public void setOnTaskPressListener(OnTaskPressListener onTaskPressListener){
        mOnTaskPressListener = onTaskPressListener;
    }

    /**
     * init view
     */
    private void initView(){
        // With a null parent, inflate returns the layout's root view unattached. addView below
        // then places it inside this frame.
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.c2_sterilizer_slider_rootview, null);
        mTaskAdd =  (ImageView)rootView.findViewById(R.id.mTaskAdd);
        mTaskAdd.setOnClickListener(this);
        // onClick and changeToRecycleMode unbox getTag() to int, so the tag has to be set here
        // before any click can arrive.
        mTaskAdd.setTag(TAG_DEFAULT);
        mBgView  = rootView.findViewById(R.id.mBgDrawable);

        mSterilizerTaskDisinfection = rootView.findViewById(R.id.mTaskDisinfection);
        mSterilizerTaskDrying = rootView.findViewById(R.id.mTaskDrying);
        mSterilizerTaskWarm = rootView.findViewById(R.id.mTaskWarm);

        addView(rootView);
        // All three task views share one listener, which tells them apart by comparing view ids.
        mSterilizerTaskDisinfection.setOnTouchListener(mOnkeyListener);
        mSterilizerTaskDrying.setOnTouchListener(mOnkeyListener);
        mSterilizerTaskWarm.setOnTouchListener(mOnkeyListener);
    }

    /**
     * expand taskview
     */
    private void expandTaskView(){
        mBgDrawableAnimator = new AnimatorSet();
        // Together these scale the background to twice its size and move it up 60 pixels, over 500
        // ms. The task buttons appear only when the animation ends.
        ObjectAnimator mBgExpandAnimatorX = ObjectAnimator.ofFloat(mBgView, "ScaleX", new float[]{1.0F, 2f});
        ObjectAnimator mBgExpandAnimatorY = ObjectAnimator.ofFloat(mBgView, "ScaleY", new float[]{1.0F, 2f});
        ObjectAnimator mBgExpandAnimatorTransY = ObjectAnimator.ofFloat(mBgView, "translationY", new float[]{0.0F, -60});
        mBgDrawableAnimator.playTogether(new Animator[]{mBgExpandAnimatorX, mBgExpandAnimatorY, mBgExpandAnimatorTransY});
        mBgDrawableAnimator.setDuration(500);
        mBgDrawableAnimator.addListener(expendAnimatorListener);
        mBgDrawableAnimator.start();
    }

    /**
     * Reveals the task buttons once the expand animation has finished, so they appear over the
     * fully grown background.
     */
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
     * Shows or hides all three task buttons as one group.
     */
    private void showTaskButton(boolean isShow){
        if(isShow){
            mSterilizerTaskDisinfection.setVisibility(VISIBLE);
            mSterilizerTaskDrying.setVisibility(VISIBLE);
            mSterilizerTaskWarm.setVisibility(VISIBLE);
        } else {
            mSterilizerTaskDisinfection.setVisibility(GONE);
            mSterilizerTaskDrying.setVisibility(GONE);
            mSterilizerTaskWarm.setVisibility(GONE);
        }
    }

    /**
     * unExpand taskview
     */
    private void unExpandTaskView(){
        mBgDrawableAnimator = new AnimatorSet();
        // Scales the background back from 2x to 1x while translationY runs from -30 to 0, over 500
        // ms. The listener hides the task buttons as soon as the animation starts.
        ObjectAnimator mBgExpandAnimatorX = ObjectAnimator.ofFloat(mBgView, "ScaleX", new float[]{2F, 1.0f});
        ObjectAnimator mBgExpandAnimatorY = ObjectAnimator.ofFloat(mBgView, "ScaleY", new float[]{2F, 1.0f});
        ObjectAnimator mBgExpandAnimatorTransY = ObjectAnimator.ofFloat(mBgView, "translationY", new float[]{-30, 0f});
        mBgDrawableAnimator.playTogether(new Animator[]{mBgExpandAnimatorX, mBgExpandAnimatorY, mBgExpandAnimatorTransY});
        mBgDrawableAnimator.setDuration(500);
        mBgDrawableAnimator.addListener(unexpendAnimatorListener);
        mBgDrawableAnimator.start();
    }

    private Animator.AnimatorListener unexpendAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            showTaskButton(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {}
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
    };


    public void changeToRecycleMode(){
        // In the expanded state the task buttons are visible. They are hidden first so they do not
        // stay on screen once the button becomes a delete button.
        if((int) mTaskAdd.getTag() == TAG_ADD){
            // unexpand
            showTaskButton(false);
        }
        // Animating rotation from 0 to 0 snaps the button straight back from 135 degrees (its
        // expanded angle) to upright.
        mAddTaskAnimator = ObjectAnimator.ofFloat(mTaskAdd, "rotation", new float[]{0.0F, 0f});
        mAddTaskAnimator.setDuration(100);
        mAddTaskAnimator.start();
        mTaskAdd.setImageDrawable(getResources().getDrawable(R.drawable.reservation_btn_del));
        // With TAG_DELETE neither branch in onClick matches, so clicks on the button do nothing
        // until changeToAddMode runs.
        mTaskAdd.setTag(TAG_DELETE);
    }

    public void changeToAddMode(){
        // Only the image and tag are reset here. Rotation and task button visibility are left as
        // changeToRecycleMode set them.
        mTaskAdd.setImageDrawable(getResources().getDrawable(R.drawable.reservation_btn_add));
        mTaskAdd.setTag(TAG_DEFAULT);
    }

    private View.OnTouchListener mOnkeyListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // When no listener is registered, touches on the task buttons are ignored.
            if(mOnTaskPressListener != null){
                int[] start_location = new int[2];
                v.getLocationInWindow(start_location);
                if(v.getId() == mSterilizerTaskDisinfection.getId()){
                    mOnTaskPressListener.onPress(v, C2SterilizerTaskInfo.TASK_DISINFECTION, start_location[0], start_location[1]);
                } else if(v.getId() == mSterilizerTaskDrying.getId()){
                    mOnTaskPressListener.onPress(v, C2SterilizerTaskInfo.TASK_DRYING, start_location[0], start_location[1]);
                } else if(v.getId() == mSterilizerTaskWarm.getId()){
                    mOnTaskPressListener.onPress(v, C2SterilizerTaskInfo.TASK_WARM, start_location[0], start_location[1]);
                }
            }
            // No check is made on the event action, so every event passed to this listener calls
            // onPress, not only the initial press. Returning false leaves the event unconsumed.
            return false;
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        // The trace engine enter and exit calls wrap the whole click handling.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.mTaskAdd:
                // Default state: the button rotates 0 to 135 degrees over 200 ms and the task
                // buttons appear at once, without waiting for the animation. The tag then becomes
                // TAG_ADD.
                if((int) v.getTag() == TAG_DEFAULT){
                    mAddTaskAnimator = ObjectAnimator.ofFloat(v, "rotation", new float[]{0.0F, 135f});
                    mAddTaskAnimator.setDuration(200);
                    mAddTaskAnimator.start();
                    showTaskButton(true);
                    v.setTag(TAG_ADD);
                } else if((int) v.getTag() == TAG_ADD){
                    mAddTaskAnimator = ObjectAnimator.ofFloat(v, "rotation", new float[]{135f, 0.0F});
                    mAddTaskAnimator.setDuration(200);
                    mAddTaskAnimator.start();
                    showTaskButton(false);
                    v.setTag(TAG_DEFAULT);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
