/*
 * Connects MyRecDraft's three view fields to its layout: bind looks up each id in source, casts
 * the view to the field's type and stores it, and unbind clears the same three fields so the
 * fragment no longer holds the views.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class MyRecDraft$$ViewBinder<T extends MyRecDraft> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text goes into the error ButterKnife raises when a required view is missing
    // or has the wrong type, naming the field that failed.
    view = finder.findRequiredView(source, R.id.menu_topic_scl, "field 'menu_topic_scl'");
    target.menu_topic_scl = finder.castView(view, R.id.menu_topic_scl, "field 'menu_topic_scl'");
    view = finder.findRequiredView(source, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");
    target.menu_topic_rcy = finder.castView(view, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");
    view = finder.findRequiredView(source, R.id.refresh_recylerview_emptyview, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.refresh_recylerview_emptyview, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.menu_topic_scl = null;
    target.menu_topic_rcy = null;
    target.empty_view = null;
  }
}
