/*
 * Connects CPlatformOvenConfigActivity to its views. bind looks up thirteen views by resource id
 * in source, casts each into the matching activity field, and attaches debounced click handlers to
 * two of them. These are the more_mode_booking view, which calls clickBooking, and the
 * more_mode_enter view, which calls clickButton. unbind sets the same thirteen fields back to
 * null, so the activity stops referencing those views. The activity's fields must keep these names
 * and compatible types, since bind assigns them directly.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CPlatformOvenConfigActivity$$ViewBinder<T extends CPlatformOvenConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, so every id here must exist in
    // the inflated layout. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.c2device_config_titlebar, "field 'c2device_config_titlebar'");
    target.c2device_config_titlebar = finder.castView(view, R.id.c2device_config_titlebar, "field 'c2device_config_titlebar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'c2devcie_mode_recyclerview'");
    target.c2devcie_mode_recyclerview = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'c2devcie_mode_recyclerview'");
    view = finder.findRequiredView(source, R.id.txt_up_temp, "field 'txt_up_temp'");
    target.txt_up_temp = finder.castView(view, R.id.txt_up_temp, "field 'txt_up_temp'");
    view = finder.findRequiredView(source, R.id.txt_down_temp, "field 'txt_down_temp'");
    target.txt_down_temp = finder.castView(view, R.id.txt_down_temp, "field 'txt_down_temp'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.c2i_device_pickerview_layout, "field 'c2i_device_pickerview_layout'");
    target.c2i_device_pickerview_layout = finder.castView(view, R.id.c2i_device_pickerview_layout, "field 'c2i_device_pickerview_layout'");
    view = finder.findRequiredView(source, R.id.c2i_device_temp1, "field 'c2i_device_temp1'");
    target.c2i_device_temp1 = finder.castView(view, R.id.c2i_device_temp1, "field 'c2i_device_temp1'");
    view = finder.findRequiredView(source, R.id.c2i_device_temp2, "field 'c2i_device_temp2'");
    target.c2i_device_temp2 = finder.castView(view, R.id.c2i_device_temp2, "field 'c2i_device_temp2'");
    view = finder.findRequiredView(source, R.id.c2i_device_time, "field 'c2i_device_time'");
    target.c2i_device_time = finder.castView(view, R.id.c2i_device_time, "field 'c2i_device_time'");
    // This view is stored in a field and also receives a click listener, so clickBooking is
    // reachable only while this id stays in the layout.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'more_mode_booking' and method 'clickBooking'");
    target.more_mode_booking = finder.castView(view, R.id.more_mode_booking, "field 'more_mode_booking'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of rapid taps calls clickBooking only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_item_text, "field 'more_mode_item_text'");
    target.more_mode_item_text = finder.castView(view, R.id.more_mode_item_text, "field 'more_mode_item_text'");
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'more_mode_isbooking'");
    target.more_mode_isbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'more_mode_isbooking'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'more_mode_enter' and method 'clickButton'");
    target.more_mode_enter = finder.castView(view, R.id.more_mode_enter, "field 'more_mode_enter'");
    // Same debounced wiring as the booking view, calling clickButton on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.c2device_config_titlebar = null;
    target.c2devcie_mode_recyclerview = null;
    target.txt_up_temp = null;
    target.txt_down_temp = null;
    target.txt_time = null;
    target.c2i_device_pickerview_layout = null;
    target.c2i_device_temp1 = null;
    target.c2i_device_temp2 = null;
    target.c2i_device_time = null;
    target.more_mode_booking = null;
    target.more_mode_item_text = null;
    target.more_mode_isbooking = null;
    target.more_mode_enter = null;
  }
}
