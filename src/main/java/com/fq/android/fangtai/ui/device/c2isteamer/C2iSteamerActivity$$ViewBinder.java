/*
 * Binds the steamer control screen to a C2iSteamerActivity. bind looks up thirty-four views by id
 * in source, casts each to the type of its field and stores it. Twelve of them also get a
 * debouncing click listener that calls one handler method on the activity. The lookups run in
 * order, so a missing id or wrong view class throws at that point, with earlier fields already
 * assigned. unbind nulls every field bind set, in the same order, and leaves the listeners on
 * their views.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * Works for C2iSteamerActivity and its subclasses; each bound field and handler method is reached
 * directly, so it must be accessible from this package.
 */
public class C2iSteamerActivity$$ViewBinder<T extends C2iSteamerActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target is final so each of the twelve anonymous listeners can capture it and call its
     * handler.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before the
        // next lookup overwrites view.
        View view;
        // findRequiredView throws with the quoted description if the id is absent, and castView
        // throws if the view's class does not match the field. A layout change therefore fails
        // here at bind time, not later as a null field.
        view = finder.findRequiredView(source, R.id.c2steamer_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.c2steamer_titlebar, "field 'mTitleBar'");
        // The light icon is both stored and clickable, so the description names the field and the
        // method for the error message.
        view = finder.findRequiredView(source, R.id.c2steamer_icon_light, "field 'mIvLight' and method 'clickIconLight'");
        target.mIvLight = finder.castView(view, R.id.c2steamer_icon_light, "field 'mIvLight'");
        // A second tap that arrives before the debouncing listener re-enables clicks is ignored,
        // so a double tap calls clickIconLight only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIconLight();
            }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_icon_cistern, "field 'mIvCistern' and method 'clickIconCistern'");
        target.mIvCistern = finder.castView(view, R.id.c2steamer_icon_cistern, "field 'mIvCistern'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIconCistern();
            }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_img_power, "field 'mIvPower' and method 'clickImgPower'");
        target.mIvPower = finder.castView(view, R.id.c2steamer_img_power, "field 'mIvPower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickImgPower();
            }
        });
        // mIvDeviceBg through mRotationImageView are stored with no listener.
        view = finder.findRequiredView(source, R.id.c2steamer_bg_device, "field 'mIvDeviceBg'");
        target.mIvDeviceBg = finder.castView(view, R.id.c2steamer_bg_device, "field 'mIvDeviceBg'");
        view = finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
        target.mRlayoutCook = finder.castView(view, R.id.rlayout_cook, "field 'mRlayoutCook'");
        // The cast goes to whatever class mRoundProgressBar is declared as in the activity, so the
        // view in the layout must be compatible with that class.
        view = finder.findRequiredView(source, R.id.c2steamer_circle_progress, "field 'mRoundProgressBar'");
        target.mRoundProgressBar = finder.castView(view, R.id.c2steamer_circle_progress, "field 'mRoundProgressBar'");
        view = finder.findRequiredView(source, R.id.c2steamer_img_rotation, "field 'mRotationImageView'");
        target.mRotationImageView = finder.castView(view, R.id.c2steamer_img_rotation, "field 'mRotationImageView'");
        // The whole mode-data layout, not one text inside it, is the touch target for
        // clickSettingLayout.
        view = finder.findRequiredView(source, R.id.c2steamer_layout_data, "field 'mLayoutModeData' and method 'clickSettingLayout'");
        target.mLayoutModeData = finder.castView(view, R.id.c2steamer_layout_data, "field 'mLayoutModeData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettingLayout();
            }
        });
        // The texts and sub-layouts from here to mTvBottomData get no listeners; they are only
        // stored for the activity to use.
        view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvTopData'");
        target.mTvTopData = finder.castView(view, R.id.modedata_text_top, "field 'mTvTopData'");
        view = finder.findRequiredView(source, R.id.modedata_top_booking, "field 'mLayoutBooking'");
        target.mLayoutBooking = finder.castView(view, R.id.modedata_top_booking, "field 'mLayoutBooking'");
        view = finder.findRequiredView(source, R.id.booking_text_mode, "field 'mTvBookingMode'");
        target.mTvBookingMode = finder.castView(view, R.id.booking_text_mode, "field 'mTvBookingMode'");
        view = finder.findRequiredView(source, R.id.booking_text_time, "field 'mTvBookingTime'");
        target.mTvBookingTime = finder.castView(view, R.id.booking_text_time, "field 'mTvBookingTime'");
        // The booking date has a layout field as well as a text field, so the activity can reach
        // the container and the text separately.
        view = finder.findRequiredView(source, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
        target.mLayoutBookingDate = finder.castView(view, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
        view = finder.findRequiredView(source, R.id.booking_text_date, "field 'mTvBookingDate'");
        target.mTvBookingDate = finder.castView(view, R.id.booking_text_date, "field 'mTvBookingDate'");
        view = finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvCenterData'");
        target.mTvCenterData = finder.castView(view, R.id.modedata_text_center, "field 'mTvCenterData'");
        view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
        target.mLayoutCookTime = finder.castView(view, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
        // Minute and second values and their unit labels are four separate fields.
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
        // The warning icon and description are stored only; the two buttons after them are the
        // clickable parts of this group.
        view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
        target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
        view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
        target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
        // Start and description buttons each have their own handler, clickBtnStart and
        // clickBtnDesc.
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
        // mLayoutControl gets no listener; only the cancel and pause buttons bound after it
        // respond to taps.
        view = finder.findRequiredView(source, R.id.c2steamer_control_layout, "field 'mLayoutControl'");
        target.mLayoutControl = finder.castView(view, R.id.c2steamer_control_layout, "field 'mLayoutControl'");
        view = finder.findRequiredView(source, R.id.c2steamer_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
        target.mBtnCancel = finder.castView(view, R.id.c2steamer_btn_cancel, "field 'mBtnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnCancel();
            }
        });
        // Pause uses its own handler, separate from cancel, with the same debouncing.
        view = finder.findRequiredView(source, R.id.c2steamer_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
        target.mBtnPause = finder.castView(view, R.id.c2steamer_btn_pause, "field 'mBtnPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnPause();
            }
        });
        // The steam mode text is clickable and calls clickModeSteam.
        view = finder.findRequiredView(source, R.id.c2steamer_mode_steam, "field 'mTvModeSteam' and method 'clickModeSteam'");
        target.mTvModeSteam = finder.castView(view, R.id.c2steamer_mode_steam, "field 'mTvModeSteam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickModeSteam();
            }
        });
        // The recipe and menu texts call recipesOnClick and menuOnClick, which break the
        // click-prefix naming of the handlers above; search for these names when tracing them.
        view = finder.findRequiredView(source, R.id.c2steamer_recipe_text, "field 'mTvRecipe' and method 'recipesOnClick'");
        target.mTvRecipe = finder.castView(view, R.id.c2steamer_recipe_text, "field 'mTvRecipe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recipesOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.c2steamer_menu_text, "field 'mTvMenu' and method 'menuOnClick'");
        target.mTvMenu = finder.castView(view, R.id.c2steamer_menu_text, "field 'mTvMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuOnClick();
            }
        });
        // mTvMore calls clickModeRecipe, not recipesOnClick, so the two recipe entries lead to
        // different handlers.
        view = finder.findRequiredView(source, R.id.c2steamer_recipe_more, "field 'mTvMore' and method 'clickModeRecipe'");
        target.mTvMore = finder.castView(view, R.id.c2steamer_recipe_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickModeRecipe();
            }
        });
        // Last lookup; once it returns, every field listed in unbind has been assigned.
        view = finder.findRequiredView(source, R.id.c2steamer_recipes_recyclerview, "field 'mRecipeRecyclerView'");
        target.mRecipeRecyclerView = finder.castView(view, R.id.c2steamer_recipes_recyclerview, "field 'mRecipeRecyclerView'");
    }

    /**
     * Nulls each field bind assigned, in the same order. The twelve listeners are not removed and
     * still hold target.
     */
    @Override
    public void unbind(T target) {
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
        // After unbind, reading any bound field gives null until bind runs again.
        target.mRecipeRecyclerView = null;
    }

}
