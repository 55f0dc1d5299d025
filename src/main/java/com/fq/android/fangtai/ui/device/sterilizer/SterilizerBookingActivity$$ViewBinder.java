/*
 * Connects the booking screen's three annotated fields to views in its layout and clears them
 * again. bind looks up each id in source and casts it to the field's type. A missing id or a wrong
 * view type raises an exception that carries the quoted field description. unbind nulls the same
 * three fields.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class SterilizerBookingActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.sterilizer.SterilizerBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTaskToggle, "field 'mTaskToggle'");
    target.mTaskToggle = finder.castView(view, R.id.mTaskToggle, "field 'mTaskToggle'");
    view = finder.findRequiredView(source, R.id.sterilizer_booking_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.sterilizer_booking_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mSterilizerBookingView, "field 'mSterilizerBookingView'");
    target.mSterilizerBookingView = finder.castView(view, R.id.mSterilizerBookingView, "field 'mSterilizerBookingView'");
  }

  @Override public void unbind(T target) {
    target.mTaskToggle = null;
    target.mTitleBar = null;
    target.mSterilizerBookingView = null;
  }
}
