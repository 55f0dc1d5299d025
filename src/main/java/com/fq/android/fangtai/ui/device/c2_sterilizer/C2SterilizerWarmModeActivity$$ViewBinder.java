/*
 * Connects C2SterilizerWarmModeActivity's layout views to its fields and wires four of them to
 * click methods using ButterKnife. bind looks up each required view by id, casts it to the field's
 * type and assigns it. For clickable views it attaches a debouncing listener that calls the
 * matching activity method. unbind nulls every field that bind set, so the activity no longer
 * holds the views after teardown.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

public class C2SterilizerWarmModeActivity$$ViewBinder<T extends C2SterilizerWarmModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.c2_sterilizer_warm_mode, "field 'titleBar'");
    // castView fails with the same description if the view is not a TitleBar.
    target.titleBar = finder.<TitleBar>castView(view, R.id.c2_sterilizer_warm_mode, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2_manual_warm_mode, "field 'wheelView'");
    target.wheelView = finder.<WheelView>castView(view, R.id.c2_manual_warm_mode, "field 'wheelView'");
    // This view is both stored in modeEnter and given a click handler.
    view = finder.findRequiredView(source, R.id.c2_warm_dish_enter, "field 'modeEnter' and method 'clickEnter'");
    target.modeEnter = finder.<TextView>castView(view, R.id.c2_warm_dish_enter, "field 'modeEnter'");
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickEnter();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_smart_warm_btn, "field 'smartWarmBtn' and method 'clickSmartWarmDish'");
    target.smartWarmBtn = finder.<TextView>castView(view, R.id.c2_smart_warm_btn, "field 'smartWarmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickSmartWarmDish();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_manual_warm_btn, "field 'manualWarmBtn' and method 'clickManualWarmDish'");
    target.manualWarmBtn = finder.<TextView>castView(view, R.id.c2_manual_warm_btn, "field 'manualWarmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickManualWarmDish();
      }
    });
    // The toggle is bound as a field only; no click handler is attached here.
    view = finder.findRequiredView(source, R.id.c2_start_smart_btn, "field 'startSmartBtn'");
    target.startSmartBtn = finder.<ToggleButton>castView(view, R.id.c2_start_smart_btn, "field 'startSmartBtn'");
    view = finder.findRequiredView(source, R.id.c2_change_time, "field 'changeTime' and method 'setChangeTime'");
    target.changeTime = finder.<TextView>castView(view, R.id.c2_change_time, "field 'changeTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setChangeTime();
      }
    });
    view = finder.findRequiredView(source, R.id.time_display, "field 'timeDisplay'");
    target.timeDisplay = finder.<TextView>castView(view, R.id.time_display, "field 'timeDisplay'");
    // The layout is bound only as a field, without a listener.
    view = finder.findRequiredView(source, R.id.c2_smart_warm_open, "field 'smartWarmOpenLayout'");
    target.smartWarmOpenLayout = finder.<LinearLayout>castView(view, R.id.c2_smart_warm_open, "field 'smartWarmOpenLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.wheelView = null;
    target.modeEnter = null;
    target.smartWarmBtn = null;
    target.manualWarmBtn = null;
    target.startSmartBtn = null;
    target.changeTime = null;
    target.timeDisplay = null;
    target.smartWarmOpenLayout = null;
  }
}
