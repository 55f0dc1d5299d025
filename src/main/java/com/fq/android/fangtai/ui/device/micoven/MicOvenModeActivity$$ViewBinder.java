/*
 * Binds the views of a MicOvenModeActivity to its fields, wires two click handlers, and clears
 * those fields again on unbind. bind looks up each required view by resource id in the source,
 * casts it to the field's type and stores it on the target. The booking row and the start button
 * also get debouncing listeners that call clickbooking and clickFinish. unbind nulls every field
 * that bind set, so the target may use these fields only between the two calls.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MicOvenModeActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.micoven.MicOvenModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.more_mode_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
    target.tempWheelView = (WheelView) finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
    target.minWheelView = (WheelView) finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
    // bookingItem is stored as a plain View with no cast, because the field is declared as View;
    // the same object then gets the click listener.
    view = (View) finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickbooking'");
    target.bookingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbooking();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
    target.bookingName = (TextView) finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
    target.isbookingView = (TextView) finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");
    view = (View) finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickFinish'");
    target.modeEnter = (TextView) finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
    // The listener goes on the looked-up view, which is the same object just cast and stored in
    // modeEnter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the fields; the listeners attached in bind stay on the views.
    target.titleBar = null;
    target.recyclerView = null;
    target.tempWheelView = null;
    target.minWheelView = null;
    target.bookingItem = null;
    target.bookingName = null;
    target.isbookingView = null;
    target.modeEnter = null;
  }
}
