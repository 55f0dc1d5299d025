/*
 * Binds a WaterFilterWorkDataCount's title bar, content_view pager and tabs layout to fields by
 * required lookup and cast, with no click handlers. unbind nulls the same three fields.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class WaterFilterWorkDataCount$$ViewBinder<T extends WaterFilterWorkDataCount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_data_count_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.work_data_count_titlebar, "field 'titleBar'");
    // The content_view id is cast to whatever type the viewPager field declares. A mismatch makes
    // castView throw.
    view = finder.findRequiredView(source, R.id.content_view, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content_view, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
