/*
 * Connects C2HoodActivity to its layout through ButterKnife: bind() resolves each view id from the
 * source, casts it to the type of the matching activity field and stores it there. For eight of
 * the views it also registers a click listener that calls a no-argument handler method on the
 * activity. unbind() later clears the same twenty-four fields. The local variable view is reused
 * for every lookup, so each listener is attached right after its own lookup, before the variable
 * is overwritten.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2HoodActivity$$ViewBinder<T extends C2HoodActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. Every lookup is required, so the first id missing from the
   * source stops binding with an error, and the fields after it stay unassigned. The target
   * parameter is captured by the anonymous listeners, which is why it is declared final.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the handler where there is one. It appears in the error
    // message when the id cannot be found, and castView uses it the same way if the view does not
    // match the field's type.
    view = finder.findRequiredView(source, R.id.c2hood_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.c2hood_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.c2hood_light_img, "field 'hoodLightImg' and method 'lightClick'");
    target.hoodLightImg = finder.castView(view, R.id.c2hood_light_img, "field 'hoodLightImg'");
    // DebouncingOnClickListener collapses repeat taps that arrive in quick succession, so
    // lightClick is not called for each one. The clicked view argument p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lightClick();
      }
    });
    // Reassigning view here leaves the listener above untouched, because it is already registered
    // on the previous view and refers only to target.
    view = finder.findRequiredView(source, R.id.c2hood_device_connect_text, "field 'deviceConnectText'");
    target.deviceConnectText = finder.castView(view, R.id.c2hood_device_connect_text, "field 'deviceConnectText'");
    view = finder.findRequiredView(source, R.id.c2hood_switch_img, "field 'oneSwitchImg' and method 'quickCloseOnclick'");
    target.oneSwitchImg = finder.castView(view, R.id.c2hood_switch_img, "field 'oneSwitchImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.quickCloseOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_lamp_img, "field 'standbyImg'");
    target.standbyImg = finder.castView(view, R.id.c2hood_lamp_img, "field 'standbyImg'");
    view = finder.findRequiredView(source, R.id.c2hood_animation_air, "field 'airAnimationImg'");
    target.airAnimationImg = finder.castView(view, R.id.c2hood_animation_air, "field 'airAnimationImg'");
    view = finder.findRequiredView(source, R.id.c2hood_animation_wind_circle, "field 'windAnimationImg'");
    target.windAnimationImg = finder.castView(view, R.id.c2hood_animation_wind_circle, "field 'windAnimationImg'");
    view = finder.findRequiredView(source, R.id.c2hood_animation_wind_particle, "field 'windParticleAniImg'");
    target.windParticleAniImg = finder.castView(view, R.id.c2hood_animation_wind_particle, "field 'windParticleAniImg'");
    view = finder.findRequiredView(source, R.id.c2hood_animation_smart, "field 'smartAniImg'");
    target.smartAniImg = finder.castView(view, R.id.c2hood_animation_smart, "field 'smartAniImg'");
    // This id binds to scorllview, a field distinct from scrollView bound at the start. The two
    // names differ only in spelling, so edits must pick the right one.
    view = finder.findRequiredView(source, R.id.c2hood_scrollview_smart_anim, "field 'scorllview'");
    target.scorllview = finder.castView(view, R.id.c2hood_scrollview_smart_anim, "field 'scorllview'");
    view = finder.findRequiredView(source, R.id.c2hood_air_manager_text, "field 'airManagerText' and method 'airManagerOnclick'");
    target.airManagerText = finder.castView(view, R.id.c2hood_air_manager_text, "field 'airManagerText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.airManagerOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_smart_cruise_text, "field 'smartCruiseText' and method 'smartCruiseOnclick'");
    target.smartCruiseText = finder.castView(view, R.id.c2hood_smart_cruise_text, "field 'smartCruiseText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.smartCruiseOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_wind_control_text, "field 'windControlText' and method 'windControlOnClick'");
    target.windControlText = finder.castView(view, R.id.c2hood_wind_control_text, "field 'windControlText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.windControlOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_recipes_text, "field 'recipesText' and method 'recipesOnClick'");
    target.recipesText = finder.castView(view, R.id.c2hood_recipes_text, "field 'recipesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_recipe_sort_text, "field 'recipeSortText' and method 'recipeListOnClick'");
    target.recipeSortText = finder.castView(view, R.id.c2hood_recipe_sort_text, "field 'recipeSortText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recipeListOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2hood_more_recipes_text, "field 'moreRecipesText' and method 'moreRecipesOnClick'");
    target.moreRecipesText = finder.castView(view, R.id.c2hood_more_recipes_text, "field 'moreRecipesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreRecipesOnClick();
      }
    });
    // The seek bar and its enclosing layout are bound as separate fields, and this binder
    // registers no listener for either of them.
    view = finder.findRequiredView(source, R.id.c2hood_wind_seek_bar, "field 'windSeekBar'");
    target.windSeekBar = finder.castView(view, R.id.c2hood_wind_seek_bar, "field 'windSeekBar'");
    view = finder.findRequiredView(source, R.id.c2hood_wind_seek_bar_layout, "field 'windSeekBarLayout'");
    target.windSeekBarLayout = finder.castView(view, R.id.c2hood_wind_seek_bar_layout, "field 'windSeekBarLayout'");
    view = finder.findRequiredView(source, R.id.c2hood_smart_cruise_tips_text, "field 'smartTipsText'");
    target.smartTipsText = finder.castView(view, R.id.c2hood_smart_cruise_tips_text, "field 'smartTipsText'");
    // The id c2hood_state__air_text, with its double underscore, must match the layout resource
    // name exactly, since R.id constants are generated from those names.
    view = finder.findRequiredView(source, R.id.c2hood_state__air_text, "field 'airStateText'");
    target.airStateText = finder.castView(view, R.id.c2hood_state__air_text, "field 'airStateText'");
    view = finder.findRequiredView(source, R.id.c2hood_state_smart_text, "field 'smartStateText'");
    target.smartStateText = finder.castView(view, R.id.c2hood_state_smart_text, "field 'smartStateText'");
    // mTitleBar and the two frame layouts are plain references with no handlers. Their types come
    // from the activity's field declarations, which castView matches.
    view = finder.findRequiredView(source, R.id.c2hood_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2hood_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2hood_frame_layout, "field 'framLayout'");
    target.framLayout = finder.castView(view, R.id.c2hood_frame_layout, "field 'framLayout'");
    view = finder.findRequiredView(source, R.id.c2hood_frame_animation, "field 'animationFrameLayout'");
    target.animationFrameLayout = finder.castView(view, R.id.c2hood_frame_animation, "field 'animationFrameLayout'");
  }

  /**
   * Sets every field assigned in bind() back to null so the activity no longer references the
   * views. The click listeners registered in bind() are not removed here and stay on the views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.hoodLightImg = null;
    target.deviceConnectText = null;
    target.oneSwitchImg = null;
    target.standbyImg = null;
    target.airAnimationImg = null;
    target.windAnimationImg = null;
    target.windParticleAniImg = null;
    target.smartAniImg = null;
    target.scorllview = null;
    target.airManagerText = null;
    target.smartCruiseText = null;
    target.windControlText = null;
    target.recipesText = null;
    target.recipeSortText = null;
    target.moreRecipesText = null;
    target.windSeekBar = null;
    target.windSeekBarLayout = null;
    target.smartTipsText = null;
    target.airStateText = null;
    target.smartStateText = null;
    target.mTitleBar = null;
    target.framLayout = null;
    target.animationFrameLayout = null;
  }
}
