/*
 * Binds the nine views that CouponSelectActivity uses to its fields, and clears them again. bind
 * looks up each view by resource id in the source with findRequiredView, then casts it to the
 * field's type with castView. ButterKnife throws an exception that names the field if a view is
 * missing or has the wrong type, so the layout must contain every id listed here. unbind sets the
 * same nine fields back to null, so the activity must not use them after that call.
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

public class CouponSelectActivity$$ViewBinder<T extends com.fq.android.fangtai.view.CouponSelectActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field needs two steps: a lookup and then a cast. The shared view local only carries the
   * result from one step to the next. The quoted description such as "field 'top_title_tv'"
   * appears only in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = (TextView) finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = (RecyclerView) finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = (ToggleButton) finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.exchange_layout, "field 'exchange_layout'");
    target.exchange_layout = (RelativeLayout) finder.castView(view, R.id.exchange_layout, "field 'exchange_layout'");
    view = finder.findRequiredView(source, R.id.msg_layout1, "field 'msg_layout1'");
    target.msg_layout1 = (LinearLayout) finder.castView(view, R.id.msg_layout1, "field 'msg_layout1'");
    view = finder.findRequiredView(source, R.id.select_textview, "field 'select_textview'");
    target.select_textview = (TextView) finder.castView(view, R.id.select_textview, "field 'select_textview'");
  }

  /**
   * Clears exactly the fields that bind assigns. A field added to bind needs a matching null here,
   * or the activity keeps a reference to that view.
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
