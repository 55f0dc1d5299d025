/*
 * Assigns WaterStatisticsFragment's title bar and two text views from the source's view tree and
 * nulls them on unbind. Each lookup throws if the id is absent or the view's type does not fit the
 * field.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class WaterStatisticsFragment$$ViewBinder<T extends WaterStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id is title_bar, not the titlebar used by the activity binders, so the fragment layout
    // must define this one.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'mTxtNum'");
    target.mTxtNum = finder.castView(view, R.id.txt_num, "field 'mTxtNum'");
    view = finder.findRequiredView(source, R.id.txt_filter_content, "field 'mTxtFilterContent'");
    target.mTxtFilterContent = finder.castView(view, R.id.txt_filter_content, "field 'mTxtFilterContent'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mTxtNum = null;
    target.mTxtFilterContent = null;
  }
}
