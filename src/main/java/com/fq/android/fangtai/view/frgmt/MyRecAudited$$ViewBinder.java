/*
 * Connects MyRecAudited's scroll view, recycler view and empty view to their layout views by id,
 * casting each to its field's type, and sets the three fields back to null on unbind.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyRecAudited$$ViewBinder<T extends MyRecAudited> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so layout ids and these fields must
   * stay in step; each description string names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_topic_scl, "field 'menu_topic_scl'");
    target.menu_topic_scl = (PullToRefreshScrollView) finder.castView(view, R.id.menu_topic_scl, "field 'menu_topic_scl'");
    view = finder.findRequiredView(source, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");
    target.menu_topic_rcy = (RecyclerView) finder.castView(view, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");
    view = finder.findRequiredView(source, R.id.refresh_recylerview_emptyview, "field 'empty_view'");
    target.empty_view = (EmptyView) finder.castView(view, R.id.refresh_recylerview_emptyview, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.menu_topic_scl = null;
    target.menu_topic_rcy = null;
    target.empty_view = null;
  }
}
