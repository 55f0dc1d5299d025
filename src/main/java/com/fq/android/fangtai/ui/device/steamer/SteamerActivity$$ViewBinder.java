/*
 * Wires SteamerActivity's layout to its fields and click handlers. bind looks up seven views by id
 * and casts the ones held as typed fields. It gives the three tile image views debounced listeners
 * that call the activity's click methods. unbind nulls the same seven fields so the activity no
 * longer holds the views.
 */
package com.fq.android.fangtai.ui.device.steamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SteamerActivity$$ViewBinder<T extends SteamerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id here must exist in the
    // inflated layout; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.steamer_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_steamer_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_steamer_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.steamer_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.steamer_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.steamer_tradition, "field 'traditionView' and method 'clickTradition'");
    target.traditionView = finder.castView(view, R.id.steamer_tradition, "field 'traditionView'");
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap does not start two screens or send two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTradition();
      }
    });
    view = finder.findRequiredView(source, R.id.steamer_smartcookbook, "field 'smartView' and method 'clickSmartCook'");
    target.smartView = finder.castView(view, R.id.steamer_smartcookbook, "field 'smartView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSmartCook();
      }
    });
    view = finder.findRequiredView(source, R.id.steamer_light, "field 'lightView' and method 'clickSetLight'");
    target.lightView = finder.castView(view, R.id.steamer_light, "field 'lightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSetLight();
      }
    });
    view = finder.findRequiredView(source, R.id.more, "field 'moreView'");
    target.moreView = view;
  }

  /**
   * Clears exactly the fields bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.titleBar = null;
    target.stateText = null;
    target.traditionView = null;
    target.smartView = null;
    target.lightView = null;
    target.moreView = null;
  }
}
