/*
 * Binds a CPlatformOvenOneRecipesActivity to its layout by finding thirteen views by resource id,
 * casting each to the type of the matching activity field and storing it there. Two of those
 * views, more_mode_booking and more_mode_enter, also get click listeners that call clickBooking
 * and clickButton on the activity. bind must run before the activity reads any of these fields,
 * and unbind sets the same thirteen fields back to null.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CPlatformOvenOneRecipesActivity$$ViewBinder<T extends CPlatformOvenOneRecipesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below acts on the view
    // found just before it.
    View view;
    // findRequiredView throws, with the quoted text in its message, if the id is absent from
    // source; castView throws if the view is not of the field's type, so a failed bind leaves
    // earlier fields set and later ones unset.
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
    // The description names both the field and the click method, so a missing view reports both
    // bindings in one error.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'more_mode_booking' and method 'clickBooking'");
    target.more_mode_booking = finder.castView(view, R.id.more_mode_booking, "field 'more_mode_booking'");
    // The listener captures target, which is why the parameter is final; the debouncing base class
    // drops a second click that arrives before it has re-armed, and the clicked view p0 is not
    // passed on.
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
    // Same pattern as the booking view: a press on more_mode_enter reaches clickButton with no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Clears only the fields assigned in bind, in the same order; the listeners set in bind stay
   * attached to their views.
   */
  @Override
  public void unbind(T target) {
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
