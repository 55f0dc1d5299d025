/*
 * Fills four view fields of a MakingAppointmentActivity from its layout: the title bar and the
 * seeDoctor, doctorTeam and myHistory views. No click handling is wired here, and unbind clears
 * the same four fields.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MakingAppointmentActivity$$ViewBinder<T extends MakingAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order and the first missing id ends binding, so the fields after it keep their
   * earlier values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.make_appointment_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.make_appointment_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.see_doctor, "field 'seeDoctor'");
    target.seeDoctor = finder.castView(view, R.id.see_doctor, "field 'seeDoctor'");
    view = finder.findRequiredView(source, R.id.doctor_team, "field 'doctorTeam'");
    target.doctorTeam = finder.castView(view, R.id.doctor_team, "field 'doctorTeam'");
    view = finder.findRequiredView(source, R.id.my_history, "field 'myHistory'");
    target.myHistory = finder.castView(view, R.id.my_history, "field 'myHistory'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.seeDoctor = null;
    target.doctorTeam = null;
    target.myHistory = null;
  }
}
