/*
 * Binds the two required views start_clean and recyclerView to fields of
 * MyIntelligentCleanActivity in bind, and sets them back to null in unbind. A missing id makes
 * findRequiredView throw.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MyIntelligentCleanActivity$$ViewBinder<T extends MyIntelligentCleanActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls only the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.recyclerView = null;
  }
}
