/*
 * Binds WaterStatisticsActivity's title bar, tab layout and view pager by the same three ids the
 * FilterDetailsActivity binder uses, so each activity's layout must contain all three. A missing
 * or mistyped view makes bind throw; unbind nulls the fields.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class WaterStatisticsActivity$$ViewBinder<T extends WaterStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main_viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
