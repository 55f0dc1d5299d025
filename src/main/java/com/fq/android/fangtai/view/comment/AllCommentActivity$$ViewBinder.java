/*
 * ButterKnife binder that fills the activity's two view fields by id in bind and sets them back to
 * null in unbind.
 */
package com.fq.android.fangtai.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * 全部评论
 */
public class AllCommentActivity$$ViewBinder<T extends com.fq.android.fangtai.view.comment.AllCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at bind time if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
  }

  @Override public void unbind(T target) {
    target.startClean = null;
    target.rvComment = null;
  }
}
