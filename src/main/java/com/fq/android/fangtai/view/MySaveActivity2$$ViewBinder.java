/*
 * Binds four views of a MySaveActivity2 to its fields and clears them on unbind. Each lookup is
 * required, so a missing view makes the bind fail.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MySaveActivity2$$ViewBinder<T extends MySaveActivity2> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The title and back-button views are looked up by raw resource ids and the tab views by R
		// constants. Each view is found first, then cast to the type of its field.
		view = finder.findRequiredView(source, 2131757327, "field 'top_title_tv'");
		target.top_title_tv = finder.castView(view, 2131757327, "field 'top_title_tv'");
		view = finder.findRequiredView(source, 2131756369, "field 'top_back_btn'");
		target.top_back_btn = finder.castView(view, 2131756369, "field 'top_back_btn'");
		view = finder.findRequiredView(source, R.id.act_tablayout_tab, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.act_tablayout_tab, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.act_tablayout_viewpager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.act_tablayout_viewpager, "field 'viewPager'");
	}

	/**
	 * Setting the fields to null drops the view references, so the target no longer holds its
	 * views after unbind.
	 */
	@Override public void unbind(T target) {
		target.top_title_tv = null;
		target.top_back_btn = null;
		target.tabLayout = null;
		target.viewPager = null;
	}
}
