/*
 * Inflates the page_welcom1 layout once in the constructor and exposes it through getView, holding
 * no other state or behavior.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fq.android.fangtai.R;

public class Welcome1 {
	
	private Context mContext;
	private View mView;

	public View getView() {
		return mView;
	}
	
	public Welcome1(Context ct) {
		mContext = ct;
		final View view = LayoutInflater.from(mContext).inflate(R.layout.page_welcom1, null);
		mView = view;
	}

}
