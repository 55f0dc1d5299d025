/*
 * Links ChipDetailActivity's title bar, tab strip and view pager fields to the views with ids
 * chipDetailTitlebar, tabs and content_view, casting each to its field's type. A missing view
 * fails bind, and the error message names the field. unbind nulls the three fields so the activity
 * no longer refers to them.
 */
package com.fq.android.fangtai.ui.device.waterfilter.chipdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ChipDetailActivity$$ViewBinder<T extends ChipDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chipDetailTitlebar, "field 'chipDetailTitleBar'");
    target.chipDetailTitleBar = finder.castView(view, R.id.chipDetailTitlebar, "field 'chipDetailTitleBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.content_view, "field 'contentViewPager'");
  }

  @Override public void unbind(T target) {
    target.chipDetailTitleBar = null;
    target.tabs = null;
    target.contentViewPager = null;
  }
}
