/*
 * Binds the title bar, photo recycler view, preview and send views of a PickPhotoActivity by id,
 * and clears them on unbind. No listeners are attached here, so any click handling on these views
 * is set up outside this binder.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class PickPhotoActivity$$ViewBinder<T extends PickPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.photo_recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.photo_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.photo_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.preview, "field 'preview'");
    view = finder.findRequiredView(source, R.id.send_photo, "field 'sendPhoto'");
    target.sendPhoto = finder.castView(view, R.id.send_photo, "field 'sendPhoto'");
  }

  /**
   * Meant for when the activity no longer needs its views; afterwards each of the four fields
   * reads null.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.preview = null;
    target.sendPhoto = null;
  }
}
