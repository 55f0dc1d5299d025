/*
 * Binds nine views from the activity's layout onto VoucherSelectActivity's fields and clears them
 * again. bind looks up each id in the given source through the ButterKnife Finder and casts the
 * view to the field's declared type. unbind nulls the same fields so the activity stops holding
 * view references.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class VoucherSelectActivity$$ViewBinder<T extends VoucherSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field when the id is absent from
   * source, so the layout must contain all nine ids. The cast is inferred from the target field's
   * type, so a view of a different class fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.exchange_layout, "field 'exchange_layout'");
    target.exchange_layout = finder.castView(view, R.id.exchange_layout, "field 'exchange_layout'");
    view = finder.findRequiredView(source, R.id.msg_layout1, "field 'msg_layout1'");
    target.msg_layout1 = finder.castView(view, R.id.msg_layout1, "field 'msg_layout1'");
    view = finder.findRequiredView(source, R.id.select_textview, "field 'select_textview'");
    target.select_textview = finder.castView(view, R.id.select_textview, "field 'select_textview'");
  }

  /**
   * Nulls exactly the fields bind set, so after this none of them may be touched until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.msg_textview = null;
    target.recyclerview1 = null;
    target.togglebutton = null;
    target.exchange_layout = null;
    target.msg_layout1 = null;
    target.select_textview = null;
  }
}
