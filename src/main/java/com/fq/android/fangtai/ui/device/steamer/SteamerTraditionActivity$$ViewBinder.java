/*
 * Uses ButterKnife to attach the steamer tradition screen's layout views to the target activity's
 * fields and to route two clicks to its handlers. bind looks up each view by id in the source,
 * casts it to the field's type where needed and stores it on the target. The booking row and the
 * start button get debouncing click listeners that call clickBooking and clickButton. unbind later
 * nulls the same fields, so bind must run after the layout exists.
 */
package com.fq.android.fangtai.ui.device.steamer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class SteamerTraditionActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.steamer.SteamerTraditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field gets its value before the next lookup
    // overwrites it.
    View view;
    // The quoted description only feeds the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.more_mode_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
    // pickViewItem, thawItem and bookingItem are plain View fields, so they are stored with no
    // castView step.
    view = (View) finder.findRequiredView(source, R.id.more_mode_pickerview_item, "field 'pickViewItem'");
    target.pickViewItem = view;
    view = (View) finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
    target.tempWheelView = (WheelView) finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
    target.minWheelView = (WheelView) finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_thaw, "field 'thawItem'");
    target.thawItem = view;
    view = (View) finder.findRequiredView(source, R.id.more_mode_thaw_temp, "field 'thawTempView'");
    target.thawTempView = (TextView) finder.castView(view, R.id.more_mode_thaw_temp, "field 'thawTempView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_thaw_min, "field 'thawMinView'");
    target.thawMinView = (TextView) finder.castView(view, R.id.more_mode_thaw_min, "field 'thawMinView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickBooking'");
    target.bookingItem = view;
    // A DebouncingOnClickListener drops a click that follows too soon after an accepted one, so a
    // fast double tap calls clickBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
    target.bookingName = (TextView) finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
    target.isbookingView = (TextView) finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");
    // The same view is cast into modeEnter and also given the listener, so the start button's text
    // and its click handler belong to one view.
    view = (View) finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickButton'");
    target.modeEnter = (TextView) finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.pickViewItem = null;
    target.tempWheelView = null;
    target.minWheelView = null;
    target.thawItem = null;
    target.thawTempView = null;
    target.thawMinView = null;
    target.bookingItem = null;
    target.bookingName = null;
    target.isbookingView = null;
    target.modeEnter = null;
  }
}
