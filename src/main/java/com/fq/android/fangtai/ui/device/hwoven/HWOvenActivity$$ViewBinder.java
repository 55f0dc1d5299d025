/*
 * Attaches HWOvenActivity's five annotated fields to their views in the given source. It routes
 * taps on the tradition and light images to clickTradition and clickLight through debounced
 * listeners, and unbind nulls the fields afterwards. Every lookup is required, so the layout must
 * contain each id before bind is called.
 */
package com.fq.android.fangtai.ui.device.hwoven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWOvenActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.hwoven.HWOvenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted description. bgView is stored as a plain View,
    // without a cast.
    view = finder.findRequiredView(source, R.id.oven_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.oven_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.oven_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.oven_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.oven_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.oven_tradition, "field 'traditionView' and method 'clickTradition'");
    target.traditionView = finder.castView(view, R.id.oven_tradition, "field 'traditionView'");
    // Debouncing suppresses rapid repeat taps, so a quick double tap opens one screen or triggers
    // at most one light command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTradition();
      }
    });
    view = finder.findRequiredView(source, R.id.oven_light, "field 'lightView' and method 'clickLight'");
    target.lightView = finder.castView(view, R.id.oven_light, "field 'lightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLight();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners remain attached; only the field references are cleared.
    target.bgView = null;
    target.titleBar = null;
    target.stateText = null;
    target.traditionView = null;
    target.lightView = null;
  }
}
