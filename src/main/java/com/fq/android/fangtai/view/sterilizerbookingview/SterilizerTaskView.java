/*
 * Serves as the base image button for one booked sterilizer task: it carries a SterilizerTaskInfo
 * and passes taps on to optional callbacks. Both constructors register the view as its own click
 * and long-click listener. Subclasses supply the artwork and the task defaults through initParams.
 * A click reaches the callback only when task info is set. A long press reports the task type and
 * the view's window position.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class SterilizerTaskView extends ImageView implements View.OnLongClickListener,View.OnClickListener{

    protected Context mContext;
    protected SterilizerTaskInfo taskInfo;
    private OnSterilizerTaskViewLongClickListener mOnLongClickListener;
    private OnSterilizerTaskViewClickListener mOnViewClickListener;

    /**
     * These constructors never call this, so a subclass can call it after it has set taskInfo.
     */
    abstract void initParams();

    public SterilizerTaskView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }
    public SterilizerTaskView(Context context, SterilizerTaskInfo taskInfo) {
        super(context);
        this.mContext = context;
        this.taskInfo = taskInfo;
        initView();
    }

    public void setOnSterilizerTaskViewLongClickListener(OnSterilizerTaskViewLongClickListener listener){
        this.mOnLongClickListener = listener;
    }

    public void setOnSterilizerTaskViewClickListener(OnSterilizerTaskViewClickListener listener){
        this.mOnViewClickListener = listener;
    }

    private void initView(){
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public SterilizerTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(SterilizerTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        // Requests a redraw after the task is swapped.
        invalidate();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The trace-engine enter and exit calls bracket every path, including the early return, so
        // each entry is paired with an exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if(taskInfo == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if(mOnViewClickListener != null){
            mOnViewClickListener.onClick(this);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onLongClick(View v) {
        if(mOnLongClickListener != null){
            // This receives the window coordinates of the pressed view's top-left corner, with x
            // at index 0 and y at index 1.
            int[] start_location = new int[2];
            v.getLocationInWindow(start_location);
            mOnLongClickListener.onLongClick(this,taskInfo.getTaskType(), start_location[0], start_location[1]);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public interface OnSterilizerTaskViewLongClickListener{
        void onLongClick(SterilizerTaskView view, int taskType, int x, int y);
    }

    public interface OnSterilizerTaskViewClickListener{
        void onClick(SterilizerTaskView view);
    }
}
