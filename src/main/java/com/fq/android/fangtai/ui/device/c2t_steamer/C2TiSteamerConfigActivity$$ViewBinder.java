/*
 * Connects the steamer settings screen to its layout: ten views are looked up by id and stored in
 * the activity's fields. Two of them, the booking row and the confirm button, get click listeners
 * that call clickBooking and clickButton on the activity. DebouncingOnClickListener ignores
 * further taps until the current click has been handled, so a quick double tap runs each action
 * once. unbind clears all ten fields but leaves the listeners attached to the views.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2TiSteamerConfigActivity$$ViewBinder<T extends C2TiSteamerConfigActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    target.mModeRecyclerView = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    view = finder.findRequiredView(source, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    target.mLayoutPickerView = finder.castView(view, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    view = finder.findRequiredView(source, R.id.c2ti_mode_temp_title, "field 'mTvTempTitle'");
    target.mTvTempTitle = finder.castView(view, R.id.c2ti_mode_temp_title, "field 'mTvTempTitle'");
    view = finder.findRequiredView(source, R.id.c2ti_mode_min_title, "field 'mTvMinTitle'");
    target.mTvMinTitle = finder.castView(view, R.id.c2ti_mode_min_title, "field 'mTvMinTitle'");
    view = finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
    target.mViewTemp = finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
    target.mViewMin = finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
    // The booking row serves both as the mLayoutBooking field and as the click source. The
    // listener is added after the field is assigned, and its call reaches the activity captured at
    // bind time.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
    target.mLayoutBooking = finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    // The confirm button follows the same pattern: tapping it runs clickButton on the activity.
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view references are dropped; calling bind again on the same activity reassigns
    // every field and adds fresh listeners.
    target.mTitleBar = null;
    target.mModeRecyclerView = null;
    target.mLayoutPickerView = null;
    target.mTvTempTitle = null;
    target.mTvMinTitle = null;
    target.mViewTemp = null;
    target.mViewMin = null;
    target.mLayoutBooking = null;
    target.mTvIsbooking = null;
    target.mTvConfirm = null;
  }
}
