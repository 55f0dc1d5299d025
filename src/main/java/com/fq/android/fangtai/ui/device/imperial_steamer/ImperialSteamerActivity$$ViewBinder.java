/*
 * Binds the steamer screen's views to its activity in one ordered pass: each id is looked up with
 * findRequiredView, cast to the field's declared type, and, where the view is clickable, given a
 * debounced listener that calls one activity method. An id missing from the layout stops bind at
 * that point with an exception whose message uses the description string naming the field or
 * method. unbind nulls every stored field so the activity no longer holds the views, while the
 * listeners attached in bind stay on those views.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The type parameter lets this binder serve ImperialSteamerActivity or any subclass, since every
 * access goes through fields and methods the subclass inherits.
 */
public class ImperialSteamerActivity$$ViewBinder<T extends ImperialSteamerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts over whether source is an Activity, View or Dialog; every lookup searches
   * source, and target only receives the results.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning view later does not redirect earlier clicks.
    View view;
    // findRequiredView throws when the id is absent, and the third argument is only the text shown
    // in that error.
    view = finder.findRequiredView(source, R.id.imperial_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.imperial_titlebar, "field 'mTitleBar'");
    // For ids that back both a field and a handler, the view is cast first and then gets the
    // listener, so a failed cast aborts bind before any listener is attached to that view.
    view = finder.findRequiredView(source, R.id.imperial_icon_light, "field 'mIvLight' and method 'clickIconLight'");
    target.mIvLight = finder.castView(view, R.id.imperial_icon_light, "field 'mIvLight'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances, so after one
    // tap a second tap on this or any other bound view is dropped until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconLight();
      }
    });
    // The cistern and power icons repeat the light icon's pattern: store the view, then route taps
    // to their own handler.
    view = finder.findRequiredView(source, R.id.imperial_icon_cistern, "field 'mIvCistern' and method 'clickIconCistern'");
    target.mIvCistern = finder.castView(view, R.id.imperial_icon_cistern, "field 'mIvCistern'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconCistern();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_img_power, "field 'mIvPower' and method 'clickImgPower'");
    target.mIvPower = finder.castView(view, R.id.imperial_img_power, "field 'mIvPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgPower();
      }
    });
    // From here through the booking and time texts the views are stored only; this binder gives
    // them no listener.
    view = finder.findRequiredView(source, R.id.imperial_bg_device, "field 'mIvDeviceBg'");
    target.mIvDeviceBg = finder.castView(view, R.id.imperial_bg_device, "field 'mIvDeviceBg'");
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    // castView casts to the field's declared type, so this id must resolve to a RoundProgressBar
    // in the layout.
    view = finder.findRequiredView(source, R.id.imperial_circle_progress, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = finder.castView(view, R.id.imperial_circle_progress, "field 'mRoundProgressBar'");
    view = finder.findRequiredView(source, R.id.imperial_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.imperial_img_rotation, "field 'mRotationImageView'");
    // Taps on the mode data container call clickSettingLayout, while the texts bound next are
    // plain fields with no listener.
    view = finder.findRequiredView(source, R.id.imperial_layout_data, "field 'mLayoutModeData' and method 'clickSettingLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.imperial_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettingLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvTopData'");
    target.mTvTopData = finder.castView(view, R.id.modedata_text_top, "field 'mTvTopData'");
    view = finder.findRequiredView(source, R.id.modedata_top_booking, "field 'mLayoutBooking'");
    target.mLayoutBooking = finder.castView(view, R.id.modedata_top_booking, "field 'mLayoutBooking'");
    view = finder.findRequiredView(source, R.id.booking_text_mode, "field 'mTvBookingMode'");
    target.mTvBookingMode = finder.castView(view, R.id.booking_text_mode, "field 'mTvBookingMode'");
    view = finder.findRequiredView(source, R.id.booking_text_time, "field 'mTvBookingTime'");
    target.mTvBookingTime = finder.castView(view, R.id.booking_text_time, "field 'mTvBookingTime'");
    view = finder.findRequiredView(source, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    target.mLayoutBookingDate = finder.castView(view, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    view = finder.findRequiredView(source, R.id.booking_text_date, "field 'mTvBookingDate'");
    target.mTvBookingDate = finder.castView(view, R.id.booking_text_date, "field 'mTvBookingDate'");
    view = finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvCenterData'");
    target.mTvCenterData = finder.castView(view, R.id.modedata_text_center, "field 'mTvCenterData'");
    view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
    target.mLayoutCookTime = finder.castView(view, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
    // Minutes and seconds each get a value view and a separate label view, giving four fields for
    // the time display.
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    target.mTvMinuteName = finder.castView(view, R.id.tv_minute_name, "field 'mTvMinuteName'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    target.mTvSecondName = finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
    view = finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'mTvBottomData'");
    target.mTvBottomData = finder.castView(view, R.id.modedata_text_bottom, "field 'mTvBottomData'");
    // The add-time text calls clickCompleteAddTime, a different handler from clickAddWorktime,
    // which is wired to mBtnDry further down.
    view = finder.findRequiredView(source, R.id.complete_text_add_time, "field 'mTvCompleteAddTime' and method 'clickCompleteAddTime'");
    target.mTvCompleteAddTime = finder.castView(view, R.id.complete_text_add_time, "field 'mTvCompleteAddTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompleteAddTime();
      }
    });
    // The warning icon, description and tips are stored only; the three warning buttons that
    // follow each call their own handler.
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    view = finder.findRequiredView(source, R.id.descaling_tips, "field 'mTvWarningTips'");
    target.mTvWarningTips = finder.castView(view, R.id.descaling_tips, "field 'mTvWarningTips'");
    view = finder.findRequiredView(source, R.id.warning_btn_start, "field 'mBtnStart' and method 'clickBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.warning_btn_start, "field 'mBtnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnStart();
      }
    });
    view = finder.findRequiredView(source, R.id.warning_btn_desc, "field 'mBtnDesc' and method 'clickBtnDesc'");
    target.mBtnDesc = finder.castView(view, R.id.warning_btn_desc, "field 'mBtnDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnDesc();
      }
    });
    view = finder.findRequiredView(source, R.id.warning_btn_sure, "field 'mBtnSure' and method 'clickBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.warning_btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnSure();
      }
    });
    // The control container itself takes no clicks; cancel and pause are bound as separate views
    // with their own handlers.
    view = finder.findRequiredView(source, R.id.imperial_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.imperial_control_layout, "field 'mLayoutControl'");
    view = finder.findRequiredView(source, R.id.imperial_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.imperial_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.imperial_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_complete_layout, "field 'mLayoutComplete'");
    target.mLayoutComplete = finder.castView(view, R.id.imperial_complete_layout, "field 'mLayoutComplete'");
    // Taps on mBtnDry call clickAddWorktime, not clickModeDry, which belongs to the mode text
    // bound further down.
    view = finder.findRequiredView(source, R.id.imperial_btn_dry, "field 'mBtnDry' and method 'clickAddWorktime'");
    target.mBtnDry = finder.castView(view, R.id.imperial_btn_dry, "field 'mBtnDry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddWorktime();
      }
    });
    // The five mode texts follow one pattern: store the view, then call the matching clickMode
    // method on tap.
    view = finder.findRequiredView(source, R.id.imperial_steamer_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
    target.mTvModeSteam = finder.castView(view, R.id.imperial_steamer_mode_steam, "field 'mTvModeSteam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeSteam();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_steamer_mode_ferment, "field 'mTvModeFerment' and method 'clickModeFerment'");
    target.mTvModeFerment = finder.castView(view, R.id.imperial_steamer_mode_ferment, "field 'mTvModeFerment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeFerment();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_steamer_mode_thaw, "field 'mTvModeThaw' and method 'clickModeThaw'");
    target.mTvModeThaw = finder.castView(view, R.id.imperial_steamer_mode_thaw, "field 'mTvModeThaw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeThaw();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_steamer_mode_dry, "field 'mTvModeDry' and method 'clickModeDry'");
    target.mTvModeDry = finder.castView(view, R.id.imperial_steamer_mode_dry, "field 'mTvModeDry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeDry();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_steamer_mode_descaling, "field 'mTvModeDescaling' and method 'clickModeDescaling'");
    target.mTvModeDescaling = finder.castView(view, R.id.imperial_steamer_mode_descaling, "field 'mTvModeDescaling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeDescaling();
      }
    });
    // The recipe text calls recipesOnClick, whereas the more text two bindings later calls
    // clickModeRecipe; mTvMenu between them has no listener.
    view = finder.findRequiredView(source, R.id.imperial_recipe_text, "field 'mTvRecipe' and method 'recipesOnClick'");
    target.mTvRecipe = finder.castView(view, R.id.imperial_recipe_text, "field 'mTvRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_menu_text, "field 'mTvMenu'");
    target.mTvMenu = finder.castView(view, R.id.imperial_menu_text, "field 'mTvMenu'");
    view = finder.findRequiredView(source, R.id.imperial_recipe_more, "field 'mTvMore' and method 'clickModeRecipe'");
    target.mTvMore = finder.castView(view, R.id.imperial_recipe_more, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // The recycler view is only stored; no adapter or layout manager is set on it here.
    view = finder.findRequiredView(source, R.id.imperial_recipes_recyclerview, "field 'mRecipeRecyclerView'");
    target.mRecipeRecyclerView = finder.castView(view, R.id.imperial_recipes_recyclerview, "field 'mRecipeRecyclerView'");
    // The complete button is looked up only to attach clickComplete and is never kept in a field,
    // so unbind skips it.
    view = finder.findRequiredView(source, R.id.imperial_btn_complete, "method 'clickComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplete();
      }
    });
  }

  /**
   * unbind nulls exactly the fields bind assigned, in the same order, and leaves the click
   * listeners on the views.
   */
  @Override
  public void unbind(T target) {
    // After this runs, activity code that reads these fields sees null, so it must not touch views
    // once unbound.
    target.mTitleBar = null;
    target.mIvLight = null;
    target.mIvCistern = null;
    target.mIvPower = null;
    target.mIvDeviceBg = null;
    target.mRlayoutCook = null;
    target.mRoundProgressBar = null;
    target.mRotationImageView = null;
    target.mLayoutModeData = null;
    target.mTvTopData = null;
    target.mLayoutBooking = null;
    target.mTvBookingMode = null;
    target.mTvBookingTime = null;
    target.mLayoutBookingDate = null;
    target.mTvBookingDate = null;
    target.mTvCenterData = null;
    target.mLayoutCookTime = null;
    target.mTvMinute = null;
    target.mTvMinuteName = null;
    target.mTvSecond = null;
    target.mTvSecondName = null;
    target.mTvBottomData = null;
    target.mTvCompleteAddTime = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mTvWarningTips = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mBtnSure = null;
    target.mLayoutControl = null;
    target.mBtnCancel = null;
    target.mBtnPause = null;
    target.mLayoutComplete = null;
    target.mBtnDry = null;
    target.mTvModeSteam = null;
    target.mTvModeFerment = null;
    target.mTvModeThaw = null;
    target.mTvModeDry = null;
    target.mTvModeDescaling = null;
    target.mTvRecipe = null;
    target.mTvMenu = null;
    target.mTvMore = null;
    // The recycler view is cleared last; the complete button has no field, so nothing here
    // corresponds to it.
    target.mRecipeRecyclerView = null;
  }
}
