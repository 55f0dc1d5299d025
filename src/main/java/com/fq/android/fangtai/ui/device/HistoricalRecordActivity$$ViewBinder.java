/*
 * Binds the history screen's title bar and record list to the activity's fields by resource ID,
 * failing with the quoted field name if a view is missing or mistyped; unbind sets both fields
 * back to null.
 */
package com.fq.android.fangtai.ui.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class HistoricalRecordActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.HistoricalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.tb, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.history_content, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.history_content, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
