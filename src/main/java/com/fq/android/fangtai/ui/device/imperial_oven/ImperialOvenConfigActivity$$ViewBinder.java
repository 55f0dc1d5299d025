/*
 * Binds ImperialOvenConfigActivity's views through ButterKnife. bind looks up each required view
 * by resource id in source, casts it to the target field's type and assigns it. It also wires the
 * booking and confirm views to the activity's click handlers. findRequiredView fails when an id is
 * absent from the layout, and castView fails when the view's type does not match, so every id here
 * must exist with the right view type. The quoted strings name the field in those errors. unbind
 * nulls every field that bind set.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ImperialOvenConfigActivity$$ViewBinder<T extends ImperialOvenConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is paired with castView using the same id and description, so a layout change
    // must keep both in step.
    view = finder.findRequiredView(source, R.id.imperial_config_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.imperial_config_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.imperial_mode_layout, "field 'mLayoutMode'");
    target.mLayoutMode = finder.castView(view, R.id.imperial_mode_layout, "field 'mLayoutMode'");
    view = finder.findRequiredView(source, R.id.imperial_mode_recyclerview, "field 'mModeRecyclerView'");
    target.mModeRecyclerView = finder.castView(view, R.id.imperial_mode_recyclerview, "field 'mModeRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_up_temp, "field 'txt_up_temp'");
    target.txt_up_temp = finder.castView(view, R.id.txt_up_temp, "field 'txt_up_temp'");
    view = finder.findRequiredView(source, R.id.txt_down_temp, "field 'txt_down_temp'");
    target.txt_down_temp = finder.castView(view, R.id.txt_down_temp, "field 'txt_down_temp'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.imperial_pickerview_layout, "field 'imperial_pickerview_layout'");
    target.imperial_pickerview_layout = finder.castView(view, R.id.imperial_pickerview_layout, "field 'imperial_pickerview_layout'");
    view = finder.findRequiredView(source, R.id.imperial_temp1, "field 'mViewTemp'");
    target.mViewTemp = finder.castView(view, R.id.imperial_temp1, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.imperial_temp2, "field 'mViewTemp1'");
    target.mViewTemp1 = finder.castView(view, R.id.imperial_temp2, "field 'mViewTemp1'");
    view = finder.findRequiredView(source, R.id.imperial_time, "field 'mViewMin'");
    target.mViewMin = finder.castView(view, R.id.imperial_time, "field 'mViewMin'");
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'more_mode_booking' and method 'clickBooking'");
    target.more_mode_booking = finder.castView(view, R.id.more_mode_booking, "field 'more_mode_booking'");
    // DebouncingOnClickListener drops further clicks until the main looper runs its re-enable
    // post, so a double tap calls clickBooking once.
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
    // The confirm view fills the mTvConfirm field and also triggers clickButton.
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the click listeners from bind attached to their views.
    target.mTitleBar = null;
    target.mLayoutMode = null;
    target.mModeRecyclerView = null;
    target.txt_up_temp = null;
    target.txt_down_temp = null;
    target.txt_time = null;
    target.imperial_pickerview_layout = null;
    target.mViewTemp = null;
    target.mViewTemp1 = null;
    target.mViewMin = null;
    target.more_mode_booking = null;
    target.more_mode_item_text = null;
    target.more_mode_isbooking = null;
    target.mTvConfirm = null;
  }
}
