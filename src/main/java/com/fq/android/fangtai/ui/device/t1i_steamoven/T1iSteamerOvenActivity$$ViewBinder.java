/*
 * Connects the views of a steam-oven screen's layout to fields and click methods of a
 * T1iSteamerOvenActivity target. bind looks up each view by resource id through the supplied
 * Finder, casts it to the field's type and assigns it; for clickable views it also attaches a
 * listener that calls the matching method on the target. unbind clears every field that bind
 * assigned. bind has to run before the target reads any of these fields, and after unbind the
 * fields are null again.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The type parameter is bounded by T1iSteamerOvenActivity, so this binder also accepts subclasses
 * of it and writes to the fields and calls the methods they inherit.
 */
public class T1iSteamerOvenActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches. Every lookup is required, so a missing id throws
   * partway through, and the fields assigned before that point stay set. The quoted descriptions
   * only feed the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // castView converts the found view to the declared type of mTitleBar; a layout element of an
    // incompatible type fails here rather than later in the target.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.t1i_steamer_oven_titlebar, "field 'mTitleBar'");
    // The description names both the field and the method because one view serves as the
    // mIvPreheat field and as the click source for clickBtnPreheat.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_icon_preheat, "field 'mIvPreheat' and method 'clickBtnPreheat'");
    target.mIvPreheat = finder.castView(view, R.id.t1i_steamer_oven_icon_preheat, "field 'mIvPreheat'");
    // The anonymous listener captures the final target. ButterKnife's debouncing listener ignores
    // clicks that arrive too soon after an accepted one, so a quick double tap on this view calls
    // clickBtnPreheat once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickBtnPreheat();
      }
    });
    // The power image is both a field and a click source; the click calls clickLayoutPower even
    // though the id names an image.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_img_power, "field 'mIvPower' and method 'clickLayoutPower'");
    target.mIvPower = finder.castView(view, R.id.t1i_steamer_oven_img_power, "field 'mIvPower'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickLayoutPower();
      }
    });
    // The following plain lookups attach no listener; the target only reads or updates these
    // views.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_bg_device, "field 'mIvDeviceBg'");
    target.mIvDeviceBg = finder.castView(view, R.id.t1i_steamer_oven_bg_device, "field 'mIvDeviceBg'");
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_recipe_name, "field 'mTvRecipeName'");
    target.mTvRecipeName = finder.castView(view, R.id.t1i_steamer_oven_recipe_name, "field 'mTvRecipeName'");
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_circle_progress, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = finder.castView(view, R.id.t1i_steamer_oven_circle_progress, "field 'mRoundProgressBar'");
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.t1i_steamer_oven_img_rotation, "field 'mRotationImageView'");
    // The whole data layout is clickable and routes to clickDataLayout, so taps on the child text
    // views bound below can reach this handler as well, unless a child consumes them.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.t1i_steamer_oven_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickDataLayout();
      }
    });
    // The top, centre and bottom text views and the booking group below are the children this
    // screen fills with mode, booking and timer data.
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
    // Minutes and seconds, and their unit labels, are four separate views, so the target can
    // update or hide each one on its own.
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
    // The warning icon and description are display-only. The two warning buttons below are the
    // only clickable views in that group.
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    // The start button sits with the warning views and calls clickBtnStart.
    view = finder.findRequiredView(source, R.id.warning_btn_start, "field 'mBtnStart' and method 'clickBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.warning_btn_start, "field 'mBtnStart'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickBtnStart();
      }
    });
    view = finder.findRequiredView(source, R.id.warning_btn_desc, "field 'mBtnDesc' and method 'clickBtnDesc'");
    target.mBtnDesc = finder.castView(view, R.id.warning_btn_desc, "field 'mBtnDesc'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickBtnDesc();
      }
    });
    // The control layout itself has no listener; only the pause and cancel buttons inside it react
    // to clicks.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.t1i_steamer_oven_control_layout, "field 'mLayoutControl'");
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.t1i_steamer_oven_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickBtnPause();
      }
    });
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.t1i_steamer_oven_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickBtnCancel();
      }
    });
    // The field mTvModeLight, the id x1_cooker_steamoven_mode_light and the method clickModeAuto
    // keep their names as written. Renaming any of them means changing this line and the matching
    // member of the target together.
    view = finder.findRequiredView(source, R.id.x1_cooker_steamoven_mode_light, "field 'mTvModeLight' and method 'clickModeAuto'");
    target.mTvModeLight = finder.castView(view, R.id.x1_cooker_steamoven_mode_light, "field 'mTvModeLight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeAuto();
      }
    });
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
    target.mTvModeSteam = finder.castView(view, R.id.t1i_steamer_oven_mode_steam, "field 'mTvModeSteam'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeSteam();
      }
    });
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_mode_oven, "field 'mTvModeOven' and method 'clickModeOven'");
    target.mTvModeOven = finder.castView(view, R.id.t1i_steamer_oven_mode_oven, "field 'mTvModeOven'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeOven();
      }
    });
    // The humidification view calls clickModeCooker, not a method named after humidification, so a
    // change to either name has to be made here too.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_mode_humidification, "field 'mTvModeHumidification' and method 'clickModeCooker'");
    target.mTvModeHumidification = finder.castView(view, R.id.t1i_steamer_oven_mode_humidification, "field 'mTvModeHumidification'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeCooker();
      }
    });
    // The view held in mTvModeOther calls clickModeClean.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_mode_other, "field 'mTvModeOther' and method 'clickModeClean'");
    target.mTvModeOther = finder.castView(view, R.id.t1i_steamer_oven_mode_other, "field 'mTvModeOther'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeClean();
      }
    });
    // The recipe text is both a field and the source for recipesOnClick.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_recipe_text, "field 'mTvTxtRecipe' and method 'recipesOnClick'");
    target.mTvTxtRecipe = finder.castView(view, R.id.t1i_steamer_oven_recipe_text, "field 'mTvTxtRecipe'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.recipesOnClick();
      }
    });
    // The menu text gets a field but no listener.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_menu_text, "field 'mTvTxtMenu'");
    target.mTvTxtMenu = finder.castView(view, R.id.t1i_steamer_oven_menu_text, "field 'mTvTxtMenu'");
    // The recipe-more view calls clickModeRecipe, a different handler from recipesOnClick above.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_recipe_more, "field 'mTvRecipeMore' and method 'clickModeRecipe'");
    target.mTvRecipeMore = finder.castView(view, R.id.t1i_steamer_oven_recipe_more, "field 'mTvRecipeMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeRecipe();
      }
    });
    // The recycler view is only assigned here; its adapter and layout manager are left for the
    // target to set.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.t1i_steamer_oven_recipes_recyclerview, "field 'mRecyclerView'");
    // The dry-mode view gets a listener but no field, so nothing in unbind refers to it. The
    // listener stays on the view after unbind and still calls clickModeDry on the captured target
    // if the view is clicked.
    view = finder.findRequiredView(source, R.id.t1i_steamer_oven_mode_dry, "method 'clickModeDry'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickModeDry();
      }
    });
  }

  /**
   * Sets to null each field that bind assigned so the target stops referring to these views. It
   * removes no click listeners, so the listeners still hold the target through their captured
   * reference. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    // After this point, target code that reads any of these fields without a null check will throw
    // a NullPointerException.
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
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnPause = null;
    target.mBtnCancel = null;
    target.mTvModeLight = null;
    target.mTvModeSteam = null;
    target.mTvModeOven = null;
    target.mTvModeHumidification = null;
    target.mTvModeOther = null;
    target.mTvTxtRecipe = null;
    target.mTvTxtMenu = null;
    target.mTvRecipeMore = null;
    // mRecyclerView is cleared last, matching the order of bind; the order has no effect because
    // each assignment is independent.
    target.mRecyclerView = null;
  }
}
