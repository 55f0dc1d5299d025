/*
 * Connects the steamer setup screen's layout to its activity. bind finds each of twelve required
 * views by id and casts it wherever the field is typed more narrowly than View. It also hooks
 * debounced clicks on the booking row and the start button to clickBooking and clickButton. unbind
 * nulls all twelve fields.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWSteamerConfigActivity$$ViewBinder<T extends HWSteamerConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.more_mode_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_mode_pickerview_item, "field 'pickViewItem'");
    // pickViewItem, bookingItem and thawItem are plain View fields, so the view that is found is
    // assigned without castView.
    target.pickViewItem = view;
    view = finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
    target.tempWheelView = finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
    view = finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
    target.minWheelView = finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
    // The description string is used when the id cannot be found. It names both the field and the
    // method because this one view serves as a field and as a click target.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickBooking'");
    target.bookingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_thaw, "field 'thawItem'");
    target.thawItem = view;
    view = finder.findRequiredView(source, R.id.more_mode_thaw_temp, "field 'thawTempView'");
    target.thawTempView = finder.castView(view, R.id.more_mode_thaw_temp, "field 'thawTempView'");
    view = finder.findRequiredView(source, R.id.more_mode_thaw_min, "field 'thawMinView'");
    target.thawMinView = finder.castView(view, R.id.more_mode_thaw_min, "field 'thawMinView'");
    view = finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
    target.bookingName = finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
    target.isbookingView = finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickButton'");
    target.modeEnter = finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
    // Debounced like the booking row, so a quick double tap on the start button does not run
    // clickButton twice and send the start command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.pickViewItem = null;
    target.tempWheelView = null;
    target.minWheelView = null;
    target.bookingItem = null;
    target.thawItem = null;
    target.thawTempView = null;
    target.thawMinView = null;
    target.bookingName = null;
    target.isbookingView = null;
    target.modeEnter = null;
  }
}
