/*
 * Wires HWMicroWaveActivity's annotated fields and click handlers to the inflated layout. bind
 * looks up each view by id in the given source, casts it to the field's type, and attaches
 * debounced listeners to the two image buttons. unbind clears the five fields again. Because every
 * lookup is required, bind must run after the layout containing all five ids exists.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWMicroWaveActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.hwmicrowave.HWMicroWaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent. bgView is a plain
    // View, so it is stored without the cast the typed fields below need.
    view = finder.findRequiredView(source, R.id.micoven_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.micoven_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.micoven_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.micoven_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.micoven_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.micoven_cooking, "field 'cookingView' and method 'clickCooking'");
    target.cookingView = finder.castView(view, R.id.micoven_cooking, "field 'cookingView'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap starts one
    // screen; it calls the package-private handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCooking();
      }
    });
    view = finder.findRequiredView(source, R.id.microven_smart, "field 'smartView' and method 'clickSmart'");
    target.smartView = finder.castView(view, R.id.microven_smart, "field 'smartView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmart();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.bgView = null;
    target.titleBar = null;
    target.stateText = null;
    target.cookingView = null;
    target.smartView = null;
  }
}
