/*
 * Binds an ImperialOvenActivity to its layout by finding each view by resource id, casting it to
 * the matching field's type and storing it on the activity. Fifteen views also get debounced click
 * listeners that forward to the activity's click methods. One of them, imperial_btn_complete, has
 * only a listener and no field. bind must complete before the activity uses these fields. unbind
 * clears the forty-one fields that bind assigned and leaves the listeners in place.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ImperialOvenActivity$$ViewBinder<T extends ImperialOvenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each setOnClickListener call applies to the view found on the line
    // just above it.
    View view;
    // findRequiredView throws with the quoted text if the id is missing from source, and castView
    // throws if the type is wrong; a failure part way through leaves the fields above it set and
    // those below it unset.
    view = finder.findRequiredView(source, R.id.imperial_oven_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.imperial_oven_titlebar, "field 'mTitleBar'");
    // The light icon is both stored and clickable, and the description names the field and
    // clickIconLight so one error covers both bindings.
    view = finder.findRequiredView(source, R.id.imperial_oven_icon_light, "field 'mIvOvenLight' and method 'clickIconLight'");
    target.mIvOvenLight = finder.castView(view, R.id.imperial_oven_icon_light, "field 'mIvOvenLight'");
    // The listener captures target, which is why the parameter is final; the debouncing base drops
    // a second tap that lands before it re-arms, and p0 is not passed to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconLight();
      }
    });
    // The preheat icon follows the same store-then-listen pattern, forwarding taps to
    // clickIconPreheat.
    view = finder.findRequiredView(source, R.id.imperial_oven_icon_preheat, "field 'mIvOvenPreheat' and method 'clickIconPreheat'");
    target.mIvOvenPreheat = finder.castView(view, R.id.imperial_oven_icon_preheat, "field 'mIvOvenPreheat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconPreheat();
      }
    });
    // The power image forwards taps to clickImgPower; the rest of bind does not depend on it.
    view = finder.findRequiredView(source, R.id.imperial_oven_img_power, "field 'mIvOvenPower' and method 'clickImgPower'");
    target.mIvOvenPower = finder.castView(view, R.id.imperial_oven_img_power, "field 'mIvOvenPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgPower();
      }
    });
    // The views from here to mRotationImageView are only stored, with no listeners, so the
    // activity reaches them solely through these fields.
    view = finder.findRequiredView(source, R.id.imperial_oven_bg_device, "field 'mIvOvenIcon'");
    target.mIvOvenIcon = finder.castView(view, R.id.imperial_oven_bg_device, "field 'mIvOvenIcon'");
    view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
    target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
    view = finder.findRequiredView(source, R.id.imperial_oven_circle_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.imperial_oven_circle_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.imperial_oven_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.imperial_oven_img_rotation, "field 'mRotationImageView'");
    // The whole data layout is clickable through clickDataLayout, while its child texts bound
    // below are plain fields, so taps on those children reach the layout's listener only if the
    // children do not handle clicks themselves.
    view = finder.findRequiredView(source, R.id.imperial_oven_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    target.mLayoutModeData = finder.castView(view, R.id.imperial_oven_layout_data, "field 'mLayoutModeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataLayout();
      }
    });
    // The top text and the booking views from here through mTvBookingDate are stored without
    // listeners.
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
    // The center text, the branch layout and the two temperature texts are stored without
    // listeners.
    view = finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvDataCenter'");
    target.mTvDataCenter = finder.castView(view, R.id.modedata_text_center, "field 'mTvDataCenter'");
    view = finder.findRequiredView(source, R.id.mLayoutBranch, "field 'mLayoutBranch'");
    target.mLayoutBranch = finder.castView(view, R.id.mLayoutBranch, "field 'mLayoutBranch'");
    view = finder.findRequiredView(source, R.id.mTvUptemp, "field 'mTvUptemp'");
    target.mTvUptemp = finder.castView(view, R.id.mTvUptemp, "field 'mTvUptemp'");
    view = finder.findRequiredView(source, R.id.mTvDowntemp, "field 'mTvDowntemp'");
    target.mTvDowntemp = finder.castView(view, R.id.mTvDowntemp, "field 'mTvDowntemp'");
    // The cook time layout and its minute and second value and label texts get four separate
    // fields, so the activity can update each one on its own.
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
    // Among the views bound near the bottom data text, only mTvCompleteAddTime has a listener; it
    // calls clickAddWorktime.
    view = finder.findRequiredView(source, R.id.complete_text_add_time, "field 'mTvCompleteAddTime' and method 'clickAddWorktime'");
    target.mTvCompleteAddTime = finder.castView(view, R.id.complete_text_add_time, "field 'mTvCompleteAddTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddWorktime();
      }
    });
    // The warning icon and description are only stored, while the two warning buttons below are
    // stored and wired to clickBtnStart and clickBtnDesc.
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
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
    // The control layout is stored without a listener, and the cancel and pause buttons inside it
    // each forward to their own method.
    view = finder.findRequiredView(source, R.id.imperial_oven_control_layout, "field 'mLayoutControl'");
    target.mLayoutControl = finder.castView(view, R.id.imperial_oven_control_layout, "field 'mLayoutControl'");
    view = finder.findRequiredView(source, R.id.imperial_oven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.imperial_oven_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_oven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    target.mBtnPause = finder.castView(view, R.id.imperial_oven_btn_pause, "field 'mBtnPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPause();
      }
    });
    // mLayoutComplete is stored here, but the complete button bound at the end of bind is not
    // assigned to any field.
    view = finder.findRequiredView(source, R.id.imperial_complete_layout, "field 'mLayoutComplete'");
    target.mLayoutComplete = finder.castView(view, R.id.imperial_complete_layout, "field 'mLayoutComplete'");
    // The three mode texts each have their own handler, clickModeBake, clickModeFerment and
    // clickModeThaw, rather than sharing one listener.
    view = finder.findRequiredView(source, R.id.imperial_oven_mode_bake, "field 'mTvModeBake' and method 'clickModeBake'");
    target.mTvModeBake = finder.castView(view, R.id.imperial_oven_mode_bake, "field 'mTvModeBake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeBake();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_oven_mode_ferment, "field 'mTvModeFerment' and method 'clickModeFerment'");
    target.mTvModeFerment = finder.castView(view, R.id.imperial_oven_mode_ferment, "field 'mTvModeFerment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeFerment();
      }
    });
    view = finder.findRequiredView(source, R.id.imperial_oven_mode_thaw, "field 'mTvModeThaw' and method 'clickModeThaw'");
    target.mTvModeThaw = finder.castView(view, R.id.imperial_oven_mode_thaw, "field 'mTvModeThaw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeThaw();
      }
    });
    // The recipe text calls recipesOnClick, while the separate more-recipe view below calls
    // clickModeRecipe, so the two taps reach different methods.
    view = finder.findRequiredView(source, R.id.imperial_oven_recipe_text, "field 'mTvOvenRecipe' and method 'recipesOnClick'");
    target.mTvOvenRecipe = finder.castView(view, R.id.imperial_oven_recipe_text, "field 'mTvOvenRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    // The menu text has no listener and is only stored.
    view = finder.findRequiredView(source, R.id.imperial_oven_menu_text, "field 'mTvOvenMenu'");
    target.mTvOvenMenu = finder.castView(view, R.id.imperial_oven_menu_text, "field 'mTvOvenMenu'");
    view = finder.findRequiredView(source, R.id.imperial_oven_recipe_more, "field 'mTvMoreRecipe' and method 'clickModeRecipe'");
    target.mTvMoreRecipe = finder.castView(view, R.id.imperial_oven_recipe_more, "field 'mTvMoreRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeRecipe();
      }
    });
    // The recycler view is only stored; bind attaches no adapter or layout manager to it.
    view = finder.findRequiredView(source, R.id.imperial_oven_recipes_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.imperial_oven_recipes_recyclerview, "field 'mRecyclerView'");
    // This view is looked up only to attach a listener and is kept in no field, so unbind has
    // nothing to clear for it, and a missing id still makes bind throw.
    view = finder.findRequiredView(source, R.id.imperial_btn_complete, "method 'clickComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplete();
      }
    });
  }

  /**
   * Nulls the forty-one fields that bind assigned, in the same order; the complete button never
   * had a field, and none of the listeners are removed.
   */
  @Override
  public void unbind(T target) {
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
    target.mTvCompleteAddTime = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnCancel = null;
    target.mBtnPause = null;
    target.mLayoutComplete = null;
    target.mTvModeBake = null;
    target.mTvModeFerment = null;
    target.mTvModeThaw = null;
    target.mTvOvenRecipe = null;
    target.mTvOvenMenu = null;
    target.mTvMoreRecipe = null;
    target.mRecyclerView = null;
  }
}
