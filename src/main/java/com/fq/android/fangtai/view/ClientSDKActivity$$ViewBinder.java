/*
 * Connects the ten ButterKnife-annotated view fields of ClientSDKActivity to the views of its
 * layout, and clears them again. bind looks each view up by its resource id on the given source,
 * casts it to the field's type and stores it on the target. unbind drops those same references.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ClientSDKActivity$$ViewBinder<T extends com.fq.android.fangtai.view.ClientSDKActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.price_textview, "field 'price_textview'");
    target.price_textview = finder.castView(view, R.id.price_textview, "field 'price_textview'");
    view = finder.findRequiredView(source, R.id.order_textview, "field 'order_textview'");
    target.order_textview = finder.castView(view, R.id.order_textview, "field 'order_textview'");
    view = finder.findRequiredView(source, R.id.sure_textview, "field 'sure_textview'");
    target.sure_textview = finder.castView(view, R.id.sure_textview, "field 'sure_textview'");
    view = finder.findRequiredView(source, R.id.pay_layout1, "field 'pay_layout1'");
    target.pay_layout1 = finder.castView(view, R.id.pay_layout1, "field 'pay_layout1'");
    view = finder.findRequiredView(source, R.id.pay_layout2, "field 'pay_layout2'");
    target.pay_layout2 = finder.castView(view, R.id.pay_layout2, "field 'pay_layout2'");
    view = finder.findRequiredView(source, R.id.togglebutton1, "field 'togglebutton1'");
    target.togglebutton1 = finder.castView(view, R.id.togglebutton1, "field 'togglebutton1'");
    view = finder.findRequiredView(source, R.id.togglebutton2, "field 'togglebutton2'");
    target.togglebutton2 = finder.castView(view, R.id.togglebutton2, "field 'togglebutton2'");
  }

  @Override
  public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.price_textview = null;
    target.order_textview = null;
    target.sure_textview = null;
    target.pay_layout1 = null;
    target.pay_layout2 = null;
    target.togglebutton1 = null;
    target.togglebutton2 = null;
  }
}
