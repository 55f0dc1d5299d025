/*
 * Connects CouponExchangeActivity's six view fields to views found in source, casting each one to
 * its field's type. findRequiredView fails with the quoted description when an id is missing.
 * unbind clears the same six fields to null, so the activity must not use them after that.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CouponExchangeActivity$$ViewBinder<T extends com.fq.android.fangtai.view.CouponExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    target.code_edt = finder.castView(view, R.id.code_edt, "field 'code_edt'");
    view = finder.findRequiredView(source, R.id.change_textview, "field 'change_textview'");
    target.change_textview = finder.castView(view, R.id.change_textview, "field 'change_textview'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
  }

  /**
   * Mirrors bind field for field, so adding a binding means adding its clear here.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.code_edt = null;
    target.change_textview = null;
    target.msg_textview = null;
  }
}
