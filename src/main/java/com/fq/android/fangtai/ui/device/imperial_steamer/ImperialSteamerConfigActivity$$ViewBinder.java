/*
 * Connects ImperialSteamerConfigActivity's fields to the views of its layout and wires its two
 * click handlers. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. The booking row forwards its clicks to clickBooking and the confirm view
 * forwards its clicks to clickButton. unbind sets every bound field back to null, so the fields
 * hold views only between the two calls.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ImperialSteamerConfigActivity$$ViewBinder<T extends ImperialSteamerConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field from its description string, when an id is absent
   * from source, so every listed id must exist in the layout. castView fails the same way when the
   * view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imperial_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.imperial_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.imperial_mode_layout, "field 'mLayoutMode'");
    target.mLayoutMode = finder.castView(view, R.id.imperial_mode_layout, "field 'mLayoutMode'");
    view = finder.findRequiredView(source, R.id.setting_mode_title, "field 'mTvSettingModeTitle'");
    target.mTvSettingModeTitle = finder.castView(view, R.id.setting_mode_title, "field 'mTvSettingModeTitle'");
    view = finder.findRequiredView(source, R.id.imperial_mode_recyclerview, "field 'mModeRecyclerView'");
    target.mModeRecyclerView = finder.castView(view, R.id.imperial_mode_recyclerview, "field 'mModeRecyclerView'");
    view = finder.findRequiredView(source, R.id.setting_layout, "field 'mLayoutSetting'");
    target.mLayoutSetting = finder.castView(view, R.id.setting_layout, "field 'mLayoutSetting'");
    view = finder.findRequiredView(source, R.id.imperial_mode_pickerview_layout, "field 'mLayoutPickerView'");
    target.mLayoutPickerView = finder.castView(view, R.id.imperial_mode_pickerview_layout, "field 'mLayoutPickerView'");
    view = finder.findRequiredView(source, R.id.imperial_mode_temp, "field 'mViewTemp'");
    target.mViewTemp = finder.castView(view, R.id.imperial_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.imperial_mode_hour, "field 'mViewHour'");
    target.mViewHour = finder.castView(view, R.id.imperial_mode_hour, "field 'mViewHour'");
    view = finder.findRequiredView(source, R.id.imperial_mode_min, "field 'mViewMin'");
    target.mViewMin = finder.castView(view, R.id.imperial_mode_min, "field 'mViewMin'");
    // This id is both the mLayoutBooking field and the click target for clickBooking, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
    target.mLayoutBooking = finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, so a quick double tap reaches clickBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    view = finder.findRequiredView(source, R.id.other_setting_tips, "field 'mTvOtherSettingTips'");
    target.mTvOtherSettingTips = finder.castView(view, R.id.other_setting_tips, "field 'mTvOtherSettingTips'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    // Confirm clicks are debounced the same way and forwarded to clickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views and
   * still refer to the target.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLayoutMode = null;
    target.mTvSettingModeTitle = null;
    target.mModeRecyclerView = null;
    target.mLayoutSetting = null;
    target.mLayoutPickerView = null;
    target.mViewTemp = null;
    target.mViewHour = null;
    target.mViewMin = null;
    target.mLayoutBooking = null;
    target.mTvIsbooking = null;
    target.mTvOtherSettingTips = null;
    target.mTvConfirm = null;
  }
}
