/*
 * Connects HWLampblackActivity's view fields and click handlers to its layout. bind looks up each
 * view by id and casts it into the matching field of the target. For four of the buttons it also
 * attaches a listener that forwards the click to an activity method. unbind later clears the same
 * eight fields so the target no longer holds the views.
 */
package com.fq.android.fangtai.ui.device.hwlanpblack;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HWLampblackActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.hwlanpblack.HWLampblackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.act_lampblack_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_lampblack_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lampblack_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.lampblack_state, "field 'stateText'");
    // The same view serves as both field and click source, so its listener is set before the
    // variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.lampblack_cruise, "field 'cruiseView' and method 'clickFumeExtracting'");
    target.cruiseView = finder.castView(view, R.id.lampblack_cruise, "field 'cruiseView'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // clickFumeExtracting once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickFumeExtracting();
      }
    });
    view = finder.findRequiredView(source, R.id.lampblack_air, "field 'airView' and method 'clickButler'");
    target.airView = finder.castView(view, R.id.lampblack_air, "field 'airView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickButler();
      }
    });
    view = finder.findRequiredView(source, R.id.lampblack_light, "field 'lightView' and method 'clickSwitch'");
    target.lightView = finder.castView(view, R.id.lampblack_light, "field 'lightView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickSwitch();
      }
    });
    view = finder.findRequiredView(source, R.id.lampblack_wind, "field 'windView' and method 'clickWind'");
    target.windView = finder.castView(view, R.id.lampblack_wind, "field 'windView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickWind();
      }
    });
    // These last two views get fields only: the activity shows, hides or animates them in update,
    // but no click handler is bound to them.
    view = finder.findRequiredView(source, R.id.lampblack_wind_door, "field 'winddoor'");
    target.winddoor = finder.castView(view, R.id.lampblack_wind_door, "field 'winddoor'");
    view = finder.findRequiredView(source, R.id.lampblack_verticalrollview, "field 'verticalRollView'");
    target.verticalRollView = finder.castView(view, R.id.lampblack_verticalrollview, "field 'verticalRollView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields bind sets, so a view added to bind needs a matching line
    // here.
    target.titleBar = null;
    target.stateText = null;
    target.cruiseView = null;
    target.airView = null;
    target.lightView = null;
    target.windView = null;
    target.winddoor = null;
    target.verticalRollView = null;
  }
}
