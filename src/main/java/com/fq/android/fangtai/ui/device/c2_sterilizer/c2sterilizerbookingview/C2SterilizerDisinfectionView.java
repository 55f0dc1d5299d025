/*
 * Task view for a disinfection booking: it makes sure a task info exists, marks it as type 1 and
 * shows the long disinfection image.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class C2SterilizerDisinfectionView extends C2SterilizerTaskView {
    public C2SterilizerDisinfectionView(Context context) {
        super(context);
        initParams();
    }

    public C2SterilizerDisinfectionView(Context context, C2SterilizerTaskInfo info) {
        super(context);
        // A given info is stored before initParams, so that object is kept and only its type is
        // overwritten.
        this.taskInfo = info;
        initParams();
    }

    @Override
    void initParams() {
        if (taskInfo == null) {
            taskInfo = new C2SterilizerTaskInfo();
        }
        taskInfo.setTaskType(1);
        setImageResource(R.drawable.reservation_btn_disinfection_long);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean b = super.onTouch(v, event);

        return b;
    }
}
