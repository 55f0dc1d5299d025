/*
 * Binds the island hood screen's views into the matching fields of an IslandHoodActivity and wires
 * five of those views to its click handlers. For each id it looks the view up with
 * findRequiredView, which fails with the given description if the layout lacks it. It then casts
 * the view to the field's type with castView, whose description names only the field. The click
 * listeners are ButterKnife DebouncingOnClickListeners, so a burst of taps on one view reaches the
 * activity as a single call. unbind clears every field that bind filled, so the activity stops
 * holding views after teardown.
 */
package com.fq.android.fangtai.ui.device.island;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.VerticalRollView;

/**
 * The type bound T lets bind write the activity's package-private fields directly and call its
 * non-public click methods without reflection.
 */
public class IslandHoodActivity$$ViewBinder<T extends IslandHoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows the same pattern. First the view is found in source, which is the
    // activity here. Then it is cast to the declared field type. A missing id or a wrong view type
    // throws at bind time instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.island_hood_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.island_hood_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.island_hood_state, "field 'stateText'");
    target.stateText = (TextView) finder.castView(view, R.id.island_hood_state, "field 'stateText'");
    view = (View) finder.findRequiredView(source, R.id.island_hood_linkage, "field 'linkageText'");
    target.linkageText = (TextView) finder.castView(view, R.id.island_hood_linkage, "field 'linkageText'");
    // The lookup description names both the field and the click method, so a missing view reports
    // both uses, while the cast below names only the field.
    view = (View) finder.findRequiredView(source, R.id.island_hood_cruise, "field 'cruiseView' and method 'clickFumeExtracting'");
    target.cruiseView = (ImageView) finder.castView(view, R.id.island_hood_cruise, "field 'cruiseView'");
    // The anonymous listener captures target, which is final for this reason. A click is ignored
    // by the debouncer if another debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFumeExtracting();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.island_hood_air, "field 'airView' and method 'clickButler'");
    target.airView = (ImageView) finder.castView(view, R.id.island_hood_air, "field 'airView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButler();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.island_hood_light, "field 'lightView' and method 'clickSwitch'");
    target.lightView = (ImageView) finder.castView(view, R.id.island_hood_light, "field 'lightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSwitch();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.island_hood_lowwind, "field 'lowWindView'");
    target.lowWindView = (ImageView) finder.castView(view, R.id.island_hood_lowwind, "field 'lowWindView'");
    view = (View) finder.findRequiredView(source, R.id.island_hood_strong_wind, "field 'strongWindView'");
    target.strongWindView = (ImageView) finder.castView(view, R.id.island_hood_strong_wind, "field 'strongWindView'");
    view = (View) finder.findRequiredView(source, R.id.island_hood_atmosphere, "field 'atmosphereLightFlag' and method 'clickAtmosphereFlag'");
    target.atmosphereLightFlag = (ImageView) finder.castView(view, R.id.island_hood_atmosphere, "field 'atmosphereLightFlag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAtmosphereFlag();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.kitchen_island_panel, "field 'kitchen_island_panel'");
    target.kitchen_island_panel = (ImageView) finder.castView(view, R.id.kitchen_island_panel, "field 'kitchen_island_panel'");
    view = (View) finder.findRequiredView(source, R.id.lampblack_verticalrollview, "field 'verticalRollView'");
    target.verticalRollView = (VerticalRollView) finder.castView(view, R.id.lampblack_verticalrollview, "field 'verticalRollView'");
    view = (View) finder.findRequiredView(source, R.id.atmosphere_left_color, "field 'leftAtmosphereColor'");
    target.leftAtmosphereColor = (ImageView) finder.castView(view, R.id.atmosphere_left_color, "field 'leftAtmosphereColor'");
    view = (View) finder.findRequiredView(source, R.id.atmosphere_right_color, "field 'rightAtmosphereColor'");
    target.rightAtmosphereColor = (ImageView) finder.castView(view, R.id.atmosphere_right_color, "field 'rightAtmosphereColor'");
    view = (View) finder.findRequiredView(source, R.id.kitchen_island_atmosphere_lamp, "field 'atmosphereLight' and method 'clickAtmosphere'");
    target.atmosphereLight = (ImageView) finder.castView(view, R.id.kitchen_island_atmosphere_lamp, "field 'atmosphereLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAtmosphere();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.working_progressbar, "field 'windSeekBar'");
    // WindSeekBar is not imported, so it resolves from this same island package.
    target.windSeekBar = (WindSeekBar) finder.castView(view, R.id.working_progressbar, "field 'windSeekBar'");
  }

  /**
   * Nulls exactly the fifteen fields assigned in bind. Click listeners stay attached to the views,
   * but the views are no longer reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.stateText = null;
    target.linkageText = null;
    target.cruiseView = null;
    target.airView = null;
    target.lightView = null;
    target.lowWindView = null;
    target.strongWindView = null;
    target.atmosphereLightFlag = null;
    target.kitchen_island_panel = null;
    target.verticalRollView = null;
    target.leftAtmosphereColor = null;
    target.rightAtmosphereColor = null;
    target.atmosphereLight = null;
    target.windSeekBar = null;
  }
}
