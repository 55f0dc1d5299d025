/*
 * Connects the smart cooker recipe screen's views to fields of its activity. Most views come in
 * mirrored left and right sets: centre text, oil, top text, time text, switch and fire level. The
 * rest are step navigation and scroll containers. bind finds each id in source, casts the view and
 * stores it on target. It adds debounced click listeners to four views, each calling its own
 * method on target with no arguments. unbind sets to null the twenty fields that bind assigned.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2SmartCookerRecipesActivity$$ViewBinder<T extends C2SmartCookerRecipesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and a missing id throws, so fields bound before the failure keep
   * their values while later ones stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cooker_recipes_titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.cooker_recipes_titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_level_text, "field 'leftCenterText'");
    target.leftCenterText = finder.castView(view, R.id.c2cooker_left_level_text, "field 'leftCenterText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_level_text, "field 'rightCenterText'");
    target.rightCenterText = finder.castView(view, R.id.c2cooker_right_level_text, "field 'rightCenterText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_oil, "field 'leftOil'");
    target.leftOil = finder.castView(view, R.id.c2cooker_left_oil, "field 'leftOil'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_oil, "field 'rightOil'");
    target.rightOil = finder.castView(view, R.id.c2cooker_right_oil, "field 'rightOil'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_top_text, "field 'leftTopText'");
    target.leftTopText = finder.castView(view, R.id.c2cooker_left_top_text, "field 'leftTopText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_top_text, "field 'rightTopText'");
    target.rightTopText = finder.castView(view, R.id.c2cooker_right_top_text, "field 'rightTopText'");
    // The time-text ids feed the fields leftBottomText and rightBottomText. The field names
    // written here, not the ids, are what must match the activity's declarations.
    view = finder.findRequiredView(source, R.id.c2cooker_left_time_text, "field 'leftBottomText'");
    target.leftBottomText = finder.castView(view, R.id.c2cooker_left_time_text, "field 'leftBottomText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_time_text, "field 'rightBottomText'");
    target.rightBottomText = finder.castView(view, R.id.c2cooker_right_time_text, "field 'rightBottomText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_switch_text, "field 'leftSwitch' and method 'leftOvenSwitchClick'");
    target.leftSwitch = finder.castView(view, R.id.c2cooker_left_switch_text, "field 'leftSwitch'");
    // Each handler here takes no view argument, unlike the shared handler on the cooking screen,
    // so each switch gets its own method. The left switch calls leftOvenSwitchClick and the right
    // switch calls rightOvenSwitchClick, which keeps the two sides separate without any check on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftOvenSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_right_switch_text, "field 'rightSwitch' and method 'rightOvenSwitchClick'");
    target.rightSwitch = finder.castView(view, R.id.c2cooker_right_switch_text, "field 'rightSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightOvenSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    target.leftFireLevelView = finder.castView(view, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    target.rightFireLevelView = finder.castView(view, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    view = finder.findRequiredView(source, R.id.node_step_text, "field 'nodeStepText'");
    target.nodeStepText = finder.castView(view, R.id.node_step_text, "field 'nodeStepText'");
    // The step list, node layout and scroll containers are bound only as fields, with no
    // listeners, so any interaction with them must be set up by the activity itself.
    view = finder.findRequiredView(source, R.id.step_recycleview, "field 'stepRecycleView'");
    target.stepRecycleView = finder.castView(view, R.id.step_recycleview, "field 'stepRecycleView'");
    view = finder.findRequiredView(source, R.id.node_layout, "field 'nodeLayout'");
    target.nodeLayout = finder.castView(view, R.id.node_layout, "field 'nodeLayout'");
    view = finder.findRequiredView(source, R.id.scrollview_layout, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview_layout, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.scrollview_layout_view, "field 'scrollViewLayout'");
    target.scrollViewLayout = finder.castView(view, R.id.scrollview_layout_view, "field 'scrollViewLayout'");
    view = finder.findRequiredView(source, R.id.no_point_bg, "field 'noPointBg'");
    target.noPointBg = finder.castView(view, R.id.no_point_bg, "field 'noPointBg'");
    view = finder.findRequiredView(source, R.id.step_layout, "field 'stepLayout'");
    target.stepLayout = finder.castView(view, R.id.step_layout, "field 'stepLayout'");
    // The next-step view has no field; its description names only a method. The view is looked up
    // just to attach the listener, so unbind never touches it, although the lookup still throws if
    // the id is absent.
    view = finder.findRequiredView(source, R.id.next_step, "method 'nextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    // The previous-step view works the same way: it has no field and is bound only for clicks to
    // preStep.
    view = finder.findRequiredView(source, R.id.pre_step, "method 'preStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preStep();
      }
    });
  }

  /**
   * Sets exactly the twenty fields assigned in bind to null, in the same order. The views bound
   * only for clicks, and the switches, keep their listeners.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.leftCenterText = null;
    target.rightCenterText = null;
    target.leftOil = null;
    target.rightOil = null;
    target.leftTopText = null;
    target.rightTopText = null;
    target.leftBottomText = null;
    target.rightBottomText = null;
    target.leftSwitch = null;
    target.rightSwitch = null;
    target.leftFireLevelView = null;
    target.rightFireLevelView = null;
    target.nodeStepText = null;
    target.stepRecycleView = null;
    target.nodeLayout = null;
    target.scrollView = null;
    target.scrollViewLayout = null;
    target.noPointBg = null;
    target.stepLayout = null;
  }
}
