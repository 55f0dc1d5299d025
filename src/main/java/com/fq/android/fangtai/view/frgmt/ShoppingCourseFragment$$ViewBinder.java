/*
 * Connects the fragment's view fields to the views in its layout and releases them again. bind
 * looks up each id in the source through the Finder, casts the view to the field's declared type
 * and assigns it. unbind sets the same eleven fields back to null. bind must run before any of
 * those fields is read.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ShoppingCourseFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.ShoppingCourseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field, using the quoted description, when the
   * id is absent from the source, so binding stops at the first missing id. castView then casts to
   * the field's type and fails if the view is of another class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.pay_textview, "field 'pay_textview'");
    target.pay_textview = finder.castView(view, R.id.pay_textview, "field 'pay_textview'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    view = finder.findRequiredView(source, R.id.total_textview, "field 'total_textview'");
    target.total_textview = finder.castView(view, R.id.total_textview, "field 'total_textview'");
    view = finder.findRequiredView(source, R.id.delete_textview, "field 'delete_textview'");
    target.delete_textview = finder.castView(view, R.id.delete_textview, "field 'delete_textview'");
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'pay_layout'");
    target.pay_layout = finder.castView(view, R.id.pay_layout, "field 'pay_layout'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
  }

  /**
   * Clears exactly the fields that bind sets, so the fragment holds no view references after
   * unbinding; reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.pay_textview = null;
    target.msg_textview = null;
    target.total_textview = null;
    target.delete_textview = null;
    target.togglebutton = null;
    target.pay_layout = null;
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
  }
}
