/*
 * Connects the C2i oven screen's layout to a C2iOvenActivity. bind runs through 37 required views
 * in a fixed sequence: each is found by id in source, cast to the type of its target field and
 * stored there, and 12 of them also get a debounced click listener that forwards the tap to a
 * no-argument method on target. The single local view is reused for each step, so a listener is
 * attached right after its own lookup. unbind later sets the same 37 fields back to null, while
 * the listeners stay on the views.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2iOvenActivity$$ViewBinder<T extends C2iOvenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it; source is whatever the
   * finder searches, such as the activity or a root view.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that error, so a renamed or removed id breaks binding at
    // once rather than later with a null field.
    view = finder.findRequiredView(source, R.id.c2oven_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2oven_titlebar, "field 'mTitleBar'");
    // The light icon is bound as a field and is also tappable; the debouncing listener drops taps
    // that arrive in quick succession, so one double tap does not run clickIconLight twice.
    view = finder.findRequiredView(source, R.id.c2oven_icon_light, "field 'mIvOvenLight' and method 'clickIconLight'");
    target.mIvOvenLight = finder.castView(view, R.id.c2oven_icon_light, "field 'mIvOvenLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIconLight();
      }
    });
    // The preheat and power icons follow the same pattern, each forwarding to its own click method
    // on target.
    view = finder.findRequiredView(source, R.id.c2oven_icon_preheat, "field 'mIvOvenPreheat' and method 'clickIconPreheat'");
    target.mIvOvenPreheat = finder.castView(view, R.id.c2oven_icon_preheat, "field 'mIvOvenPreheat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIconPreheat();
      }
    });
    view = finder.findRequiredView(source, R.id.c2oven_img_power, "field 'mIvOvenPower' and method 'clickImgPower'");
    target.mIvOvenPower = finder.castView(view, R.id.c2oven_img_power, "field 'mIvOvenPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickImgPower();
      }
    });
    // The next four views, from the device background to the rotation image, are bound for display
    // only and get no listener.
    view = finder.findRequiredView(source, R.id.c2oven_bg_device, "field 'mIvOvenIcon'");
    target.mIvOvenIcon = finder.castView(view, R.id.c2oven_bg_device, "field 'mIvOvenIcon'");
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = finder.findRequiredView(source, R.id.c2oven_circle_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.c2oven_circle_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.c2oven_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.c2oven_img_rotation, "field 'mRotationImageView'");
    // The mode data area as a whole is tappable through clickDataLayout, while the views bound
    // after it up to the warning description are plain fields.
    view = finder.findRequiredView(source, R.id.c2oven_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.c2oven_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDataLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvDataTop'");
    target.mTvDataTop = finder.castView(view, R.id.modedata_text_top, "field 'mTvDataTop'");
    // The booking group spans a top layout, its mode and time texts, and a date layout with its
    // own text; each is a separate required field, so each id must exist in the layout.
    view = finder.findRequiredView(source, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");
    target.mLayoutBookingTop = finder.castView(view, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");
    view = finder.findRequiredView(source, R.id.booking_text_mode, "field 'mTvBookingMode'");
    target.mTvBookingMode = finder.castView(view, R.id.booking_text_mode, "field 'mTvBookingMode'");
    view = finder.findRequiredView(source, R.id.booking_text_time, "field 'mTvBookingTime'");
    target.mTvBookingTime = finder.castView(view, R.id.booking_text_time, "field 'mTvBookingTime'");
    view = finder.findRequiredView(source, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    target.mLayoutBookingDate = finder.castView(view, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    view = finder.findRequiredView(source, R.id.booking_text_date, "field 'mTvBookingDate'");
    target.mTvBookingDate = finder.castView(view, R.id.booking_text_date, "field 'mTvBookingDate'");
    view = finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvDataCenter'");
    target.mTvDataCenter = finder.castView(view, R.id.modedata_text_center, "field 'mTvDataCenter'");
    // mLayoutBranch, mTvUptemp and mTvDowntemp are bound under ids that match their field names.
    view = finder.findRequiredView(source, R.id.mLayoutBranch, "field 'mLayoutBranch'");
    target.mLayoutBranch = finder.castView(view, R.id.mLayoutBranch, "field 'mLayoutBranch'");
    view = finder.findRequiredView(source, R.id.mTvUptemp, "field 'mTvUptemp'");
    target.mTvUptemp = finder.castView(view, R.id.mTvUptemp, "field 'mTvUptemp'");
    view = finder.findRequiredView(source, R.id.mTvDowntemp, "field 'mTvDowntemp'");
    target.mTvDowntemp = finder.castView(view, R.id.mTvDowntemp, "field 'mTvDowntemp'");
    // The cook time block takes four texts, minute and second values each paired with a name text,
    // in addition to its container layout.
    view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
    target.mLayoutCookTime = finder.castView(view, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    target.mTvMinuteName = finder.castView(view, R.id.tv_minute_name, "field 'mTvMinuteName'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    target.mTvSecondName = finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
    view = finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'mTvDataBottom'");
    target.mTvDataBottom = finder.castView(view, R.id.modedata_text_bottom, "field 'mTvDataBottom'");
    // The warning icon and description are display fields; the start and desc buttons that follow
    // are the only tappable views between the warning icon and the control layout.
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    view = finder.findRequiredView(source, R.id.warning_btn_start, "field 'mBtnStart' and method 'clickBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.warning_btn_start, "field 'mBtnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnStart();
      }
    });
    view = finder.findRequiredView(source, R.id.warning_btn_desc, "field 'mBtnDesc' and method 'clickBtnDesc'");
    target.mBtnDesc = finder.castView(view, R.id.warning_btn_desc, "field 'mBtnDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnDesc();
      }
    });
    // The control layout is bound without a listener; the cancel and pause buttons after it each
    // forward to their own method.
    view = finder.findRequiredView(source, R.id.c2oven_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.c2oven_control_layout, "field 'mLayoutControl'");
    view = finder.findRequiredView(source, R.id.c2oven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.c2oven_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.c2oven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.c2oven_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    // Bake mode, recipe text, menu text and more recipe each get a listener, so these four plus
    // the eight earlier ones make up the 12 tappable views.
    view = finder.findRequiredView(source, R.id.c2oven_mode_bake, "field 'mTvModeBake' and method 'clickModeBake'");
    target.mTvModeBake = finder.castView(view, R.id.c2oven_mode_bake, "field 'mTvModeBake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickModeBake();
      }
    });
    view = finder.findRequiredView(source, R.id.c2oven_recipe_text, "field 'mTvOvenRecipe' and method 'recipesOnClick'");
    target.mTvOvenRecipe = finder.castView(view, R.id.c2oven_recipe_text, "field 'mTvOvenRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2oven_menu_text, "field 'mTvOvenMenu' and method 'menuOnClick'");
    target.mTvOvenMenu = finder.castView(view, R.id.c2oven_menu_text, "field 'mTvOvenMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuOnClick();
      }
    });
    // The more-recipe text calls clickModeRecipe, a different method from the recipe text's
    // recipesOnClick, so the two entries reach separate handlers.
    view = finder.findRequiredView(source, R.id.c2oven_recipe_more, "field 'mTvMoreRecipe' and method 'clickModeRecipe'");
    target.mTvMoreRecipe = finder.castView(view, R.id.c2oven_recipe_more, "field 'mTvMoreRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // The recycler view is the last lookup; an error at any earlier step stops bind before it,
    // leaving the fields after that step unset.
    view = finder.findRequiredView(source, R.id.c2oven_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.c2oven_recipes_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clears every field bind assigned, in the same sequence, so the activity no longer holds the
   * views; it does not remove the click listeners, which keep a reference to target through the
   * captured variable.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvOvenLight = null;
    target.mIvOvenPreheat = null;
    target.mIvOvenPower = null;
    target.mIvOvenIcon = null;
    target.mRlayoutCook = null;
    target.mProgressBar = null;
    target.mRotationImageView = null;
    target.mLayoutModeData = null;
    target.mTvDataTop = null;
    target.mLayoutBookingTop = null;
    target.mTvBookingMode = null;
    target.mTvBookingTime = null;
    target.mLayoutBookingDate = null;
    target.mTvBookingDate = null;
    target.mTvDataCenter = null;
    target.mLayoutBranch = null;
    target.mTvUptemp = null;
    target.mTvDowntemp = null;
    target.mLayoutCookTime = null;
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
    target.mBtnCancel = null;
    target.mBtnPause = null;
    target.mTvModeBake = null;
    target.mTvOvenRecipe = null;
    target.mTvOvenMenu = null;
    target.mTvMoreRecipe = null;
    target.mRecyclerView = null;
  }
}
