/*
 * Connects CouponActivity's view fields to the views of an inflated layout and releases them
 * again. bind walks a fixed list of ids. For each id it asks the finder for the view in source,
 * then stores it in the matching target field, cast to that field's type where the field is typed.
 * unbind sets the same fourteen fields back to null, so it only makes sense after bind, and the
 * activity must not use these fields afterwards.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CouponActivity$$ViewBinder<T extends com.fq.android.fangtai.view.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every one of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.coupon_textview, "field 'coupon_textview'");
    target.coupon_textview = finder.castView(view, R.id.coupon_textview, "field 'coupon_textview'");
    view = finder.findRequiredView(source, R.id.coupon_textview2, "field 'coupon_textview2'");
    target.coupon_textview2 = finder.castView(view, R.id.coupon_textview2, "field 'coupon_textview2'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    // The four divider fields are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line0 = view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.exchange_layout, "field 'exchange_layout'");
    target.exchange_layout = finder.castView(view, R.id.exchange_layout, "field 'exchange_layout'");
    view = finder.findRequiredView(source, R.id.msg_layout1, "field 'msg_layout1'");
    target.msg_layout1 = finder.castView(view, R.id.msg_layout1, "field 'msg_layout1'");
  }

  /**
   * Each field set in bind is cleared here, so a field added to bind needs a matching line here
   * too.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.coupon_textview = null;
    target.coupon_textview2 = null;
    target.msg_textview = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.exchange_layout = null;
    target.msg_layout1 = null;
  }
}
