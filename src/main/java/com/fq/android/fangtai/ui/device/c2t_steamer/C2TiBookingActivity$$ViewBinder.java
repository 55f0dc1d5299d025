/*
 * Looks up the six booking-screen views by resource id in the given source and stores each one in
 * the matching field of the activity; unbind clears the same six fields. bind must run before the
 * activity uses those fields, and a missing id makes findRequiredView fail at bind time instead of
 * leaving a null field.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fq.android.fangtai.R;

public class C2TiBookingActivity$$ViewBinder<T extends C2TiBookingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each view is fetched and then cast to the declared field type; the description string only
    // appears in the error raised when the id is absent or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.booking_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.booking_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.booking_item_text, "field 'itemText'");
    target.itemText = finder.castView(view, R.id.booking_item_text, "field 'itemText'");
    view = finder.findRequiredView(source, R.id.booking_switch, "field 'bookingSwitch'");
    target.bookingSwitch = finder.castView(view, R.id.booking_switch, "field 'bookingSwitch'");
    view = finder.findRequiredView(source, R.id.booking_select_day, "field 'dayWheelView'");
    target.dayWheelView = finder.castView(view, R.id.booking_select_day, "field 'dayWheelView'");
    view = finder.findRequiredView(source, R.id.booking_select_hour, "field 'hourWheelView'");
    target.hourWheelView = finder.castView(view, R.id.booking_select_hour, "field 'hourWheelView'");
    view = finder.findRequiredView(source, R.id.booking_select_min, "field 'minWheelView'");
    target.minWheelView = finder.castView(view, R.id.booking_select_min, "field 'minWheelView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references once the screen is torn down lets the views be garbage-collected
    // along with it.
    target.titleBar = null;
    target.itemText = null;
    target.bookingSwitch = null;
    target.dayWheelView = null;
    target.hourWheelView = null;
    target.minWheelView = null;
  }
}
