/*
 * Connects the order detail screen's layout views to the fields of an OrderDetailActivity, and
 * later releases them. bind looks up each view by its resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same sixteen fields back to
 * null. The activity's setup, click handling and data display all read these fields, so bind must
 * run before any of them is used.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * Generic over T so the same binder serves OrderDetailActivity and any subclass of it. The fields
 * are assigned directly from this class, so they must stay non-private and keep these names.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. If an id is absent from the source, or a view has the wrong type,
   * the lookup or cast fails. The message string passed with it names the field it was meant for,
   * so binding stops at the first missing view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup. castView converts it to the type of the field
    // being assigned, for example a Button for top_back_btn, using the same description for its
    // error.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.textview_type, "field 'textview_type'");
    target.textview_type = finder.castView(view, R.id.textview_type, "field 'textview_type'");
    view = finder.findRequiredView(source, R.id.textview_status, "field 'textview_status'");
    target.textview_status = finder.castView(view, R.id.textview_status, "field 'textview_status'");
    view = finder.findRequiredView(source, R.id.textview_ordernumber, "field 'textview_ordernumber'");
    target.textview_ordernumber = finder.castView(view, R.id.textview_ordernumber, "field 'textview_ordernumber'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'textview_time'");
    target.textview_time = finder.castView(view, R.id.textview_time, "field 'textview_time'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.tel_textview, "field 'tel_textview'");
    target.tel_textview = finder.castView(view, R.id.tel_textview, "field 'tel_textview'");
    view = finder.findRequiredView(source, R.id.cost_textview, "field 'cost_textview'");
    target.cost_textview = finder.castView(view, R.id.cost_textview, "field 'cost_textview'");
    view = finder.findRequiredView(source, R.id.coupon_textview, "field 'coupon_textview'");
    target.coupon_textview = finder.castView(view, R.id.coupon_textview, "field 'coupon_textview'");
    view = finder.findRequiredView(source, R.id.total_textview, "field 'total_textview'");
    target.total_textview = finder.castView(view, R.id.total_textview, "field 'total_textview'");
    view = finder.findRequiredView(source, R.id.address_textview, "field 'address_textview'");
    target.address_textview = finder.castView(view, R.id.address_textview, "field 'address_textview'");
    view = finder.findRequiredView(source, R.id.cancel_textview, "field 'cancel_textview'");
    target.cancel_textview = finder.castView(view, R.id.cancel_textview, "field 'cancel_textview'");
    view = finder.findRequiredView(source, R.id.pay_textview, "field 'pay_textview'");
    target.pay_textview = finder.castView(view, R.id.pay_textview, "field 'pay_textview'");
    // Cast like the other views; the activity later gives it a layout manager, a decoration and an
    // adapter.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the target no longer holds the
   * views. Any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.textview_type = null;
    target.textview_status = null;
    target.textview_ordernumber = null;
    target.textview_time = null;
    target.name_textview = null;
    target.tel_textview = null;
    target.cost_textview = null;
    target.coupon_textview = null;
    target.total_textview = null;
    target.address_textview = null;
    target.cancel_textview = null;
    target.pay_textview = null;
    target.recyclerview = null;
  }
}
