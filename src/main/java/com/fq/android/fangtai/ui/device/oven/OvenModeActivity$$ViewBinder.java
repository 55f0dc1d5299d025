/*
 * Binds the oven mode screen's views to the activity's fields and sends two taps to its handlers.
 * bind looks up each required view by id, casts it to the field's type and assigns it; bookingItem
 * is kept as a plain View. The booking row and the start button get debouncing listeners that call
 * clickBooking and clickButton. unbind sets all eight bound fields back to null.
 */
package com.fq.android.fangtai.ui.device.oven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class OvenModeActivity$$ViewBinder<T extends OvenModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error ButterKnife raises when the id is not in the
    // inflated layout, so a layout change that drops a view fails here at bind time.
    view = finder.findRequiredView(source, R.id.more_mode_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.more_mode_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
    target.tempWheelView = finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
    view = finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
    target.minWheelView = finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickBooking'");
    target.bookingItem = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap opens the booking screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
    target.bookingName = finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
    target.isbookingView = finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickButton'");
    target.modeEnter = finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickButton();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.recyclerView = null;
    target.tempWheelView = null;
    target.minWheelView = null;
    target.bookingItem = null;
    target.bookingName = null;
    target.isbookingView = null;
    target.modeEnter = null;
  }
}
