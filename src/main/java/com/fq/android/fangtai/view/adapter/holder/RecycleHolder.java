/*
 * Plain RecyclerView holder that the list holders shown here extend. It only passes the item view
 * to the base class.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleHolder extends RecyclerView.ViewHolder {
	public RecycleHolder(View view) {
		super(view);
	}
}
