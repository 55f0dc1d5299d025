/*
 * Keep-warm booking task: initParams makes sure a task info exists, sets its type to TASK_WARM and
 * shows the warm icon.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class C2SterilizerWarmTaskView extends C2SterilizerTaskView {

    public C2SterilizerWarmTaskView(Context context){
        super(context);
        initParams();
    }

    /**
     * Uses the one-argument super constructor and sets taskInfo afterwards; initParams then
     * overwrites the passed object's own type with TASK_WARM.
     */
    public C2SterilizerWarmTaskView(Context context, C2SterilizerTaskInfo taskInfo) {
        super(context);
        this.taskInfo = taskInfo;
        initParams();
    }

    @Override
    void initParams() {
        if (taskInfo == null) {
            taskInfo = new C2SterilizerTaskInfo();
        }
        taskInfo.setTaskType(C2SterilizerTaskInfo.TASK_WARM);
        setImageDrawable(mContext.getResources().getDrawable(R.drawable.reservation_btn_warm));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return super.onTouch(view, motionEvent);
    }
}
