/*
 * Binds five views of a WaitPhoneActivity by resource id to the fields of the same names: image,
 * doctor id, user phone, phone tips and title bar. unbind sets all five back to null.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class WaitPhoneActivity$$ViewBinder<T extends WaitPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView checks each found view against the field's declared type, so a layout that uses a
   * different widget class for one of these ids fails at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.doctor_id, "field 'doctorId'");
    target.doctorId = finder.castView(view, R.id.doctor_id, "field 'doctorId'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.phone_tips, "field 'phoneTips'");
    target.phoneTips = finder.castView(view, R.id.phone_tips, "field 'phoneTips'");
    view = finder.findRequiredView(source, R.id.wait_phone_titlebar, "field 'waitPhoneTitlebar'");
    target.waitPhoneTitlebar = finder.castView(view, R.id.wait_phone_titlebar, "field 'waitPhoneTitlebar'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
    target.doctorId = null;
    target.userPhone = null;
    target.phoneTips = null;
    target.waitPhoneTitlebar = null;
  }
}
