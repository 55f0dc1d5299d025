/*
 * Fired by TabScrollView when a tab is tapped, with the tapped view.
 */
package com.fq.android.fangtai.widgets;

import android.view.View;

public interface OnTabClickListener {
	
	public void onTabClick(TabScrollView tabScrollView,View tabView);

}
