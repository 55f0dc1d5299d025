/*
 * Binds a C2TimeCounterActivity's title bar, title text and stacked bar chart fields to required
 * views by id in bind, and clears the same three fields in unbind.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class C2TimeCounterActivity$$ViewBinder<T extends C2TimeCounterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the given field description, and castView casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tbts, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.tbts, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.c2cooker_time_counter, "field 'stackBarChart'");
    target.stackBarChart = finder.castView(view, R.id.c2cooker_time_counter, "field 'stackBarChart'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.stackBarChart = null;
  }
}
