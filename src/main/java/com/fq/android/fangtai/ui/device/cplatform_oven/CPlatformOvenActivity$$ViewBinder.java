/*
 * Connects the widgets of the oven control screen to fields of the activity and routes taps on 13
 * of them to its handler methods. bind asks the ButterKnife Finder to look up each resource id
 * inside source, casts the result to the field's declared type, and stores it on target. Where a
 * handler is named, it also attaches a DebouncingOnClickListener that calls that method on the
 * same target. unbind clears the same 44 fields that bind sets. bind has to run after the layout
 * is inflated and before any of these fields are read.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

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
 * The binder keeps no state of its own, and every view reference is written onto target. The bound
 * T can be CPlatformOvenActivity or any subclass of it, and all of them reuse the same bindings.
 */
public class CPlatformOvenActivity$$ViewBinder<T extends CPlatformOvenActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each entry follows the same steps: find the view by id, cast it, assign it, and optionally
     * attach a listener. If a lookup or cast throws, binding stops there, so fields from earlier
     * entries are already set and later ones stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    	View mTitleBar;
    	// findRequiredView throws when the id is not in the hierarchy under source. The quoted
    	// description goes into that error message, so it names the field that failed.
    	mTitleBar = (View) finder.findRequiredView(source, R.id.cplatform_oven_titlebar, "field 'mTitleBar'");
        // castView throws if the widget in the layout is not a TitleBar. The field type and the
        // layout element must change together.
        target.mTitleBar = (TitleBar) finder.castView(mTitleBar, R.id.cplatform_oven_titlebar, "field 'mTitleBar'");
        
    	View mIvOvenLight;
    	// The description names both the field and clickIconLight, so a missing view is reported
    	// against both of them.
    	mIvOvenLight = (View) finder.findRequiredView(source, R.id.cplatform_oven_icon_light, "field 'mIvOvenLight' and method 'clickIconLight'");
        // Despite its name, this field is cast to TextView. The layout must declare a TextView, or
        // a subclass of one, at this id.
        target. mIvOvenLight = (TextView) finder.castView(mIvOvenLight, R.id.cplatform_oven_icon_light, "field 'mIvOvenLight'");
        // The anonymous listener captures the final target. A debounced click therefore calls
        // clickIconLight on the activity that was bound, and a rapid second tap is swallowed
        // instead of calling it twice.
        mIvOvenLight.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickIconLight();
          }
        });
        
        View mIvOvenPreheat;
        // The same pattern as the light icon, but here an ImageView is routed to clickIconPreheat.
        mIvOvenPreheat = (View) finder.findRequiredView(source, R.id.cplatform_oven_icon_preheat, "field 'mIvOvenPreheat' and method 'clickIconPreheat'");
        target.mIvOvenPreheat = (ImageView) finder.castView(mIvOvenPreheat, R.id.cplatform_oven_icon_preheat, "field 'mIvOvenPreheat'");
        mIvOvenPreheat.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickIconPreheat();
          }
        });
        
        View mIvOvenPower;
        // The power image routes taps to clickImgPower through its own debounced listener.
        mIvOvenPower = (View) finder.findRequiredView(source, R.id.cplatform_oven_img_power, "field 'mIvOvenPower' and method 'clickImgPower'");
        target.mIvOvenPower = (ImageView) finder.castView(mIvOvenPower, R.id.cplatform_oven_img_power, "field 'mIvOvenPower'");
        mIvOvenPower.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickImgPower();
          }
        });
        
        View mIvOvenIcon;
        // This entry is display only, and no listener is attached to it here.
        mIvOvenIcon = (View) finder.findRequiredView(source, R.id.cplatform_oven_bg_device, "field 'mIvOvenIcon'");
        target. mIvOvenIcon = (ImageView) finder.castView(mIvOvenIcon, R.id.cplatform_oven_bg_device, "field 'mIvOvenIcon'");

        View mNoNect;
        // This field is only assigned here, with no click handling set up by this binder.
        mNoNect = (View) finder.findRequiredView(source, R.id.no_connect_image, "field 'mNoNect'");
        target. mNoNect = (ImageView) finder.castView(mNoNect, R.id.no_connect_image, "field 'mNoNect'");
        
        View mRetry;
        // The retry Button gets a field but no listener in this binder, so taps on it are handled
        // only if the activity wires them elsewhere.
        mRetry = (View) finder.findRequiredView(source, R.id.retry, "field 'mRetry'");
        target. mRetry = (Button) finder.castView(mRetry, R.id.retry, "field 'mRetry'");      
        
        View mRlayoutCook;
        // This is a RelativeLayout container; the cast fails if the layout uses any other
        // ViewGroup type at this id.
        mRlayoutCook = (View) finder.findRequiredView(source, R.id.rlayout_cook, "field 'mRlayoutCook'");
        target. mRlayoutCook = (RelativeLayout) finder.castView(mRlayoutCook, R.id.rlayout_cook, "field 'mRlayoutCook'");  
    	
    	View mProgressBar;
    	// RoundProgressBar is a custom view from the sterilizer package, so the layout has to
    	// reference that class for the cast to succeed.
    	mProgressBar = (View) finder.findRequiredView(source, R.id.cplatform_oven_circle_progress, "field 'mProgressBar'");
    	target.mProgressBar = (RoundProgressBar) finder. castView(mProgressBar, R.id.cplatform_oven_circle_progress, "field 'mProgressBar'");  

    	View mRotationImageView;
    	// RotationImageView is a custom view, and like the others it is only looked up and stored.
    	mRotationImageView = (View) finder.findRequiredView(source, R.id.cplatform_oven_img_rotation, "field 'mRotationImageView'");
    	target.mRotationImageView = (RotationImageView) finder. castView(mRotationImageView, R.id.cplatform_oven_img_rotation, "field 'mRotationImageView'");  
    	
    	View mLayoutModeData;
    	// The whole data LinearLayout is clickable, so a tap anywhere inside it calls
    	// clickDataLayout unless a child view consumes the touch first.
    	mLayoutModeData = (View) finder.findRequiredView(source, R.id.cplatform_oven_layout_data, "field 'mLayoutModeData' and method 'clickDataLayout'");
    	target.mLayoutModeData = (LinearLayout) finder. castView(mLayoutModeData, R.id.cplatform_oven_layout_data, "field 'mLayoutModeData'");
    	mLayoutModeData.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickDataLayout();
            }
          });

    	View mTvDataTop;
    	// This is the first of the mode-data text views, which fill the centre panel together with
    	// the booking, temperature and timer groups that follow.
    	mTvDataTop = (View) finder.findRequiredView(source, R.id.modedata_text_top, "field 'mTvDataTop'");
    	target.mTvDataTop = (TextView) finder. castView(mTvDataTop, R.id.modedata_text_top, "field 'mTvDataTop'"); 
    	
    	View mLayoutBookingTop;
    	// The booking group starts here: a container LinearLayout plus its mode, time and date
    	// texts, each bound separately.
    	mLayoutBookingTop = (View) finder.findRequiredView(source, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");
    	target.mLayoutBookingTop = (LinearLayout) finder. castView(mLayoutBookingTop, R.id.modedata_top_booking, "field 'mLayoutBookingTop'");   
    	
    	View mTvBookingMode;
    	mTvBookingMode = (View) finder.findRequiredView(source, R.id.booking_text_mode, "field 'mTvBookingMode'");
    	target.mTvBookingMode = (TextView) finder. castView(mTvBookingMode, R.id.booking_text_mode, "field 'mTvBookingMode'");   
    	
    	View mTvBookingTime;
    	mTvBookingTime = (View) finder.findRequiredView(source, R.id.booking_text_time, "field 'mTvBookingTime'");
    	target.mTvBookingTime = (TextView) finder. castView(mTvBookingTime, R.id.booking_text_time, "field 'mTvBookingTime'");   
    	
    	View mLayoutBookingDate;
    	// The date row has its own LinearLayout in addition to the date TextView.
    	mLayoutBookingDate = (View) finder.findRequiredView(source, R.id.booking_date_layout, "field 'mLayoutBookingDate'");
    	target.mLayoutBookingDate = (LinearLayout) finder. castView(mLayoutBookingDate, R.id.booking_date_layout, "field 'mLayoutBookingDate'");   
 
    	View mTvBookingDate;
    	mTvBookingDate = (View) finder.findRequiredView(source, R.id.booking_text_date, "field 'mTvBookingDate'");
    	target.mTvBookingDate = (TextView) finder. castView(mTvBookingDate, R.id.booking_text_date, "field 'mTvBookingDate'");   
    	
    	View mTvDataCenter;
    	// This is the centre text of the mode-data panel.
    	mTvDataCenter = (View) finder.findRequiredView(source, R.id.modedata_text_center, "field 'mTvDataCenter'");
    	target.mTvDataCenter = (TextView) finder. castView(mTvDataCenter, R.id.modedata_text_center, "field 'mTvDataCenter'"); 
    	
    	View mLayoutBranch;
    	// Here the resource id has the same name as the field, unlike most entries in this class,
    	// which use snake_case ids.
    	mLayoutBranch = (View) finder.findRequiredView(source, R.id.mLayoutBranch, "field 'mLayoutBranch'");
    	target.mLayoutBranch = (LinearLayout) finder. castView(mLayoutBranch, R.id.mLayoutBranch, "field 'mLayoutBranch'"); 
    	
    	View mTvUptemp;
    	// These are the upper and lower temperature readouts, bound as two separate TextViews.
    	mTvUptemp = (View) finder.findRequiredView(source, R.id.mTvUptemp, "field 'mTvUptemp'");
    	target.mTvUptemp = (TextView) finder. castView(mTvUptemp, R.id.mTvUptemp, "field 'mTvUptemp'");     	

    	View mTvDowntemp;
    	mTvDowntemp = (View) finder.findRequiredView(source, R.id.mTvDowntemp, "field 'mTvDowntemp'");
    	target.mTvDowntemp = (TextView) finder. castView(mTvDowntemp, R.id.mTvDowntemp, "field 'mTvDowntemp'");     	

    	View mLayoutCookTime;
    	// This LinearLayout at modedata_text_layout holds the minute and second value and label
    	// TextViews bound just below it.
    	mLayoutCookTime = (View) finder.findRequiredView(source, R.id.modedata_text_layout, "field 'mLayoutCookTime'");
    	target.mLayoutCookTime = (LinearLayout) finder. castView(mLayoutCookTime, R.id.modedata_text_layout, "field 'mLayoutCookTime'"); 

    	View mTvMinute;
    	// The minutes value and its label are separate TextViews, so the number and its unit can
    	// be updated independently.
    	mTvMinute = (View) finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    	target.mTvMinute = (TextView) finder. castView(mTvMinute, R.id.tv_minute, "field 'mTvMinute'"); 
 
    	View mTvMinuteName;
    	mTvMinuteName = (View) finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    	target.mTvMinuteName = (TextView) finder. castView(mTvMinuteName, R.id.tv_minute_name, "field 'mTvMinuteName'"); 

    	View mTvSecond;
    	// The seconds value and its label follow the same split as the minutes.
    	mTvSecond = (View) finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    	target.mTvSecond = (TextView) finder. castView(mTvSecond, R.id.tv_second, "field 'mTvSecond'"); 
    	
    	View mTvSecondName;
    	mTvSecondName = (View) finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    	target.mTvSecondName = (TextView) finder. castView(mTvSecondName, R.id.tv_second_name, "field 'mTvSecondName'"); 
    	
    	View mTvDataBottom;
    	// This is the bottom line of the mode-data panel.
    	mTvDataBottom = (View) finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'mTvDataBottom'");
    	target.mTvDataBottom = (TextView) finder. castView(mTvDataBottom, R.id.modedata_text_bottom, "field 'mTvDataBottom'"); 
    	
    	View mIvWarningIcon;
    	// The warning group starts here: an icon, a description and two buttons.
    	mIvWarningIcon = (View) finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    	target.mIvWarningIcon = (ImageView) finder. castView(mIvWarningIcon, R.id.warning_icon, "field 'mIvWarningIcon'"); 
    	    	
    	View mTvWarningDesc;
    	mTvWarningDesc = (View) finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    	target.mTvWarningDesc = (TextView) finder. castView(mTvWarningDesc, R.id.warning_desc, "field 'mTvWarningDesc'"); 
    	
    	View mBtnStart;
    	// This button routes to clickBtnStart; the field name and handler name must match the
    	// activity's members exactly, or the class will not compile.
    	mBtnStart = (View) finder.findRequiredView(source, R.id.warning_btn_start, "field 'mBtnStart' and method 'clickBtnStart'");
    	target.mBtnStart = (Button) finder. castView(mBtnStart, R.id.warning_btn_start, "field 'mBtnStart'");
    	mBtnStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickBtnStart();
            }
          });
    	
    	View mBtnDesc;	
    	// The description button routes to clickBtnDesc, with the same debouncing as every other
    	// listener here.
    	mBtnDesc = (View) finder.findRequiredView(source, R.id.warning_btn_desc, "field 'mBtnDesc' and method 'clickBtnDesc'");
    	target.mBtnDesc = (Button) finder. castView(mBtnDesc, R.id.warning_btn_desc, "field 'mBtnDesc'");
    	mBtnDesc.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickBtnDesc();
            }
          });
    	
    	View mLayoutControl;	
    	// This LinearLayout at cplatform_oven_control_layout holds the cancel and pause buttons
    	// bound right after it.
    	mLayoutControl = (View) finder.findRequiredView(source, R.id.cplatform_oven_control_layout, "field 'mLayoutControl'");
    	target.mLayoutControl = (LinearLayout) finder. castView(mLayoutControl, R.id.cplatform_oven_control_layout, "field 'mLayoutControl'");
    	
    	View mBtnCancel;
    	// The cancel button calls clickBtnCancel.
    	mBtnCancel = (View) finder.findRequiredView(source, R.id.cplatform_oven_btn_cancel, "field 'mBtnCancel' and method 'clickBtnCancel'");
    	target.mBtnCancel = (Button) finder. castView(mBtnCancel, R.id.cplatform_oven_btn_cancel, "field 'mBtnCancel'");
    	mBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickBtnCancel();
            }
          });
    	
    	View mBtnPause;
    	// The pause button calls clickBtnPause.
    	mBtnPause = (View) finder.findRequiredView(source, R.id.cplatform_oven_btn_pause, "field 'mBtnPause' and method 'clickBtnPause'");
    	target.mBtnPause = (Button) finder. castView(mBtnPause, R.id.cplatform_oven_btn_pause, "field 'mBtnPause'");
    	mBtnPause.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickBtnPause();
            }
          });
    	
    	View mTvModeBake;
    	// This entry and the four after it are TextViews used as tap targets. Each gets its own
    	// listener calling a distinct activity method.
    	mTvModeBake = (View) finder.findRequiredView(source, R.id.cplatform_oven_mode_bake, "field 'mTvModeBake' and method 'clickModeBake'");
    	target.mTvModeBake = (TextView) finder. castView(mTvModeBake, R.id.cplatform_oven_mode_bake, "field 'mTvModeBake'");
    	mTvModeBake.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickModeBake();
            }
          });
    	
    	View mTvOneRecipes;
    	mTvOneRecipes = (View) finder.findRequiredView(source, R.id.cplatform_oven_one_recipes, "field 'mTvOneRecipes' and method 'clickOneRecipes'");
    	target.mTvOneRecipes = (TextView) finder. castView(mTvOneRecipes, R.id.cplatform_oven_one_recipes, "field 'mTvOneRecipes'");
    	mTvOneRecipes.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickOneRecipes();
            }
          });
    	
    	View mTvOvenRecipe;
    	// The handler name recipesOnClick does not follow the clickXxx pattern. Renaming it in the
    	// activity requires the same edit here.
    	mTvOvenRecipe = (View) finder.findRequiredView(source, R.id.cplatform_oven_recipe_text, "field 'mTvOvenRecipe' and method 'recipesOnClick'");
    	target.mTvOvenRecipe = (TextView) finder. castView(mTvOvenRecipe, R.id.cplatform_oven_recipe_text, "field 'mTvOvenRecipe'");
    	mTvOvenRecipe.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.recipesOnClick();
            }
          });
    	
    	View mTvOvenMenu;
    	// This one routes to menuOnClick, which also breaks the naming pattern.
    	mTvOvenMenu = (View) finder.findRequiredView(source, R.id.cplatform_oven_menu_text, "field 'mTvOvenMenu' and method 'menuOnClick'");
    	target.mTvOvenMenu = (TextView) finder. castView(mTvOvenMenu, R.id.cplatform_oven_menu_text, "field 'mTvOvenMenu'");
    	mTvOvenMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.menuOnClick();
            }
          });
    	
    	View mTvMoreRecipe;
    	// The field is mTvMoreRecipe, but the handler is clickModeRecipe. The pairing is set only
    	// by this call, not by any naming rule.
    	mTvMoreRecipe = (View) finder.findRequiredView(source, R.id.cplatform_oven_recipe_more, "field 'mTvMoreRecipe' and method 'clickModeRecipe'");
    	target.mTvMoreRecipe = (TextView) finder. castView(mTvMoreRecipe, R.id.cplatform_oven_recipe_more, "field 'mTvMoreRecipe'");
    	mTvMoreRecipe.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.clickModeRecipe();
            }
          });

    	View mRecyclerView;
    	// The RecyclerView is only found and stored here, and no adapter or layout manager is set
    	// by this binder.
    	mRecyclerView = (View) finder.findRequiredView(source, R.id.cplatform_oven_recipes_recyclerview, "field 'mRecyclerView'");
    	target.mRecyclerView = (RecyclerView) finder. castView(mRecyclerView, R.id.cplatform_oven_recipes_recyclerview,  "field 'mRecyclerView'");

    	View tipsText; 		
    	// The tips group starts here: a text, a button, a container and an image.
    	tipsText = (View) finder. findRequiredView(source, R.id.tips_text, "field 'tipsText'");
    	target.tipsText = (TextView) finder. castView(tipsText, R.id.tips_text,  "field 'tipsText'");
    	
    	View tipsButton;
    	// tipsButton gets no listener in this binder, unlike the other Buttons that have handlers.
    	tipsButton = (View) finder. findRequiredView(source, R.id.tips_button, "field 'tipsButton'");
    	target.tipsButton = (Button) finder. castView(tipsButton, R.id.tips_button,  "field 'tipsButton'");  
    	
    	View tipsLayout;
    	tipsLayout = (View) finder. findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    	target.tipsLayout = (RelativeLayout) finder. castView(tipsLayout, R.id.tips_layout,  "field 'tipsLayout'");

    	View tipsImage;
    	// This is the last lookup. If it is reached, all 44 fields have been set.
    	tipsImage = (View) finder. findRequiredView(source, R.id.tips_image, "field 'tipsImage'");
    	target.tipsImage = (ImageView) finder. castView(tipsImage, R.id.tips_image,  "field 'tipsImage'");
    }

    /**
     * unbind sets each field that bind assigned to null, so the activity stops holding view
     * references. The listeners attached in bind stay on the views, because only the fields are
     * cleared.
     */
    @Override public void unbind(T target) {
        // The fields are cleared in the same order as they are bound in bind, which makes it easy
        // to check the two lists against each other when adding or removing a view.
        target.mTitleBar = null;     
        target.mIvOvenLight = null;
        target.mIvOvenPreheat = null;
        target.mIvOvenPower = null;
        target.mIvOvenIcon = null;
        target.mNoNect = null;
        target.mRetry = null;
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
        target.mTvOneRecipes = null;
        target.mTvOvenRecipe = null;
        target.mTvOvenMenu = null;
        target.mTvMoreRecipe = null;
        target.mRecyclerView = null;
        // The four tips fields are cleared last, matching their position at the end of bind.
        target.tipsText = null;
        target.tipsButton = null;
        target.tipsLayout = null;
        target.tipsImage = null;
    }
}
