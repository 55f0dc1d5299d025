/*
 * Binds MultiPhotoActivity's title bar and recycler view into its fields, and fails with an
 * exception if either id is absent or holds the wrong view type. unbind clears both fields.
 */
package com.fq.android.fangtai.ui.photo;

import android.view.View;

import com.fq.android.fangtai.R;

public class MultiPhotoActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.photo.MultiPhotoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
