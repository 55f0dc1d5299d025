/*
 * Binds MemberDescriptionActivity's four views. bind looks up each id in the source and fails if
 * the view is missing, with a message naming the field. It then casts the view and stores it on
 * the target. unbind nulls the same four fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * MemberDescriptionActivity 的视图绑定
 */

public class MemberDescriptionActivity$$ViewBinder<T extends com.fq.android.fangtai.view.MemberDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.des_textview, "field 'des_textview'");
    target.des_textview = finder.castView(view, R.id.des_textview, "field 'des_textview'");
  }

  /**
   * Drops the view references so the target no longer holds them. bind must run again before the
   * fields are used.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.des_textview = null;
  }
}
