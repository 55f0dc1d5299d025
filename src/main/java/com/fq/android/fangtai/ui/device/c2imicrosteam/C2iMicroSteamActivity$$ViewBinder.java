/*
 * Wires the cooking screen's view fields to views found by id in the given source and attaches
 * click handlers to some of them. Each lookup goes through findRequiredView, so a missing id stops
 * binding at that point with an error naming the field, and castView checks the view's type the
 * same way. Clicks go through ButterKnife's DebouncingOnClickListener and are forwarded to
 * no-argument methods on the target activity. bind must run before the activity touches these
 * fields, and unbind clears them again.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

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
 * The type parameter lets the same binder fill any subclass of the activity, since it only assigns
 * fields and calls methods declared there.
 */
public class C2iMicroSteamActivity$$ViewBinder<T extends C2iMicroSteamActivity> implements ButterKnife.ViewBinder<T> {
  
  /**
   * One local view variable is reused for each lookup, so each listener is attached before the
   * next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error message raised when the id is missing or
    // the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2microsteam_titlebar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_img_power, "field 'mIvPower' and method 'clickLayoutPower'");
    target.mIvPower = finder.castView(view, R.id.c2microsteam_img_power, "field 'mIvPower'");
    // DebouncingOnClickListener shares one enabled flag across all of its instances, so a second
    // click on any debounced view is dropped until the posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutPower();
      }
    });
    // Device background image and the cooking layout that holds the progress ring and rotating
    // image follow.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_bg_device, "field 'mIvDeviceBg'");
    target.mIvDeviceBg = finder.castView(view, R.id.c2microsteam_bg_device, "field 'mIvDeviceBg'");
    view = (View) finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_circle_progress, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = finder.castView(view, R.id.c2microsteam_circle_progress, "field 'mRoundProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.c2microsteam_img_rotation, "field 'mRotationImageView'");
    // Tapping the mode data area calls clickDataLayout on the activity.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.c2microsteam_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataLayout();
      }
    });
    // The top text and the booking block below it hold the booked mode, time and date shown in the
    // data area.
    view = (View) finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvDataTop'");
    target.mTvDataTop = finder.castView(view, R.id.modedata_text_top, "field 'mTvDataTop'");
    view = (View) finder.findRequiredView(source, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");
    target.mLayoutBookingTop = finder.castView(view, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");
    view = (View) finder.findRequiredView(source, R.id.booking_text_mode, "field 'mTvBookingMode'");
    target.mTvBookingMode = finder.castView(view, R.id.booking_text_mode, "field 'mTvBookingMode'");
    view = (View) finder.findRequiredView(source, R.id.booking_text_time, "field 'mTvBookingTime'");
    target.mTvBookingTime = finder.castView(view, R.id.booking_text_time, "field 'mTvBookingTime'");
    view = (View) finder.findRequiredView(source, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    target.mLayoutBookingDate = finder.castView(view, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    view = (View) finder.findRequiredView(source, R.id.booking_text_date, "field 'mTvBookingDate'");
    target.mTvBookingDate = finder.castView(view, R.id.booking_text_date, "field 'mTvBookingDate'");
    // The centre text sits alongside the minute and second counters, each with its own name label.
    view = (View) finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvDataCenter'");
    target.mTvDataCenter = finder.castView(view, R.id.modedata_text_center, "field 'mTvDataCenter'");
    view = (View) finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutDataCenter'");
    target.mLayoutDataCenter = finder.castView(view, R.id.modedata_text_layout, "field 'mLayoutDataCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = (View) finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    target.mTvMinuteName = finder.castView(view, R.id.tv_minute_name, "field 'mTvMinuteName'");
    view = (View) finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = (View) finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    target.mTvSecondName = finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
    // Bottom text of the data area, followed by the warning icon and its description.
    view = (View) finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'mTvDataBottom'");
    target.mTvDataBottom = finder.castView(view, R.id.modedata_text_bottom, "field 'mTvDataBottom'");
    view = (View) finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = (View) finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    // The warning area's start and description buttons each forward to their own activity method.
    view = (View) finder.findRequiredView(source, R.id.warning_btn_start, "field 'mBtnStart' and method 'clickBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.warning_btn_start, "field 'mBtnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnStart();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.warning_btn_desc, "field 'mBtnDesc' and method 'clickBtnDesc'");
    target.mBtnDesc = finder.castView(view, R.id.warning_btn_desc, "field 'mBtnDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnDesc();
      }
    });
    // Control layout holding the pause and cancel buttons.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.c2microsteam_control_layout, "field 'mLayoutControl'");
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.c2microsteam_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.c2microsteam_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    // Auto, steam, micro and group mode views each forward a tap to the matching click method on
    // the activity.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_mode_auto, "field 'mTvModeAuto' and method 'clickModeAuto'");
    target.mTvModeAuto = finder.castView(view, R.id.c2microsteam_mode_auto, "field 'mTvModeAuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeAuto();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
    target.mTvModeSteam = finder.castView(view, R.id.c2microsteam_mode_steam, "field 'mTvModeSteam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeSteam();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_mode_micro, "field 'mTvModeMicro' and method 'clickModeMicro'");
    target.mTvModeMicro = finder.castView(view, R.id.c2microsteam_mode_micro, "field 'mTvModeMicro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeMicro();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_mode_group, "field 'mTvModeGroup' and method 'clickModeGroup'");
    target.mTvModeGroup = finder.castView(view, R.id.c2microsteam_mode_group, "field 'mTvModeGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeGroup();
      }
    });
    // The recipe and menu texts call recipesOnClick and menuOnClick.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_recipe_text, "field 'mTvTxtRecipe' and method 'recipesOnClick'");
    target.mTvTxtRecipe = finder.castView(view, R.id.c2microsteam_recipe_text, "field 'mTvTxtRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_menu_text, "field 'mTvTxtMenu' and method 'menuOnClick'");
    target.mTvTxtMenu = finder.castView(view, R.id.c2microsteam_menu_text, "field 'mTvTxtMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuOnClick();
      }
    });
    // The recipe more view opens recipe mode through clickModeRecipe.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_recipe_more, "field 'mTvRecipeMore' and method 'clickModeRecipe'");
    target.mTvRecipeMore = finder.castView(view, R.id.c2microsteam_recipe_more, "field 'mTvRecipeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // The recipe list is bound last and gets no click handler here; its rows are wired elsewhere.
    view = (View) finder.findRequiredView(source, R.id.c2microsteam_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.c2microsteam_recipes_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clears every field bind assigned so the activity stops holding its views; listeners set in
   * bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvPower = null;
    target.mIvDeviceBg = null;
    target.mRlayoutCook = null;
    target.mRoundProgressBar = null;
    target.mRotationImageView = null;
    target.mLayoutModeData = null;
    target.mTvDataTop = null;
    target.mLayoutBookingTop = null;
    target.mTvBookingMode = null;
    target.mTvBookingTime = null;
    target.mLayoutBookingDate = null;
    target.mTvBookingDate = null;
    target.mTvDataCenter = null;
    target.mLayoutDataCenter = null;
    target.mTvMinute = null;
    target.mTvMinuteName = null;
    target.mTvSecond = null;
    target.mTvSecondName = null;
    target.mTvDataBottom = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnPause = null;
    target.mBtnCancel = null;
    target.mTvModeAuto = null;
    target.mTvModeSteam = null;
    target.mTvModeMicro = null;
    target.mTvModeGroup = null;
    target.mTvTxtRecipe = null;
    target.mTvTxtMenu = null;
    target.mTvRecipeMore = null;
    target.mRecyclerView = null;
  }
}
