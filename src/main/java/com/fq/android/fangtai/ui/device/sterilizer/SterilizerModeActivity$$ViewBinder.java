/*
 * Connects the mode screen's six annotated fields to their layout views and wires two click
 * handlers. bind finds each id in source and casts where the field type needs it; bookingItem is
 * stored as a plain View. The booking row and the start button get DebouncingOnClickListeners,
 * which drop repeat clicks that arrive before the main thread re-enables them, and these call
 * clickBooking and clickEnter on the target. A missing view or a wrong type fails with an
 * exception that quotes the field and method description. unbind nulls the fields but leaves the
 * click listeners on the views.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SterilizerModeActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.sterilizer.SterilizerModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.one_mode_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.one_mode_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.one_mode_select, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.one_mode_select, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.one_mode_booking, "field 'bookingItem' and method 'clickBooking'");
    target.bookingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.one_mode_item_text, "field 'bookingName'");
    target.bookingName = finder.castView(view, R.id.one_mode_item_text, "field 'bookingName'");
    view = finder.findRequiredView(source, R.id.one_mode_isbooking, "field 'isbookingView'");
    target.isbookingView = finder.castView(view, R.id.one_mode_isbooking, "field 'isbookingView'");
    view = finder.findRequiredView(source, R.id.one_mode_enter, "field 'modeEnter' and method 'clickEnter'");
    target.modeEnter = finder.castView(view, R.id.one_mode_enter, "field 'modeEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickEnter();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.wheelView = null;
    target.bookingItem = null;
    target.bookingName = null;
    target.isbookingView = null;
    target.modeEnter = null;
  }
}
