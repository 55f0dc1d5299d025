/*
 * ButterKnife binder that looks up four required views by id in bind and stores them in the
 * activity's fields, and clears those four fields in unbind.
 */
package com.fq.android.fangtai.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * 洗碗机详情
 */
public class DishWasherDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.view.comment.DishWasherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and castView throws on a type mismatch, both
    // naming the field.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.txt_all_comment, "field 'txt_all_comment'");
    target.txt_all_comment = finder.castView(view, R.id.txt_all_comment, "field 'txt_all_comment'");
    view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
    target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
  }

  /**
   * Must null each field set in bind so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.rvComment = null;
    target.txt_all_comment = null;
    target.txt_start_clean = null;
  }
}
