/*
 * Binds the booking screen's toggle, title bar, booking view, guide layout and guide image from
 * the given source into fields of the activity, with no click handlers, and nulls the same five
 * fields in unbind. Each lookup is required, so a layout missing any of these ids makes bind
 * throw.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class C2SterilizerBookingActivity$$ViewBinder<T extends C2SterilizerBookingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2_mTaskToggle, "field 'mTaskToggle'");
    target.mTaskToggle = finder.castView(view, R.id.c2_mTaskToggle, "field 'mTaskToggle'");
    view = finder.findRequiredView(source, R.id.c2_sterilizer_booking_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2_sterilizer_booking_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2_mSterilizerBookingView, "field 'mSterilizerBookingView'");
    target.mSterilizerBookingView = finder.castView(view, R.id.c2_mSterilizerBookingView, "field 'mSterilizerBookingView'");
    // guideLayout and img come from two distinct ids: the field named guideLayout binds
    // c2_guide_image, and img binds c2_guide_img.
    view = finder.findRequiredView(source, R.id.c2_guide_image, "field 'guideLayout'");
    target.guideLayout = finder.castView(view, R.id.c2_guide_image, "field 'guideLayout'");
    view = finder.findRequiredView(source, R.id.c2_guide_img, "field 'img'");
    target.img = finder.castView(view, R.id.c2_guide_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.mTaskToggle = null;
    target.mTitleBar = null;
    target.mSterilizerBookingView = null;
    target.guideLayout = null;
    target.img = null;
  }
}
