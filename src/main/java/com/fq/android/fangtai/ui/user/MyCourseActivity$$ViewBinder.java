/*
 * Binds MyCourseActivity's title bar and RecyclerView from the recycler layout in bind, failing if
 * either id is missing. unbind sets both fields to null so the activity releases its views.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MyCourseActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.user.MyCourseActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerview = null;
  }
}
