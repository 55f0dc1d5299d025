/*
 * Connects each view field of OrderConfirmActivity to its widget in the inflated layout, and later
 * releases those fields. bind looks up every id through the ButterKnife finder and casts the view
 * to the field's declared type. unbind sets the same eleven fields back to null. The ids in both
 * methods must match the @Bind fields of the activity.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the layout lacks any of these ids, findRequiredView fails with the
   * quoted field description instead of leaving a null field. castView likewise fails if the
   * widget is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.pay_textview, "field 'pay_textview'");
    target.pay_textview = (TextView) finder.castView(view, R.id.pay_textview, "field 'pay_textview'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = (TextView) finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.tel_textview, "field 'tel_textview'");
    target.tel_textview = (TextView) finder.castView(view, R.id.tel_textview, "field 'tel_textview'");
    view = finder.findRequiredView(source, R.id.address_textview, "field 'address_textview'");
    target.address_textview = (TextView) finder.castView(view, R.id.address_textview, "field 'address_textview'");
    view = finder.findRequiredView(source, R.id.change_textview, "field 'change_textview'");
    target.change_textview = (TextView) finder.castView(view, R.id.change_textview, "field 'change_textview'");
    view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
    target.textview1 = (TextView) finder.castView(view, R.id.textview1, "field 'textview1'");
    view = finder.findRequiredView(source, R.id.total_textview, "field 'total_textview'");
    target.total_textview = (TextView) finder.castView(view, R.id.total_textview, "field 'total_textview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Clears every reference set in bind, so the activity no longer holds its views. Any use of
   * these fields after this call and before a new bind sees null.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.pay_textview = null;
    target.name_textview = null;
    target.tel_textview = null;
    target.address_textview = null;
    target.change_textview = null;
    target.textview1 = null;
    target.total_textview = null;
    target.recyclerview = null;
  }
}
