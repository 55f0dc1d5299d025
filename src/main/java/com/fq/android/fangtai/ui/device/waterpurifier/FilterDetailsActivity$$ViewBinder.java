/*
 * Wires FilterDetailsActivity's title bar, tab layout and view pager fields to views found by id
 * in the given source, and nulls them again on unbind. A view missing from the layout, or one
 * whose type does not fit its field, makes bind throw with the quoted field description in the
 * message.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class FilterDetailsActivity$$ViewBinder<T extends FilterDetailsActivity> implements ButterKnife.ViewBinder<T> {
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
