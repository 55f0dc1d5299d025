/*
 * Finds the required titlebar and tv_wait_time views in source, casts them to the types of
 * titleBar and mWaitTimeTv, and stores them on a SearchDeviceAct, with unbind nulling both fields
 * and no click handlers set.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class SearchDeviceAct$$ViewBinder<T extends SearchDeviceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'mWaitTimeTv'");
    target.mWaitTimeTv = finder.castView(view, R.id.tv_wait_time, "field 'mWaitTimeTv'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mWaitTimeTv = null;
  }
}
