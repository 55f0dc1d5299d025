/*
 * ButterKnife binder that assigns the activity's two views by id in bind and sets both fields to
 * null in unbind.
 */
package com.fq.android.fangtai.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * 产品详情
 */
public class ProductDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.view.comment.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bind fails if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
  }

  @Override public void unbind(T target) {
    target.startClean = null;
    target.txtContent = null;
  }
}
