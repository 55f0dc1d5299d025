/*
 * Binds the mode activity's title bar and view pager to its fields, failing with a message that
 * names the field if either view is missing, and clears both in unbind.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CookerModeActivity$$ViewBinder<T extends CookerModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_viewpager_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_viewpager_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.act_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.viewPager = null;
  }
}
