/*
 * Binds the title bar, recipe list, select-all control and cook-flow start button of a
 * MultiThreadMenuDetailActivity to its fields. Clicks on the last two are forwarded to
 * clickSelectAllRecipe and clickCookflowStart.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MultiThreadMenuDetailActivity$$ViewBinder<T extends MultiThreadMenuDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multirecipe_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.multirecipe_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.multirecipe_item_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.multirecipe_item_recyclerview, "field 'mRecyclerView'");
    // The same view is stored in mIvSelectAll and also given the click handler, so both refer to
    // one view.
    view = finder.findRequiredView(source, R.id.multirecipe_item_select_all, "field 'mIvSelectAll' and method 'clickSelectAllRecipe'");
    target.mIvSelectAll = finder.castView(view, R.id.multirecipe_item_select_all, "field 'mIvSelectAll'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelectAllRecipe();
      }
    });
    view = finder.findRequiredView(source, R.id.multirecipe_cookflow_start, "field 'mTvCookflowStart' and method 'clickCookflowStart'");
    target.mTvCookflowStart = finder.castView(view, R.id.multirecipe_cookflow_start, "field 'mTvCookflowStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCookflowStart();
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mIvSelectAll = null;
    target.mTvCookflowStart = null;
  }
}
