/*
 * Grid block for a disinfection task: initParams creates task info when none was given, marks it
 * type 1 and shows the long disinfection image.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.view.View;

import com.fq.android.fangtai.R;

public class SterilizerDisinfectionView extends SterilizerTaskView {
	public SterilizerDisinfectionView(Context context) {
		super(context);
		initParams();
	}

	public SterilizerDisinfectionView(Context context, SterilizerTaskInfo task) {
		super(context);
		taskInfo = task;
		initParams();
	}

	@Override
	void initParams() {
		if (taskInfo == null) {
			taskInfo = new SterilizerTaskInfo();
		}
		taskInfo.setTaskType(1);
		setImageResource(R.drawable.reservation_btn_disinfection_long);
	}

	/**
	 * Runs the base long-click handling, then returns false, leaving the event unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		super.onLongClick(v);
		return false;
	}
}
