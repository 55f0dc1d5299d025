/*
 * Connects each view field of OrderConfirmActivity3 to its view in the inflated layout, and later
 * lets go of those references. bind looks up 27 view ids in the source through the ButterKnife
 * Finder, casts each found view to its field's type and stores it in the target. unbind sets the
 * same 27 fields back to null. The activity's fields are null until bind has run, so bind must
 * come before any code that touches them.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * Generic over the activity type, so the binder also accepts a subclass of OrderConfirmActivity3.
 * It reads and writes only the package-visible fields of the target.
 */
public class OrderConfirmActivity3$$ViewBinder<T extends com.fq.android.fangtai.view.OrderConfirmActivity3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id and then casts it. The quoted text names the field in
   * the error ButterKnife raises when a view cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error rather than returning null, so every id used below must
    // exist in the layout that was inflated before bind runs.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.pay_textview, "field 'pay_textview'");
    target.pay_textview = finder.castView(view, R.id.pay_textview, "field 'pay_textview'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.tel_textview, "field 'tel_textview'");
    target.tel_textview = finder.castView(view, R.id.tel_textview, "field 'tel_textview'");
    view = finder.findRequiredView(source, R.id.address_textview, "field 'address_textview'");
    target.address_textview = finder.castView(view, R.id.address_textview, "field 'address_textview'");
    view = finder.findRequiredView(source, R.id.change_textview, "field 'change_textview'");
    target.change_textview = finder.castView(view, R.id.change_textview, "field 'change_textview'");
    view = finder.findRequiredView(source, R.id.shopname_textview, "field 'shopname_textview'");
    target.shopname_textview = finder.castView(view, R.id.shopname_textview, "field 'shopname_textview'");
    view = finder.findRequiredView(source, R.id.total_price_textview, "field 'total_price_textview'");
    target.total_price_textview = finder.castView(view, R.id.total_price_textview, "field 'total_price_textview'");
    view = finder.findRequiredView(source, R.id.cost_textview, "field 'cost_textview'");
    target.cost_textview = finder.castView(view, R.id.cost_textview, "field 'cost_textview'");
    // remark_edittext is declared as a TextView in the activity, so the cast here targets
    // TextView. An EditText in the layout satisfies it, since EditText extends TextView.
    view = finder.findRequiredView(source, R.id.remark_edittext, "field 'remark_edittext'");
    target.remark_edittext = finder.castView(view, R.id.remark_edittext, "field 'remark_edittext'");
    view = finder.findRequiredView(source, R.id.ticket_desc_imageview, "field 'ticket_desc_imageview'");
    target.ticket_desc_imageview = finder.castView(view, R.id.ticket_desc_imageview, "field 'ticket_desc_imageview'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
    target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    view = finder.findRequiredView(source, R.id.ticket_msg_layout, "field 'ticket_msg_layout'");
    target.ticket_msg_layout = finder.castView(view, R.id.ticket_msg_layout, "field 'ticket_msg_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // togglebutton is the master invoice switch. The six numbered toggles that follow are bound as
    // three pairs, and the activity's listeners keep each pair mutually exclusive.
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.invoice_form_togglebutton1, "field 'invoice_form_togglebutton1'");
    target.invoice_form_togglebutton1 = finder.castView(view, R.id.invoice_form_togglebutton1, "field 'invoice_form_togglebutton1'");
    view = finder.findRequiredView(source, R.id.invoice_form_togglebutton2, "field 'invoice_form_togglebutton2'");
    target.invoice_form_togglebutton2 = finder.castView(view, R.id.invoice_form_togglebutton2, "field 'invoice_form_togglebutton2'");
    view = finder.findRequiredView(source, R.id.ticket_type_togglebutton1, "field 'ticket_type_togglebutton1'");
    target.ticket_type_togglebutton1 = finder.castView(view, R.id.ticket_type_togglebutton1, "field 'ticket_type_togglebutton1'");
    view = finder.findRequiredView(source, R.id.ticket_type_togglebutton2, "field 'ticket_type_togglebutton2'");
    target.ticket_type_togglebutton2 = finder.castView(view, R.id.ticket_type_togglebutton2, "field 'ticket_type_togglebutton2'");
    view = finder.findRequiredView(source, R.id.rise_type_togglebutton1, "field 'rise_type_togglebutton1'");
    target.rise_type_togglebutton1 = finder.castView(view, R.id.rise_type_togglebutton1, "field 'rise_type_togglebutton1'");
    view = finder.findRequiredView(source, R.id.rise_type_togglebutton2, "field 'rise_type_togglebutton2'");
    target.rise_type_togglebutton2 = finder.castView(view, R.id.rise_type_togglebutton2, "field 'rise_type_togglebutton2'");
    // The two edit texts and dwmc_textview hold the invoice title, the tax number and the title's
    // label. The activity swaps that label's text and shows or hides nsr_layout.
    view = finder.findRequiredView(source, R.id.dwmc_edittext, "field 'dwmc_edittext'");
    target.dwmc_edittext = finder.castView(view, R.id.dwmc_edittext, "field 'dwmc_edittext'");
    view = finder.findRequiredView(source, R.id.sbh_edittext, "field 'sbh_edittext'");
    target.sbh_edittext = finder.castView(view, R.id.sbh_edittext, "field 'sbh_edittext'");
    view = finder.findRequiredView(source, R.id.dwmc_textview, "field 'dwmc_textview'");
    target.dwmc_textview = finder.castView(view, R.id.dwmc_textview, "field 'dwmc_textview'");
    view = finder.findRequiredView(source, R.id.nsr_layout, "field 'nsr_layout'");
    target.nsr_layout = finder.castView(view, R.id.nsr_layout, "field 'nsr_layout'");
  }

  /**
   * Clears the same fields in the same order as bind. After this call the activity sees null in
   * each of them, so it must run only once the activity is done with its views.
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
    target.shopname_textview = null;
    target.total_price_textview = null;
    target.cost_textview = null;
    target.remark_edittext = null;
    target.ticket_desc_imageview = null;
    target.address_layout = null;
    target.ticket_msg_layout = null;
    target.recyclerview = null;
    target.togglebutton = null;
    target.invoice_form_togglebutton1 = null;
    target.invoice_form_togglebutton2 = null;
    target.ticket_type_togglebutton1 = null;
    target.ticket_type_togglebutton2 = null;
    target.rise_type_togglebutton1 = null;
    target.rise_type_togglebutton2 = null;
    target.dwmc_edittext = null;
    target.sbh_edittext = null;
    target.dwmc_textview = null;
    target.nsr_layout = null;
  }
}
