/*
 * Connects MessageListActivity's titleBar and recyclerView fields to their layout views. bind
 * looks up each view by id, fails when it is absent, and casts it to the field type. unbind clears
 * both fields.
 */
package com.fq.android.fangtai.ui.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error reported when the view with this id is missing.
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
