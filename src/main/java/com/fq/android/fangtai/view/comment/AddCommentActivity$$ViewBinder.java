/*
 * ButterKnife binder that, when bind runs, looks up three required views in the source by id and
 * assigns them to the activity's fields. unbind clears the same fields so the activity no longer
 * refers to the views.
 */
package com.fq.android.fangtai.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * 发表评论
 */
public class AddCommentActivity$$ViewBinder<T extends com.fq.android.fangtai.view.comment.AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the field text in the message; castView
    // likewise fails if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gv_pic, "field 'gvPic'");
  }

  @Override public void unbind(T target) {
    target.startClean = null;
    target.editContent = null;
    target.gvPic = null;
  }
}
