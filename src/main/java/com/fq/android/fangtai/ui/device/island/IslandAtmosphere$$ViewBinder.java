/*
 * Binds thirteen view fields of an IslandAtmosphere to views found by ID in the given source,
 * casting each to its field's type. Five of those views (the four preset tiles and the custom-mode
 * switch) also get click listeners that call the activity's matching handler. bind must run before
 * the activity touches any of these fields. unbind clears the same thirteen fields afterwards.
 */
package com.fq.android.fangtai.ui.device.island;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class IslandAtmosphere$$ViewBinder<T extends IslandAtmosphere> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error instead of returning null when an ID is absent from the
   * layout. The quoted text names the field, and any handler, so that error points at the right
   * member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is bound without a listener because initView wires its left and right items
    // itself.
    view = finder.findRequiredView(source, R.id.atmosphere_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.atmosphere_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.candlelight_layout, "field 'candlelight' and method 'clickCandleLight'");
    target.candlelight = finder.castView(view, R.id.candlelight_layout, "field 'candlelight'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCandleLight();
      }
    });
    view = finder.findRequiredView(source, R.id.quiet_layout, "field 'quiet' and method 'clickQuite'");
    target.quiet = finder.castView(view, R.id.quiet_layout, "field 'quiet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQuite();
      }
    });
    view = finder.findRequiredView(source, R.id.shadow_layout, "field 'shadow' and method 'clickShadow'");
    target.shadow = finder.castView(view, R.id.shadow_layout, "field 'shadow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShadow();
      }
    });
    view = finder.findRequiredView(source, R.id.showy_layout, "field 'showy' and method 'clickShowy'");
    target.showy = finder.castView(view, R.id.showy_layout, "field 'showy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShowy();
      }
    });
    view = finder.findRequiredView(source, R.id.self_mode, "field 'selfMode' and method 'clickSelfMode'");
    target.selfMode = finder.castView(view, R.id.self_mode, "field 'selfMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelfMode();
      }
    });
    // The text labels, the colour preview, the picker and the custom panel are bound without
    // listeners; initView attaches the picker's colour listener.
    view = finder.findRequiredView(source, R.id.atmosphere_candlelight_text, "field 'candlelightText'");
    target.candlelightText = finder.castView(view, R.id.atmosphere_candlelight_text, "field 'candlelightText'");
    view = finder.findRequiredView(source, R.id.atmosphere_quiet_text, "field 'quietText'");
    target.quietText = finder.castView(view, R.id.atmosphere_quiet_text, "field 'quietText'");
    view = finder.findRequiredView(source, R.id.atmosphere_showy_text, "field 'showyText'");
    target.showyText = finder.castView(view, R.id.atmosphere_showy_text, "field 'showyText'");
    view = finder.findRequiredView(source, R.id.shadow_text, "field 'shadowText'");
    target.shadowText = finder.castView(view, R.id.shadow_text, "field 'shadowText'");
    view = finder.findRequiredView(source, R.id.self_color_out, "field 'selfColorOut'");
    target.selfColorOut = finder.castView(view, R.id.self_color_out, "field 'selfColorOut'");
    view = finder.findRequiredView(source, R.id.self_selected_color, "field 'selfSelectedColor'");
    target.selfSelectedColor = finder.castView(view, R.id.self_selected_color, "field 'selfSelectedColor'");
    view = finder.findRequiredView(source, R.id.self_color_bg, "field 'selfColorBg'");
    target.selfColorBg = finder.castView(view, R.id.self_color_bg, "field 'selfColorBg'");
  }

  /**
   * Nulling the fields stops the activity from holding views after unbinding. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.candlelight = null;
    target.quiet = null;
    target.shadow = null;
    target.showy = null;
    target.selfMode = null;
    target.candlelightText = null;
    target.quietText = null;
    target.showyText = null;
    target.shadowText = null;
    target.selfColorOut = null;
    target.selfSelectedColor = null;
    target.selfColorBg = null;
  }
}
