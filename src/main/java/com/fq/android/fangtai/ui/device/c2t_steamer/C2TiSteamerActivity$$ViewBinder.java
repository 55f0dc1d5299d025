/*
 * Binds each view field of the steamer activity by looking up its resource ID in the given source,
 * casting it to the field's declared type and storing it on the target. Tappable views also get a
 * click listener that calls one of the activity's handler methods. bind walks the lookups in a
 * fixed sequence and reuses one local view variable for all of them. unbind later sets the same
 * fields back to null so the activity stops holding references to the views. The text passed with
 * each lookup names the field, and the method where there is one, for ButterKnife's error message
 * when a required view is missing or has the wrong type.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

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
 * Generic over T so the same binder also serves subclasses of the activity. Because it assigns the
 * fields directly, the bound fields and click methods must be visible from this package and must
 * not be private.
 */
public class C2TiSteamerActivity$$ViewBinder<T extends C2TiSteamerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides where views are searched, and source is the object it searches. target is
     * declared final so the anonymous listeners below can call its methods when a click arrives. A
     * missing required ID throws before any later field is assigned, so one absent view fails the
     * whole bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.c2steamer_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.c2steamer_titlebar, "field 'mTitleBar'");
        // The description names both the field and the method because this view is also a click
        // target. The listener is attached to the same view object that is cast into mIvLight.
        view = finder.findRequiredView(source, R.id.c2steamer_icon_light, "field 'mIvLight' and method 'clickIconLight'");
        target.mIvLight = finder.castView(view, R.id.c2steamer_icon_light, "field 'mIvLight'");
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a fast double tap on the light icon reaches clickIconLight once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickIconLight();
          }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_icon_cistern, "field 'mIvCistern' and method 'clickIconCistern'");
        target.mIvCistern = finder.castView(view, R.id.c2steamer_icon_cistern, "field 'mIvCistern'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickIconCistern();
          }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_img_power, "field 'mIvPower' and method 'clickImgPower'");
        target.mIvPower = finder.castView(view, R.id.c2steamer_img_power, "field 'mIvPower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickImgPower();
          }
        });
        // The device background, cooking container, progress ring and rotating image are
        // display-only, so they get no click listener here.
        view = finder.findRequiredView(source, R.id.c2steamer_bg_device, "field 'mIvDeviceBg'");
        target.mIvDeviceBg = finder.castView(view, R.id.c2steamer_bg_device, "field 'mIvDeviceBg'");
        view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
        target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
        view = finder.findRequiredView(source, R.id.c2steamer_circle_progress, "field 'mRoundProgressBar'");
        target.mRoundProgressBar = finder.castView(view, R.id.c2steamer_circle_progress, "field 'mRoundProgressBar'");
        view = finder.findRequiredView(source, R.id.c2steamer_img_rotation, "field 'mRotationImageView'");
        target.mRotationImageView = finder.castView(view, R.id.c2steamer_img_rotation, "field 'mRotationImageView'");
        // The whole mode data panel is a click target routed to clickSettingLayout. The text and
        // layout children bound after it get no listeners of their own.
        view = finder.findRequiredView(source, R.id.c2steamer_layout_data, "field 'mLayoutModeData' and method 'clickSettingLayout'");
        target.mLayoutModeData = finder.castView(view, R.id.c2steamer_layout_data, "field 'mLayoutModeData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickSettingLayout();
          }
        });
        // These views fill the mode data panel: top text, booking row and date, center text, the
        // two value-and-label pairs for remaining time, and the bottom text. The activity only
        // switches their visibility and text.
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
        // The warning icon, description and the two buttons bound next make up the warning area.
        // Only the two buttons get listeners.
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
        view = finder.findRequiredView(source, R.id.c2steamer_control_layout, "field 'mLayoutControl'");
        target.mLayoutControl = finder.castView(view, R.id.c2steamer_control_layout, "field 'mLayoutControl'");
        view = finder.findRequiredView(source, R.id.c2steamer_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
        target.mBtnCancel = finder.castView(view, R.id.c2steamer_btn_cancel, "field 'mBtnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickBtnCancel();
          }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
        target.mBtnPause = finder.castView(view, R.id.c2steamer_btn_pause, "field 'mBtnPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickBtnPause();
          }
        });
        // Although it is a TextView, the steam mode entry is wired as a button to clickModeSteam.
        view = finder.findRequiredView(source, R.id.c2steamer_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
        target.mTvModeSteam = finder.castView(view, R.id.c2steamer_mode_steam, "field 'mTvModeSteam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickModeSteam();
          }
        });
        // The recipe and menu tab texts each get a listener. The adapter switching they trigger
        // happens in the activity.
        view = finder.findRequiredView(source, R.id.c2steamer_recipe_text, "field 'mTvRecipe' and method 'recipesOnClick'");
        target.mTvRecipe = finder.castView(view, R.id.c2steamer_recipe_text, "field 'mTvRecipe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.recipesOnClick();
          }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_menu_text, "field 'mTvMenu' and method 'menuOnClick'");
        target.mTvMenu = finder.castView(view, R.id.c2steamer_menu_text, "field 'mTvMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.menuOnClick();
          }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_recipe_more, "field 'mTvMore' and method 'clickModeRecipe'");
        target.mTvMore = finder.castView(view, R.id.c2steamer_recipe_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickModeRecipe();
          }
        });
        // The recycler view is looked up last and gets no listener. Its layout manager, decoration
        // and adapter are set by the activity after binding.
        view = finder.findRequiredView(source, R.id.c2steamer_recipes_recyclerview, "field 'mRecipeRecyclerView'");
        target.mRecipeRecyclerView = finder.castView(view, R.id.c2steamer_recipes_recyclerview, "field 'mRecipeRecyclerView'");
      }

  /**
   * Nulls all 34 fields that bind assigned, in the same order. The click listeners set in bind are
   * not removed here.
   */
  @Override public void unbind(T target) {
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
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mBtnStart = null;
    target.mBtnDesc = null;
    target.mLayoutControl = null;
    target.mBtnCancel = null;
    target.mBtnPause = null;
    target.mTvModeSteam = null;
    target.mTvRecipe = null;
    target.mTvMenu = null;
    target.mTvMore = null;
    target.mRecipeRecyclerView = null;
  }
}
