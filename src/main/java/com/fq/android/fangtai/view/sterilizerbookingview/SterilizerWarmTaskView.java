/*
 * Presets a task view for warming. It creates task info when none is given, forces the type to
 * warm and shows the warm drawable. Long presses pass through unconsumed.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.view.View;

import com.fq.android.fangtai.R;

public class SterilizerWarmTaskView extends SterilizerTaskView{

    public SterilizerWarmTaskView(Context context) {
        super(context);
        initParams();
    }

    public SterilizerWarmTaskView(Context context, SterilizerTaskInfo taskInfo) {
        super(context);
        this.taskInfo = taskInfo;
        initParams();
    }

    @Override
    void initParams() {
        if (this.taskInfo == null)
            this.taskInfo = new SterilizerTaskInfo();
        taskInfo.setTaskType(SterilizerTaskInfo.TASK_WARM);
        setImageDrawable(mContext.getResources().getDrawable(R.drawable.reservation_btn_warm));
    }


    @Override
    public boolean onLongClick(View v) {
        super.onLongClick(v);
        // Returning false leaves the long press unconsumed, so the framework may still deliver a
        // click on release.
        return false;
    }
}
