/*
 * Copies views from a layout into the fields of an OrderDetailActivity2 and releases them again.
 * bind looks up each of 19 view ids in source through the Finder, casts each found view to the
 * type of its field and stores it on target. unbind sets the same 19 fields back to null. The
 * fields can be used only between a bind call and the next unbind.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The type parameter lets one binder fill any subclass of the activity, because it only touches
 * fields declared on OrderDetailActivity2.
 */
public class OrderDetailActivity2$$ViewBinder<T extends com.fq.android.fangtai.view.OrderDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws, naming the quoted field in its message,
   * when an id is missing from source. A layout without any one of these ids therefore fails here,
   * not later with a null field. The single local view is reused for every pair, and the ids do
   * not depend on each other, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    // castView converts the found view to the declared type of the field, for example TextView for
    // top_title_tv. A view of another class at that id fails with the same field description in
    // the message.
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.tel_textview, "field 'tel_textview'");
    target.tel_textview = finder.castView(view, R.id.tel_textview, "field 'tel_textview'");
    view = finder.findRequiredView(source, R.id.address_textview, "field 'address_textview'");
    target.address_textview = finder.castView(view, R.id.address_textview, "field 'address_textview'");
    view = finder.findRequiredView(source, R.id.change_textview, "field 'change_textview'");
    target.change_textview = finder.castView(view, R.id.change_textview, "field 'change_textview'");
    view = finder.findRequiredView(source, R.id.status_textview, "field 'status_textview'");
    target.status_textview = finder.castView(view, R.id.status_textview, "field 'status_textview'");
    view = finder.findRequiredView(source, R.id.number_textview, "field 'number_textview'");
    target.number_textview = finder.castView(view, R.id.number_textview, "field 'number_textview'");
    view = finder.findRequiredView(source, R.id.createtime_textview, "field 'createtime_textview'");
    target.createtime_textview = finder.castView(view, R.id.createtime_textview, "field 'createtime_textview'");
    view = finder.findRequiredView(source, R.id.remark_textview, "field 'remark_textview'");
    target.remark_textview = finder.castView(view, R.id.remark_textview, "field 'remark_textview'");
    view = finder.findRequiredView(source, R.id.shopname_textview, "field 'shopname_textview'");
    target.shopname_textview = finder.castView(view, R.id.shopname_textview, "field 'shopname_textview'");
    view = finder.findRequiredView(source, R.id.cost_textview, "field 'cost_textview'");
    target.cost_textview = finder.castView(view, R.id.cost_textview, "field 'cost_textview'");
    view = finder.findRequiredView(source, R.id.total_price_textview, "field 'total_price_textview'");
    target.total_price_textview = finder.castView(view, R.id.total_price_textview, "field 'total_price_textview'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
    target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.right_textview, "field 'right_textview'");
    target.right_textview = finder.castView(view, R.id.right_textview, "field 'right_textview'");
    view = finder.findRequiredView(source, R.id.center_textview, "field 'center_textview'");
    target.center_textview = finder.castView(view, R.id.center_textview, "field 'center_textview'");
    view = finder.findRequiredView(source, R.id.left_textview, "field 'left_textview'");
    target.left_textview = finder.castView(view, R.id.left_textview, "field 'left_textview'");
  }

  /**
   * Clearing every field drops the activity's references to its views so none is used after
   * unbinding; the views themselves are not touched. A field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.name_textview = null;
    target.tel_textview = null;
    target.address_textview = null;
    target.change_textview = null;
    target.status_textview = null;
    target.number_textview = null;
    target.createtime_textview = null;
    target.remark_textview = null;
    target.shopname_textview = null;
    target.cost_textview = null;
    target.total_price_textview = null;
    target.address_layout = null;
    target.recyclerview = null;
    target.right_textview = null;
    target.center_textview = null;
    target.left_textview = null;
  }
}
