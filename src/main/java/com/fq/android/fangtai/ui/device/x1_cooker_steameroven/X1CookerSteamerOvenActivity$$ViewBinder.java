/*
 * Connects the views of X1CookerSteamerOvenActivity's layout to its fields and click methods,
 * following ButterKnife's ViewBinder contract. bind looks up each view by resource id under
 * source, casts it to the declared type of the matching field on target and stores it. For 17 of
 * those views it also attaches a debouncing click listener that calls a no-argument method on
 * target. unbind sets all 48 fields back to null. The class holds no state of its own; the only
 * shared state is target's fields, so bind must run before any field is read, and unbind should
 * run only once the activity no longer reads them.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * The bound T extends X1CookerSteamerOvenActivity, so this binder also serves subclasses. Fields
 * are assigned directly from this package, so every bound field on the activity must be visible
 * here, meaning none can be private.
 */
public class X1CookerSteamerOvenActivity$$ViewBinder<T extends X1CookerSteamerOvenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched and source is the root to search. target is final so the
   * anonymous listeners below can capture it. The single local view is reused for every lookup,
   * and each setOnClickListener call applies to the view returned by the lookup just before it, so
   * a lookup and its listener must stay together when lines are moved.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, with the
    // quoted description in the message. bind stops at that point, so every field after the
    // missing one stays unset. Example: a layout without x1_cooker_steamer_oven_titlebar fails on
    // this first lookup and leaves all 48 fields unassigned.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_titlebar, "field 'mTitleBar'");
    // castView casts to the declared type of mTitleBar. If the layout's view is of another class,
    // it throws IllegalStateException naming the field instead of a bare ClassCastException.
    target.mTitleBar = finder.castView(view, R.id.x1_cooker_steamer_oven_titlebar, "field 'mTitleBar'");
    // When a view gets both a field and a handler, the description names both, so an error for a
    // missing id also points at the method.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_icon_preheat, "field 'mIvPreheat' and method 'clickBtnPreheat'");
    target.mIvPreheat = finder.castView(view, R.id.x1_cooker_steamer_oven_icon_preheat, "field 'mIvPreheat'");
    // DebouncingOnClickListener drops a click that arrives before its shared enable flag is reset
    // on the main thread, so a quick double tap calls clickBtnPreheat only once. The View argument
    // p0 is ignored because the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPreheat();
      }
    });
    // The listener is placed on the power image view itself, so the tappable area is exactly that
    // view's bounds in the layout.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_img_power, "field 'mIvPower' and method 'clickLayoutPower'");
    target.mIvPower = finder.castView(view, R.id.x1_cooker_steamer_oven_img_power, "field 'mIvPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutPower();
      }
    });
    // The background, recipe name, cook layout, progress ring and rotating image from here to
    // mRotationImageView are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_bg_device, "field 'mIvDeviceBg'");
    target.mIvDeviceBg = finder.castView(view, R.id.x1_cooker_steamer_oven_bg_device, "field 'mIvDeviceBg'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_recipe_name, "field 'mTvRecipeName'");
    target.mTvRecipeName = finder.castView(view, R.id.x1_cooker_steamer_oven_recipe_name, "field 'mTvRecipeName'");
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_circle_progress, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = finder.castView(view, R.id.x1_cooker_steamer_oven_circle_progress, "field 'mRoundProgressBar'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.x1_cooker_steamer_oven_img_rotation, "field 'mRotationImageView'");
    // The whole data container is clickable here. A tap anywhere inside it that no clickable child
    // consumes reaches clickDataLayout.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.x1_cooker_steamer_oven_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataLayout();
      }
    });
    // The views from here through mTvDataBottom are display-only. They get fields but no
    // listeners, so the activity writes to them but receives no taps from them through this
    // binder.
    view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvDataTop'");
    target.mTvDataTop = finder.castView(view, R.id.modedata_text_top, "field 'mTvDataTop'");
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
    view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutDataCenter'");
    target.mLayoutDataCenter = finder.castView(view, R.id.modedata_text_layout, "field 'mLayoutDataCenter'");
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
    view = finder.findRequiredView(source, R.id.rlayout_cooker, "field 'mLayoutCooker'");
    target.mLayoutCooker = finder.castView(view, R.id.rlayout_cooker, "field 'mLayoutCooker'");
    // Each side binds a level view and a text view, and none of the four gets a listener. The only
    // handlers in this group are on the left and right switch views bound further down.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_left_fire_level, "field 'mFvLeftLevel'");
    target.mFvLeftLevel = finder.castView(view, R.id.x1_cooker_steamer_oven_left_fire_level, "field 'mFvLeftLevel'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_left_level_text, "field 'mTvLeftText'");
    target.mTvLeftText = finder.castView(view, R.id.x1_cooker_steamer_oven_left_level_text, "field 'mTvLeftText'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_right_fire_level, "field 'mFvRightLevel'");
    target.mFvRightLevel = finder.castView(view, R.id.x1_cooker_steamer_oven_right_fire_level, "field 'mFvRightLevel'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_right_level_text, "field 'mTvRightText'");
    target.mTvRightText = finder.castView(view, R.id.x1_cooker_steamer_oven_right_level_text, "field 'mTvRightText'");
    view = finder.findRequiredView(source, R.id.x1_cooker_control, "field 'mLayoutCookerControl'");
    target.mLayoutCookerControl = finder.castView(view, R.id.x1_cooker_control, "field 'mLayoutCookerControl'");
    // The id of this view ends in switch_text, but it is stored in mIvCookerControlLeft. castView
    // succeeds only if the view's actual class is assignable to that field's declared type, so
    // changing either the layout or the field type must keep them compatible.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_left_switch_text, "field 'mIvCookerControlLeft' and method 'clickCookerLeft'");
    target.mIvCookerControlLeft = finder.castView(view, R.id.x1_cooker_steamer_oven_left_switch_text, "field 'mIvCookerControlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCookerLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_right_switch_text, "field 'mIvCookerControlRight' and method 'clickCookerRight'");
    target.mIvCookerControlRight = finder.castView(view, R.id.x1_cooker_steamer_oven_right_switch_text, "field 'mIvCookerControlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCookerRight();
      }
    });
    // The warning icon, description and tips bound here are display-only. Only the start and
    // description buttons that follow get handlers.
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
    // mLayoutControl is stored as a plain field. The pause and cancel buttons looked up next carry
    // the handlers themselves.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.x1_cooker_steamer_oven_control_layout, "field 'mLayoutControl'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.x1_cooker_steamer_oven_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.x1_cooker_steamer_oven_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    // The view stored in mTvModeLight forwards its clicks to clickModeAuto, so the field name and
    // the handler name differ for the same view. The description strings only label errors, so
    // renaming the field or the method means editing the strings by hand to keep messages
    // accurate.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamoven_mode_light, "field 'mTvModeLight' and method 'clickModeAuto'");
    target.mTvModeLight = finder.castView(view, R.id.x1_cooker_steamoven_mode_light, "field 'mTvModeLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeAuto();
      }
    });
    // Each mode view from here through mTvModeDry maps one-to-one to its own handler. Because the
    // listener ignores its View argument, no handler can tell which view fired, so each view needs
    // a separate method.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
    target.mTvModeSteam = finder.castView(view, R.id.x1_cooker_steamer_oven_mode_steam, "field 'mTvModeSteam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeSteam();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_mode_oven, "field 'mTvModeOven' and method 'clickModeOven'");
    target.mTvModeOven = finder.castView(view, R.id.x1_cooker_steamer_oven_mode_oven, "field 'mTvModeOven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeOven();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_mode_cooker, "field 'mTvModeCooker' and method 'clickModeCooker'");
    target.mTvModeCooker = finder.castView(view, R.id.x1_cooker_steamer_oven_mode_cooker, "field 'mTvModeCooker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeCooker();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_mode_clean, "field 'mTvModeClean' and method 'clickModeClean'");
    target.mTvModeClean = finder.castView(view, R.id.x1_cooker_steamer_oven_mode_clean, "field 'mTvModeClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeClean();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_mode_dry, "field 'mTvModeDry' and method 'clickModeDry'");
    target.mTvModeDry = finder.castView(view, R.id.x1_cooker_steamer_oven_mode_dry, "field 'mTvModeDry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeDry();
      }
    });
    // The recipe text calls recipesOnClick, and the recipe-more view further down calls
    // clickModeRecipe. The menu text between them is bound without any listener.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_recipe_text, "field 'mTvTxtRecipe' and method 'recipesOnClick'");
    target.mTvTxtRecipe = finder.castView(view, R.id.x1_cooker_steamer_oven_recipe_text, "field 'mTvTxtRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_menu_text, "field 'mTvTxtMenu'");
    target.mTvTxtMenu = finder.castView(view, R.id.x1_cooker_steamer_oven_menu_text, "field 'mTvTxtMenu'");
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_recipe_more, "field 'mTvRecipeMore' and method 'clickModeRecipe'");
    target.mTvRecipeMore = finder.castView(view, R.id.x1_cooker_steamer_oven_recipe_more, "field 'mTvRecipeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // This is the last lookup. Reaching it means every earlier lookup and cast succeeded, so once
    // it returns, all 48 fields are non-null.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamer_oven_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.x1_cooker_steamer_oven_recipes_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clears the 48 fields in the same order bind filled them, dropping the activity's references to
   * its views. The listeners attached in bind stay on their views, and any activity code that
   * reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvPreheat = null;
    target.mIvPower = null;
    target.mIvDeviceBg = null;
    target.mTvRecipeName = null;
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
    target.mLayoutCooker = null;
    target.mFvLeftLevel = null;
    target.mTvLeftText = null;
    target.mFvRightLevel = null;
    target.mTvRightText = null;
    target.mLayoutCookerControl = null;
    target.mIvCookerControlLeft = null;
    target.mIvCookerControlRight = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mTvWarningTips = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnPause = null;
    target.mBtnCancel = null;
    target.mTvModeLight = null;
    target.mTvModeSteam = null;
    target.mTvModeOven = null;
    target.mTvModeCooker = null;
    target.mTvModeClean = null;
    target.mTvModeDry = null;
    target.mTvTxtRecipe = null;
    target.mTvTxtMenu = null;
    target.mTvRecipeMore = null;
    // Every field assigned in bind has a matching line here. A field added to bind needs a line
    // here too, or it keeps referring to its view after unbind.
    target.mRecyclerView = null;
  }
}
