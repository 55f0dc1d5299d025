/*
 * ButterKnife binder that fills six view fields of the activity, a clean button, a RecyclerView, a
 * count text and three tabs, by looking up each required id in the source. unbind nulls the same
 * six fields; any field added to bind needs a matching line there.
 */
package com.fq.android.fangtai.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * 洗扫商城
 */
public class CleanMarketListActivity$$ViewBinder<T extends com.fq.android.fangtai.view.comment.CleanMarketListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind throw, naming the field in the message.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tab_total_num, "field 'tv_tab_total_num'");
    target.tv_tab_total_num = finder.castView(view, R.id.tv_tab_total_num, "field 'tv_tab_total_num'");
    view = finder.findRequiredView(source, R.id.tv_tab_all, "field 'tv_tab_all'");
    target.tv_tab_all = finder.castView(view, R.id.tv_tab_all, "field 'tv_tab_all'");
    view = finder.findRequiredView(source, R.id.tv_tab_dishbowl, "field 'tv_tab_dishbowl'");
    target.tv_tab_dishbowl = finder.castView(view, R.id.tv_tab_dishbowl, "field 'tv_tab_dishbowl'");
    view = finder.findRequiredView(source, R.id.tv_tab_fruit, "field 'tv_tab_fruit'");
    target.tv_tab_fruit = finder.castView(view, R.id.tv_tab_fruit, "field 'tv_tab_fruit'");
  }

  /**
   * Clears the references so the activity no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.recyclerView = null;
    target.tv_tab_total_num = null;
    target.tv_tab_all = null;
    target.tv_tab_dishbowl = null;
    target.tv_tab_fruit = null;
  }
}
