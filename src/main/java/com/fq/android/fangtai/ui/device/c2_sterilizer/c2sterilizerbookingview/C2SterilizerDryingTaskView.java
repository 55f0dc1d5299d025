/*
 * Task view for a drying booking: it makes sure a task info exists, marks it as type 2 and shows
 * the drying image.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class C2SterilizerDryingTaskView extends C2SterilizerTaskView {

    public C2SterilizerDryingTaskView(Context context) {
        super(context);
        initParams();
    }

    public C2SterilizerDryingTaskView(Context context, C2SterilizerTaskInfo info) {
        super(context);
        // A given info is stored before initParams, so that object is kept and only its type is
        // overwritten; the image comes from mContext's resources.
        this.taskInfo = info;
        initParams();
    }

    @Override
    void initParams() {
        if (taskInfo == null) {
            taskInfo = new C2SterilizerTaskInfo();
        }
        taskInfo.setTaskType(2);
        setImageDrawable(mContext.getResources().getDrawable(R.drawable.reservation_btn_drying));

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }
}
