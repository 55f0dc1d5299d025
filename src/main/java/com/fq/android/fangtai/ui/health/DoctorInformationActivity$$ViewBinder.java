/*
 * Fills the fields of the doctor profile screen by looking up eight required views and storing
 * each in the target. Only views are bound here, with no listeners, and unbind nulls the same
 * eight fields. The field titleBar is bound from the doctor_information_title id, so field and id
 * names do not match one to one.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class DoctorInformationActivity$$ViewBinder<T extends DoctorInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and ids differ here, titleBar from doctor_information_title. A rename of either
    // one has to keep the id and the description string in step with each other.
    view = finder.findRequiredView(source, R.id.doctor_information_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.doctor_information_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.doctor_portrait, "field 'doctorPortrait'");
    target.doctorPortrait = finder.castView(view, R.id.doctor_portrait, "field 'doctorPortrait'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctorName'");
    target.doctorName = finder.castView(view, R.id.doctor_name, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.doctor_division, "field 'doctorDivision'");
    target.doctorDivision = finder.castView(view, R.id.doctor_division, "field 'doctorDivision'");
    view = finder.findRequiredView(source, R.id.doctor_level, "field 'doctorLevel'");
    target.doctorLevel = finder.castView(view, R.id.doctor_level, "field 'doctorLevel'");
    // The field doctorHospitalt and the id doctor_hospitalt are spelled alike, and both must stay
    // that way or the binding breaks at build or at bind time.
    view = finder.findRequiredView(source, R.id.doctor_hospitalt, "field 'doctorHospitalt'");
    target.doctorHospitalt = finder.castView(view, R.id.doctor_hospitalt, "field 'doctorHospitalt'");
    view = finder.findRequiredView(source, R.id.doctor_introduction, "field 'doctorIntroduction'");
    target.doctorIntroduction = finder.castView(view, R.id.doctor_introduction, "field 'doctorIntroduction'");
    view = finder.findRequiredView(source, R.id.doctor_information_layout, "field 'doctorInformationLayout'");
    target.doctorInformationLayout = finder.castView(view, R.id.doctor_information_layout, "field 'doctorInformationLayout'");
  }

  /**
   * After this, each of the eight doctor fields is null, so any text or image update that reaches
   * the target later would need its own null check.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.doctorPortrait = null;
    target.doctorName = null;
    target.doctorDivision = null;
    target.doctorLevel = null;
    target.doctorHospitalt = null;
    target.doctorIntroduction = null;
    target.doctorInformationLayout = null;
  }
}
