/*
 * Binds the title bar and recycler view of a MultiThreadRecipeActivity to mTitleBar and
 * mRecyclerView. It nulls both on unbind, so the activity holds no view references afterward.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MultiThreadRecipeActivity$$ViewBinder<T extends MultiThreadRecipeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Binding stops with an error if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.multicook_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.multicook_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.multicook_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.multicook_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
