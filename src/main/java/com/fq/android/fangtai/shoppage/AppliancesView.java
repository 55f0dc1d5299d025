/*
 * Inflates the appliances shop page once, in the constructor, and hands that same view out through
 * getView; it holds no data or listeners.
 */
package com.fq.android.fangtai.shoppage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fq.android.fangtai.R;

public class AppliancesView {
	private View mView;
	private Context mContext;

	public View getView() {
		return this.mView;
	}

	public AppliancesView(Context context) {
		this.mContext = context;
		this.mView = LayoutInflater.from(mContext).inflate(
				R.layout.page_shop_appliances, null);
	}

}
