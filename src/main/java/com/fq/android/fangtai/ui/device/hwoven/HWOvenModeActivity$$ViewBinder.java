/*
 * Binds the oven mode screen's views onto the activity's package-visible fields and wires two
 * click handlers, then clears those fields on unbind. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it. The booking row and the start button
 * also get debouncing listeners that call back into the activity. unbind clears the same eight
 * fields so the activity no longer holds the views.
 */
package com.fq.android.fangtai.ui.device.hwoven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class HWOvenModeActivity$$ViewBinder<T extends HWOvenModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is not
    // in source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.more_mode_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
    target.tempWheelView = finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
    view = finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
    target.minWheelView = finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickBooking'");
    // No cast is needed here because bookingItem is declared as a plain View.
    target.bookingItem = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a burst of taps calls clickBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the fields bind assigns, so a field added to bind must also be cleared here.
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
