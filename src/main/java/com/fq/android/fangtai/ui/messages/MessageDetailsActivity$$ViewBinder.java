/*
 * Connects MessageDetailsActivity's titleBar and recyclerView fields to their views: bind finds
 * each id in the source and casts the view to the field's type, and unbind nulls both fields so
 * the activity stops holding the views.
 */
package com.fq.android.fangtai.ui.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MessageDetailsActivity$$ViewBinder<T extends MessageDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted field name goes
    // into that error.
    view = (View) finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
