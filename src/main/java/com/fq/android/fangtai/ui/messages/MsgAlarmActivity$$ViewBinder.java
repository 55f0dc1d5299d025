/*
 * Connects MsgAlarmActivity's titleBar and recyclerView fields to the views with ids
 * recyclerview_title and rr_recycleview: bind looks up each required view in the source and casts
 * it to TitleBar or RefreshRecyclerview, and unbind sets both fields to null.
 */
package com.fq.android.fangtai.ui.messages;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.view.TitleBar;

public class MsgAlarmActivity$$ViewBinder<T extends MsgAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.rr_recycleview, "field 'recyclerView'");
    target.recyclerView = (RefreshRecyclerview) finder.castView(view, R.id.rr_recycleview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
