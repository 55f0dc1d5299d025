/*
 * Grid block for a drying task: both constructors end in initParams, which creates task info when
 * none was given, sets type 2 and loads the drying image.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.view.View;

import com.fq.android.fangtai.R;

public class SterilizerDryingTaskView extends SterilizerTaskView {
	public SterilizerDryingTaskView(Context context) {
		super(context);
		initParams();
	}

	public SterilizerDryingTaskView(Context context, SterilizerTaskInfo task) {
		super(context);
		this.taskInfo = task;
		initParams();
	}

	@Override
	void initParams() {
		if (taskInfo == null) {
			taskInfo = new SterilizerTaskInfo();
		}
		taskInfo.setTaskType(2);
		setImageDrawable(mContext.getResources().getDrawable(R.drawable.reservation_btn_drying));
	}

	@Override
	public boolean onLongClick(View v) {
		// Runs the base long-click handling, then reports the event as not consumed.
		super.onLongClick(v);
		return false;
	}
}
