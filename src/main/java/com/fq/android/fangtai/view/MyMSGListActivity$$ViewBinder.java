/*
 * Binds the message-list screen's three tab labels and its pager into the activity's fields. bind
 * looks up each id in the source, failing when one is absent, and casts the view to the field's
 * type; unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MyMSGListActivity$$ViewBinder<T extends com.fq.android.fangtai.view.MyMSGListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mymsg_system_msg, "field 'mymsg_system_msg'");
    target.mymsg_system_msg = finder.castView(view, R.id.mymsg_system_msg, "field 'mymsg_system_msg'");
    view = finder.findRequiredView(source, R.id.mymsg_comment_msg, "field 'mymsg_comment_msg'");
    target.mymsg_comment_msg = finder.castView(view, R.id.mymsg_comment_msg, "field 'mymsg_comment_msg'");
    view = finder.findRequiredView(source, R.id.mymsg_autotools_msg, "field 'mymsg_autotools_msg'");
    target.mymsg_autotools_msg = finder.castView(view, R.id.mymsg_autotools_msg, "field 'mymsg_autotools_msg'");
    view = finder.findRequiredView(source, R.id.mymsg_viewpager, "field 'mymsg_viewpager'");
    target.mymsg_viewpager = finder.castView(view, R.id.mymsg_viewpager, "field 'mymsg_viewpager'");
  }

  /**
   * Nulls exactly the fields bind set, so any field added to bind needs its reset here too.
   */
  @Override public void unbind(T target) {
    target.mymsg_system_msg = null;
    target.mymsg_comment_msg = null;
    target.mymsg_autotools_msg = null;
    target.mymsg_viewpager = null;
  }
}
