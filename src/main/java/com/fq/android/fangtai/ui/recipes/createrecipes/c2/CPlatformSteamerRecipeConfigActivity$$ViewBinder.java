/*
 * Binds the views of a platform steamer recipe config activity, including its booking area, to the
 * activity's fields and routes clicks on more_mode_enter to clickButton. Each id is looked up in
 * the source, cast to its field's type and stored, with binding stopping at the first missing or
 * mistyped view. unbind resets every field it set.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CPlatformSteamerRecipeConfigActivity$$ViewBinder<T extends CPlatformSteamerRecipeConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the click listener built at the end of bind captures it; source is
   * passed unchanged to every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    target.mModeRecyclerView = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    view = finder.findRequiredView(source, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    target.mLayoutPickerView = finder.castView(view, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    // Unlike the C2i steamer binder, this one also binds the temperature and minute title views
    // and has no hour view.
    view = finder.findRequiredView(source, R.id.c2ti_mode_temp_title, "field 'mTvTempTitle'");
    target.mTvTempTitle = finder.castView(view, R.id.c2ti_mode_temp_title, "field 'mTvTempTitle'");
    view = finder.findRequiredView(source, R.id.c2ti_mode_min_title, "field 'mTvMinTitle'");
    target.mTvMinTitle = finder.castView(view, R.id.c2ti_mode_min_title, "field 'mTvMinTitle'");
    view = finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
    target.mViewTemp = finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
    target.mViewMin = finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
    // Both booking views are required too, so the layout must define more_mode_booking and
    // more_mode_isbooking or bind fails here.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking'");
    target.mLayoutBooking = finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    // The debouncing listener lets a click through only when it does not follow too closely on the
    // last one it delivered, so a double tap calls clickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Clears all ten fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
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
