/*
 * Base for a booking task drawn as an image. Each instance registers itself as its own click and
 * touch listener and passes those events on to the listeners set on it, along with its task info.
 * Subclasses set the task type and image in initParams, which they call from their own
 * constructors.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//预约单个任务实例
@NBSInstrumented
abstract public class C2SterilizerTaskView extends ImageView implements View.OnClickListener, View.OnTouchListener {
    protected Context mContext;

    protected C2SterilizerTaskInfo taskInfo;

    // 事件监听:用于通知view被触摸
    private OnSterilizerTaskViewTouchListener mOnTouchListener;

    // 事件监听:用于通知view被点击
    private OnSterilizerTaskViewClickListener mOnViewClickListener;

    // 触摸View状态监听
    public interface OnSterilizerTaskViewTouchListener {
        void onTouchClick(C2SterilizerTaskView view, int taskType, int startx, int starty);
    }

    // 点击View状态监听
    public interface OnSterilizerTaskViewClickListener {
        void onClick(C2SterilizerTaskView view);
    }

    public void setOnSterilizerTaskViewClickListener(OnSterilizerTaskViewClickListener onClickListener) {
        this.mOnViewClickListener = onClickListener;
    }

    public void setOnSterilizerTaskViewTouchListener(OnSterilizerTaskViewTouchListener listener) {
        this.mOnTouchListener = listener;
    }

    public C2SterilizerTaskView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public C2SterilizerTaskView(Context context, C2SterilizerTaskInfo taskInfo) {
        super(context);
        mContext = context;
        this.taskInfo = taskInfo;
        initView();
    }

    private void initView() {
        setOnClickListener(this);
        setOnTouchListener(this);
    }

    public C2SterilizerTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(C2SterilizerTaskInfo info) {
        this.taskInfo = info;
        // Redraws so the view shows the new task.
        this.invalidate();
    }

    /**
     * The trace engine's enter and exit calls bracket both paths, including the early return when
     * no task info is set, in which case the click listener is not called.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        if (taskInfo == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onClick(this);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Reports the view's window position on every touch event, whatever its action. taskInfo is
     * read without a null check, so a task info must be set once a touch listener is. Returning
     * false leaves the event unconsumed, so normal click handling still follows.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mOnTouchListener != null) {
            int start_location[] = new int[2];
            view.getLocationInWindow(start_location);
            mOnTouchListener.onTouchClick(this, taskInfo.getTaskType(), start_location[0], start_location[1]);
        }
        return false;
    }

    /**
     * Package-private hook where subclasses fill in their task type and image.
     */
    abstract void initParams();
}
