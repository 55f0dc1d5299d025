/*
 * Connects ZKSteamOvenActivity's view fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id through the supplied finder, casts it to the
 * field's declared type and stores it on the target. For clickable views it also installs a
 * debouncing listener that forwards to a no-argument method on the target. unbind later sets every
 * field assigned by bind back to null. bind needs the layout to be present in source, and unbind
 * is meant to follow it.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * The type bound T lets this binder serve ZKSteamOvenActivity and its subclasses. Every field and
 * method it touches must be reachable from this package, because the assignments and calls are
 * made directly on target rather than by reflection.
 */
public class ZKSteamOvenActivity$$ViewBinder<T extends ZKSteamOvenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved one at a time in a fixed order. findRequiredView throws when an id is
   * absent, and castView throws when the view is not of the field's type. A layout that drops or
   * retypes any of these ids therefore stops the binding at that lookup: earlier fields stay set
   * and later ones stay unassigned. target is final so the anonymous listeners can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup, before the next findRequiredView overwrites view.
    View view;
    // The third argument is only text for the failure message and does not affect which view is
    // found.
    view = finder.findRequiredView(source, R.id.zksteamoven_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.zksteamoven_titlebar, "field 'mTitleBar'");
    // This description names both a field and a handler, because the same view is stored and also
    // acts as a click source.
    view = finder.findRequiredView(source, R.id.zksteamoven_icon_preheat, "field 'mIvPreheat' and method 'clickImagePreheat'");
    target.mIvPreheat = finder.castView(view, R.id.zksteamoven_icon_preheat, "field 'mIvPreheat'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores clicks on every debounced view until the main thread runs the task it posts to
    // re-enable them. Two fast taps, for example preheat and then power, produce only the first
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored. The handler takes no arguments, so it must read anything
        // it needs from the target's own fields.
        target.clickImagePreheat();
      }
    });
    // The field is named for an image while the handler is named for a layout; both are wired to
    // the same view, R.id.zksteamoven_img_power.
    view = finder.findRequiredView(source, R.id.zksteamoven_img_power, "field 'mIvPower' and method 'clickLayoutPower'");
    target.mIvPower = finder.castView(view, R.id.zksteamoven_img_power, "field 'mIvPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutPower();
      }
    });
    // From here, fields without a handler follow the plain lookup-then-cast pattern and get no
    // listener.
    view = finder.findRequiredView(source, R.id.zksteamoven_bg_device, "field 'mIvDeviceBg'");
    target.mIvDeviceBg = finder.castView(view, R.id.zksteamoven_bg_device, "field 'mIvDeviceBg'");
    view = finder.findRequiredView(source, R.id.zksteamoven_work_mode_top, "field 'mTvWorkModeTop'");
    target.mTvWorkModeTop = finder.castView(view, R.id.zksteamoven_work_mode_top, "field 'mTvWorkModeTop'");
    view = finder.findRequiredView(source, R.id.zksteamoven_work_mode_bottom, "field 'mTvWorkModeBottom'");
    target.mTvWorkModeBottom = finder.castView(view, R.id.zksteamoven_work_mode_bottom, "field 'mTvWorkModeBottom'");
    // Most fields from here on come in Top and Bottom pairs. Each half of a pair has its own
    // distinct id, so the two halves never share a view, and a layout must supply both.
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = finder.findRequiredView(source, R.id.rlayout_cook_top, "field 'mRlayoutCookTop'");
    target.mRlayoutCookTop = finder.castView(view, R.id.rlayout_cook_top, "field 'mRlayoutCookTop'");
    view = finder.findRequiredView(source, R.id.rlayout_cook_bottom, "field 'mRlayoutCookBottom'");
    target.mRlayoutCookBottom = finder.castView(view, R.id.rlayout_cook_bottom, "field 'mRlayoutCookBottom'");
    // Progress and rotation views are cast to whatever custom types the fields declare. A layout
    // that uses a different view class at these ids fails here during bind, not later when the
    // field is used.
    view = finder.findRequiredView(source, R.id.zksteamoven_circle_progress_top, "field 'mRoundProgressBarTop'");
    target.mRoundProgressBarTop = finder.castView(view, R.id.zksteamoven_circle_progress_top, "field 'mRoundProgressBarTop'");
    view = finder.findRequiredView(source, R.id.zksteamoven_circle_progress_bottom, "field 'mRoundProgressBarBottom'");
    target.mRoundProgressBarBottom = finder.castView(view, R.id.zksteamoven_circle_progress_bottom, "field 'mRoundProgressBarBottom'");
    view = finder.findRequiredView(source, R.id.zksteamoven_img_rotation_top, "field 'mRotationImageViewTop'");
    target.mRotationImageViewTop = finder.castView(view, R.id.zksteamoven_img_rotation_top, "field 'mRotationImageViewTop'");
    view = finder.findRequiredView(source, R.id.zksteamoven_img_rotation_bottom, "field 'mRotationImageViewBottom'");
    target.mRotationImageViewBottom = finder.castView(view, R.id.zksteamoven_img_rotation_bottom, "field 'mRotationImageViewBottom'");
    // The mode-data, booking, booking-date and center-text groups each bind a container and the
    // text views inside it as separate fields. Hiding a container does not need the child fields,
    // but all of them must exist in the layout.
    view = finder.findRequiredView(source, R.id.zksteamoven_layout_data_top, "field 'mLayoutModeDataTop'");
    target.mLayoutModeDataTop = finder.castView(view, R.id.zksteamoven_layout_data_top, "field 'mLayoutModeDataTop'");
    view = finder.findRequiredView(source, R.id.zksteamoven_layout_data_bottom, "field 'mLayoutModeDataBottom'");
    target.mLayoutModeDataBottom = finder.castView(view, R.id.zksteamoven_layout_data_bottom, "field 'mLayoutModeDataBottom'");
    view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvModeDataTop'");
    target.mTvModeDataTop = finder.castView(view, R.id.modedata_text_top, "field 'mTvModeDataTop'");
    view = finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'mTvModeDataBottom'");
    target.mTvModeDataBottom = finder.castView(view, R.id.modedata_text_bottom, "field 'mTvModeDataBottom'");
    // The booking ids start with modedata_ while their text children start with booking_; each
    // field takes exactly the id shown, whatever its prefix.
    view = finder.findRequiredView(source, R.id.modedata_booking_top, "field 'mLayoutBookingTop'");
    target.mLayoutBookingTop = finder.castView(view, R.id.modedata_booking_top, "field 'mLayoutBookingTop'");
    view = finder.findRequiredView(source, R.id.modedata_booking_bottom, "field 'mLayoutBookingBottom'");
    target.mLayoutBookingBottom = finder.castView(view, R.id.modedata_booking_bottom, "field 'mLayoutBookingBottom'");
    view = finder.findRequiredView(source, R.id.booking_text_temperature_top, "field 'mTvBookingTemperatureTop'");
    target.mTvBookingTemperatureTop = finder.castView(view, R.id.booking_text_temperature_top, "field 'mTvBookingTemperatureTop'");
    view = finder.findRequiredView(source, R.id.booking_text_temperature_bottom, "field 'mTvBookingTemperatureBottom'");
    target.mTvBookingTemperatureBottom = finder.castView(view, R.id.booking_text_temperature_bottom, "field 'mTvBookingTemperatureBottom'");
    view = finder.findRequiredView(source, R.id.booking_text_mode_top, "field 'mTvBookingModeTop'");
    target.mTvBookingModeTop = finder.castView(view, R.id.booking_text_mode_top, "field 'mTvBookingModeTop'");
    view = finder.findRequiredView(source, R.id.booking_text_mode_bottom, "field 'mTvBookingModeBottom'");
    target.mTvBookingModeBottom = finder.castView(view, R.id.booking_text_mode_bottom, "field 'mTvBookingModeBottom'");
    view = finder.findRequiredView(source, R.id.booking_date_layout_top, "field 'mLayoutBookingDateTop'");
    target.mLayoutBookingDateTop = finder.castView(view, R.id.booking_date_layout_top, "field 'mLayoutBookingDateTop'");
    view = finder.findRequiredView(source, R.id.booking_date_layout_bottom, "field 'mLayoutBookingDateBottom'");
    target.mLayoutBookingDateBottom = finder.castView(view, R.id.booking_date_layout_bottom, "field 'mLayoutBookingDateBottom'");
    view = finder.findRequiredView(source, R.id.booking_text_date_top, "field 'mTvBookingDateTop'");
    target.mTvBookingDateTop = finder.castView(view, R.id.booking_text_date_top, "field 'mTvBookingDateTop'");
    view = finder.findRequiredView(source, R.id.booking_text_date_bottom, "field 'mTvBookingDateBottom'");
    target.mTvBookingDateBottom = finder.castView(view, R.id.booking_text_date_bottom, "field 'mTvBookingDateBottom'");
    view = finder.findRequiredView(source, R.id.modedata_text_center_top, "field 'mTvDataCenterTop'");
    target.mTvDataCenterTop = finder.castView(view, R.id.modedata_text_center_top, "field 'mTvDataCenterTop'");
    view = finder.findRequiredView(source, R.id.modedata_text_center_bottom, "field 'mTvDataCenterBottom'");
    target.mTvDataCenterBottom = finder.castView(view, R.id.modedata_text_center_bottom, "field 'mTvDataCenterBottom'");
    view = finder.findRequiredView(source, R.id.modedata_text_layout_top, "field 'mLayoutDataCenterTop'");
    target.mLayoutDataCenterTop = finder.castView(view, R.id.modedata_text_layout_top, "field 'mLayoutDataCenterTop'");
    view = finder.findRequiredView(source, R.id.modedata_text_layout_bottom, "field 'mLayoutDataCenterBottom'");
    target.mLayoutDataCenterBottom = finder.castView(view, R.id.modedata_text_layout_bottom, "field 'mLayoutDataCenterBottom'");
    // Minute and second values and their name labels are four separate fields per half, eight in
    // all. Each one is looked up on its own, so a layout that merges them into one view fails
    // here.
    view = finder.findRequiredView(source, R.id.tv_minute_top, "field 'mTvMinuteTop'");
    target.mTvMinuteTop = finder.castView(view, R.id.tv_minute_top, "field 'mTvMinuteTop'");
    view = finder.findRequiredView(source, R.id.tv_minute_bottom, "field 'mTvMinuteBottom'");
    target.mTvMinuteBottom = finder.castView(view, R.id.tv_minute_bottom, "field 'mTvMinuteBottom'");
    view = finder.findRequiredView(source, R.id.tv_minute_name_top, "field 'mTvMinuteNameTop'");
    target.mTvMinuteNameTop = finder.castView(view, R.id.tv_minute_name_top, "field 'mTvMinuteNameTop'");
    view = finder.findRequiredView(source, R.id.tv_minute_name_bottom, "field 'mTvMinuteNameBottom'");
    target.mTvMinuteNameBottom = finder.castView(view, R.id.tv_minute_name_bottom, "field 'mTvMinuteNameBottom'");
    view = finder.findRequiredView(source, R.id.tv_second_top, "field 'mTvSecondTop'");
    target.mTvSecondTop = finder.castView(view, R.id.tv_second_top, "field 'mTvSecondTop'");
    view = finder.findRequiredView(source, R.id.tv_second_bottom, "field 'mTvSecondBottom'");
    target.mTvSecondBottom = finder.castView(view, R.id.tv_second_bottom, "field 'mTvSecondBottom'");
    view = finder.findRequiredView(source, R.id.tv_second_name_top, "field 'mTvSecondNameTop'");
    target.mTvSecondNameTop = finder.castView(view, R.id.tv_second_name_top, "field 'mTvSecondNameTop'");
    view = finder.findRequiredView(source, R.id.tv_second_name_bottom, "field 'mTvSecondNameBottom'");
    target.mTvSecondNameBottom = finder.castView(view, R.id.tv_second_name_bottom, "field 'mTvSecondNameBottom'");
    // The Little variants are distinct views with their own ids, not alternate styles of the
    // state-data text above.
    view = finder.findRequiredView(source, R.id.statedata_text_top, "field 'mTvStateDataTop'");
    target.mTvStateDataTop = finder.castView(view, R.id.statedata_text_top, "field 'mTvStateDataTop'");
    view = finder.findRequiredView(source, R.id.statedata_text_bottom, "field 'mTvStateDataBottom'");
    target.mTvStateDataBottom = finder.castView(view, R.id.statedata_text_bottom, "field 'mTvStateDataBottom'");
    view = finder.findRequiredView(source, R.id.statedata_text_top_little, "field 'mTvStateDataTopLittle'");
    target.mTvStateDataTopLittle = finder.castView(view, R.id.statedata_text_top_little, "field 'mTvStateDataTopLittle'");
    view = finder.findRequiredView(source, R.id.statedata_text_bottom_little, "field 'mTvStateDataBottomLittle'");
    target.mTvStateDataBottomLittle = finder.castView(view, R.id.statedata_text_bottom_little, "field 'mTvStateDataBottomLittle'");
    // In the warning group, only mBtnStart and mBtnDesc get listeners; the icon, description and
    // tips views are stored for display only. mTvWarningTips is bound to R.id.descaling_tips.
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    view = finder.findRequiredView(source, R.id.descaling_tips, "field 'mTvWarningTips'");
    target.mTvWarningTips = finder.castView(view, R.id.descaling_tips, "field 'mTvWarningTips'");
    // The start and desc buttons share the same global debounce as the other listeners, so a tap
    // on one shortly after a mode tap is dropped.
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
    view = finder.findRequiredView(source, R.id.zksteamoven_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.zksteamoven_control_layout, "field 'mLayoutControl'");
    // Pause and cancel sit with mLayoutControl and each forward to their own handler. Neither
    // handler receives any state from this binder.
    view = finder.findRequiredView(source, R.id.zksteamoven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.zksteamoven_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.zksteamoven_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_finish_layout, "field 'mLayoutFinish'");
    target.mLayoutFinish = finder.castView(view, R.id.zksteamoven_finish_layout, "field 'mLayoutFinish'");
    // mBtnDry is both stored and clickable, while the finish button bound at the end is only
    // clickable.
    view = finder.findRequiredView(source, R.id.zksteamoven_btn_dry, "field 'mBtnDry' and method 'clickBtnDry'");
    target.mBtnDry = finder.castView(view, R.id.zksteamoven_btn_dry, "field 'mBtnDry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnDry();
      }
    });
    // Field names and handler names differ here: mTvModeLight calls clickModeAuto, mTvModeOven
    // calls clickModeMicro, and mTvModeFunction calls clickModeGroup. Renaming either side means
    // keeping this pairing in step.
    view = finder.findRequiredView(source, R.id.zksteamoven_mode_light, "field 'mTvModeLight' and method 'clickModeAuto'");
    target.mTvModeLight = finder.castView(view, R.id.zksteamoven_mode_light, "field 'mTvModeLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeAuto();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
    target.mTvModeSteam = finder.castView(view, R.id.zksteamoven_mode_steam, "field 'mTvModeSteam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeSteam();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_mode_oven, "field 'mTvModeOven' and method 'clickModeMicro'");
    target.mTvModeOven = finder.castView(view, R.id.zksteamoven_mode_oven, "field 'mTvModeOven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeMicro();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_mode_function, "field 'mTvModeFunction' and method 'clickModeGroup'");
    target.mTvModeFunction = finder.castView(view, R.id.zksteamoven_mode_function, "field 'mTvModeFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeGroup();
      }
    });
    // mTvTxtRecipe forwards to recipesOnClick, while mTvTxtMenu just after it is stored with no
    // listener.
    view = finder.findRequiredView(source, R.id.zksteamoven_recipe_text, "field 'mTvTxtRecipe' and method 'recipesOnClick'");
    target.mTvTxtRecipe = finder.castView(view, R.id.zksteamoven_recipe_text, "field 'mTvTxtRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zksteamoven_menu_text, "field 'mTvTxtMenu'");
    target.mTvTxtMenu = finder.castView(view, R.id.zksteamoven_menu_text, "field 'mTvTxtMenu'");
    // mTvRecipeMore calls clickModeRecipe, which is a different handler from recipesOnClick above,
    // even though both views concern recipes.
    view = finder.findRequiredView(source, R.id.zksteamoven_recipe_more, "field 'mTvRecipeMore' and method 'clickModeRecipe'");
    target.mTvRecipeMore = finder.castView(view, R.id.zksteamoven_recipe_more, "field 'mTvRecipeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // Only the reference is stored; this binder sets no adapter or layout manager on the list.
    view = finder.findRequiredView(source, R.id.zksteamoven_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.zksteamoven_recipes_recyclerview, "field 'mRecyclerView'");
    // The finish button is looked up only to attach a listener and is kept in no field, so unbind
    // has nothing to clear for it. It is still required, so a layout without this id fails here.
    view = finder.findRequiredView(source, R.id.zksteamoven_btn_finish, "method 'clickBtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnFinish();
      }
    });
  }

  /**
   * Sets each field assigned in bind to null, in the same order, so the activity no longer holds
   * the views after teardown. It does not detach the click listeners; those stay on the views and
   * still reference target through the anonymous classes. Because it only writes nulls, calling it
   * on an unbound target does nothing harmful.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvPreheat = null;
    target.mIvPower = null;
    target.mIvDeviceBg = null;
    target.mTvWorkModeTop = null;
    target.mTvWorkModeBottom = null;
    target.mRlayoutCook = null;
    target.mRlayoutCookTop = null;
    target.mRlayoutCookBottom = null;
    target.mRoundProgressBarTop = null;
    target.mRoundProgressBarBottom = null;
    target.mRotationImageViewTop = null;
    target.mRotationImageViewBottom = null;
    target.mLayoutModeDataTop = null;
    target.mLayoutModeDataBottom = null;
    target.mTvModeDataTop = null;
    target.mTvModeDataBottom = null;
    target.mLayoutBookingTop = null;
    target.mLayoutBookingBottom = null;
    target.mTvBookingTemperatureTop = null;
    target.mTvBookingTemperatureBottom = null;
    target.mTvBookingModeTop = null;
    target.mTvBookingModeBottom = null;
    target.mLayoutBookingDateTop = null;
    target.mLayoutBookingDateBottom = null;
    target.mTvBookingDateTop = null;
    target.mTvBookingDateBottom = null;
    target.mTvDataCenterTop = null;
    target.mTvDataCenterBottom = null;
    target.mLayoutDataCenterTop = null;
    target.mLayoutDataCenterBottom = null;
    target.mTvMinuteTop = null;
    target.mTvMinuteBottom = null;
    target.mTvMinuteNameTop = null;
    target.mTvMinuteNameBottom = null;
    target.mTvSecondTop = null;
    target.mTvSecondBottom = null;
    target.mTvSecondNameTop = null;
    target.mTvSecondNameBottom = null;
    target.mTvStateDataTop = null;
    target.mTvStateDataBottom = null;
    target.mTvStateDataTopLittle = null;
    target.mTvStateDataBottomLittle = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mTvWarningTips = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnPause = null;
    target.mBtnCancel = null;
    target.mLayoutFinish = null;
    target.mBtnDry = null;
    target.mTvModeLight = null;
    target.mTvModeSteam = null;
    target.mTvModeOven = null;
    target.mTvModeFunction = null;
    target.mTvTxtRecipe = null;
    target.mTvTxtMenu = null;
    target.mTvRecipeMore = null;
    // Any field added to bind needs a matching line here. Without it, that view stays referenced
    // by the target after unbind.
    target.mRecyclerView = null;
  }
}
