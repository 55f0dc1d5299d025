/*
 * Connects the sterilizer screen's layout views to fields of the activity and routes their clicks
 * to its handler methods, following ButterKnife's binder contract. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. For clickable views it then attaches a debouncing listener that calls one no-argument
 * method on that same target. unbind later sets every field that bind assigned back to null. bind
 * must run once the layout holding these ids is in place, because every lookup is required and a
 * missing id stops binding with an exception.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * The type bound T lets this binder fill a subclass of the activity as well. Fields are written
 * directly from this class, so they cannot be private in the activity.
 */
public class C2SterilizerActivity$$ViewBinder<T extends C2SterilizerActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * The description strings are used only in the exception message when a lookup or cast fails.
   * target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, so each listener must be attached before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.c2_sterilizer_titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2_sterilizer_titleBar, "field 'titleBar'");
    // This view is both a field and a click source; the listener goes on the same object that was
    // just cast into sterilizerSwitch.
    view = finder.findRequiredView(source, R.id.c2_sterilizer_switch, "field 'sterilizerSwitch' and method 'closeDevice'");
    target.sterilizerSwitch = finder.castView(view, R.id.c2_sterilizer_switch, "field 'sterilizerSwitch'");
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs on the main
    // thread, so a rapid double tap calls closeDevice once. The clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.closeDevice();
      }
    });
    // The display views from here through workingStatusLayout get only a field and no click
    // handler.
    view = finder.findRequiredView(source, R.id.c2_working_circle_progress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.c2_working_circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.c2_sterilizer, "field 'sterilizerImg'");
    target.sterilizerImg = finder.castView(view, R.id.c2_sterilizer, "field 'sterilizerImg'");
    view = finder.findRequiredView(source, R.id.c2_sterilizer_tips, "field 'sterilizerTips'");
    target.sterilizerTips = finder.castView(view, R.id.c2_sterilizer_tips, "field 'sterilizerTips'");
    view = finder.findRequiredView(source, R.id.c2_temperat_text, "field 'temperature'");
    target.temperature = finder.castView(view, R.id.c2_temperat_text, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.c2_humidity_text, "field 'humidity'");
    target.humidity = finder.castView(view, R.id.c2_humidity_text, "field 'humidity'");
    view = finder.findRequiredView(source, R.id.c2_working_mode_text, "field 'workingMode'");
    target.workingMode = finder.castView(view, R.id.c2_working_mode_text, "field 'workingMode'");
    view = finder.findRequiredView(source, R.id.c2_working_status_layout, "field 'workingStatusLayout'");
    target.workingStatusLayout = finder.castView(view, R.id.c2_working_status_layout, "field 'workingStatusLayout'");
    // From here through the booking view, each mode button gets both a field and its own handler,
    // following the same pattern as the switch.
    view = finder.findRequiredView(source, R.id.c2_quick_clean, "field 'quickClean' and method 'clickQuickClean'");
    target.quickClean = finder.castView(view, R.id.c2_quick_clean, "field 'quickClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickQuickClean();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_disinfection, "field 'disinfectImage' and method 'clickDisinfection'");
    target.disinfectImage = finder.castView(view, R.id.c2_disinfection, "field 'disinfectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickDisinfection();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_dry, "field 'dryingImage' and method 'clickDry'");
    target.dryingImage = finder.castView(view, R.id.c2_dry, "field 'dryingImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickDry();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_warm_dish, "field 'warmDish' and method 'clickWarm'");
    target.warmDish = finder.castView(view, R.id.c2_warm_dish, "field 'warmDish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWarm();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_smart_disinfection, "field 'smartImage' and method 'clickSmartDisinfection'");
    target.smartImage = finder.castView(view, R.id.c2_smart_disinfection, "field 'smartImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSmartDisinfection();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_booking, "field 'bookingView' and method 'clickBooking'");
    target.bookingView = finder.castView(view, R.id.c2_booking, "field 'bookingView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBooking();
      }
    });
    // Field and handler share the name dishesRecommended. Java keeps fields and methods in
    // separate namespaces, so the assignment and the call target.dishesRecommended() do not clash.
    // The same holds for toolRecommended and setMealTime below.
    view = finder.findRequiredView(source, R.id.c2_dishes_recommended, "field 'dishesRecommended' and method 'dishesRecommended'");
    target.dishesRecommended = finder.castView(view, R.id.c2_dishes_recommended, "field 'dishesRecommended'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dishesRecommended();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_tool_recommended, "field 'toolRecommended' and method 'toolRecommended'");
    target.toolRecommended = finder.castView(view, R.id.c2_tool_recommended, "field 'toolRecommended'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toolRecommended();
      }
    });
    // Only a field is bound for the list; this binder attaches nothing to its items.
    view = finder.findRequiredView(source, R.id.c2_recommended_recyclerview, "field 'recommended_recyclerview'");
    target.recommended_recyclerview = finder.castView(view, R.id.c2_recommended_recyclerview, "field 'recommended_recyclerview'");
    view = finder.findRequiredView(source, R.id.c2_set_meal_time, "field 'setMealTime' and method 'setMealTime'");
    target.setMealTime = finder.castView(view, R.id.c2_set_meal_time, "field 'setMealTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setMealTime();
      }
    });
    // prohibitOpenDoor and smartDisinfectionStartLayout are field-only, while the start button
    // bound next triggers startSmartDisinfection.
    view = finder.findRequiredView(source, R.id.c2_prohibit_open_door, "field 'prohibitOpenDoor'");
    target.prohibitOpenDoor = finder.castView(view, R.id.c2_prohibit_open_door, "field 'prohibitOpenDoor'");
    view = finder.findRequiredView(source, R.id.c2_smart_disinfection_start_layout, "field 'smartDisinfectionStartLayout'");
    target.smartDisinfectionStartLayout = finder.castView(view, R.id.c2_smart_disinfection_start_layout, "field 'smartDisinfectionStartLayout'");
    view = finder.findRequiredView(source, R.id.c2_smart_disinfection_start_btn, "field 'smartDisinfectionStartBtn' and method 'startSmartDisinfection'");
    target.smartDisinfectionStartBtn = finder.castView(view, R.id.c2_smart_disinfection_start_btn, "field 'smartDisinfectionStartBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startSmartDisinfection();
      }
    });
    // If the layout lacks finish_btn, findRequiredView throws here, and every field after this
    // point stays unassigned.
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'finished'");
    target.finishBtn = finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finished();
      }
    });
    // The remaining eight views are field-only.
    view = finder.findRequiredView(source, R.id.c2_next_booking_mode, "field 'nextBookingMode'");
    target.nextBookingMode = finder.castView(view, R.id.c2_next_booking_mode, "field 'nextBookingMode'");
    view = finder.findRequiredView(source, R.id.c2_booking_status, "field 'bookingStatus'");
    target.bookingStatus = finder.castView(view, R.id.c2_booking_status, "field 'bookingStatus'");
    view = finder.findRequiredView(source, R.id.c2_working_hour, "field 'workingHour'");
    target.workingHour = finder.castView(view, R.id.c2_working_hour, "field 'workingHour'");
    view = finder.findRequiredView(source, R.id.c2_working_hour_text, "field 'workingHourText'");
    target.workingHourText = finder.castView(view, R.id.c2_working_hour_text, "field 'workingHourText'");
    view = finder.findRequiredView(source, R.id.c2_working_minute, "field 'workingMinute'");
    target.workingMinute = finder.castView(view, R.id.c2_working_minute, "field 'workingMinute'");
    view = finder.findRequiredView(source, R.id.c2_working_minute_text, "field 'workingMinuteText'");
    target.workingMinuteText = finder.castView(view, R.id.c2_working_minute_text, "field 'workingMinuteText'");
    view = finder.findRequiredView(source, R.id.c2_working_circular_bg, "field 'workingCircularBg'");
    target.workingCircularBg = finder.castView(view, R.id.c2_working_circular_bg, "field 'workingCircularBg'");
    view = finder.findRequiredView(source, R.id.c2_smart_status, "field 'smartStatus'");
    target.smartStatus = finder.castView(view, R.id.c2_smart_status, "field 'smartStatus'");
  }

  /**
   * Clears every field that bind assigned so the activity no longer references its views. After
   * this call, any read of these fields sees null. The views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.sterilizerSwitch = null;
    target.circleProgress = null;
    target.sterilizerImg = null;
    target.sterilizerTips = null;
    target.temperature = null;
    target.humidity = null;
    target.workingMode = null;
    target.workingStatusLayout = null;
    target.quickClean = null;
    target.disinfectImage = null;
    target.dryingImage = null;
    target.warmDish = null;
    target.smartImage = null;
    target.bookingView = null;
    target.dishesRecommended = null;
    target.toolRecommended = null;
    target.recommended_recyclerview = null;
    target.setMealTime = null;
    target.prohibitOpenDoor = null;
    target.smartDisinfectionStartLayout = null;
    target.smartDisinfectionStartBtn = null;
    target.finishBtn = null;
    target.nextBookingMode = null;
    target.bookingStatus = null;
    target.workingHour = null;
    target.workingHourText = null;
    target.workingMinute = null;
    target.workingMinuteText = null;
    target.workingCircularBg = null;
    target.smartStatus = null;
  }
}
