/*
 * Fills twenty-one view fields of C2CreateRecCookerActivity, most of them in mirrored left and
 * right pairs for texts, oil indicators, switches and fire-level views. Clicks go to four
 * handlers: the two switches to leftOvenSwitchClick and rightOvenSwitchClick, the node step text
 * to addPromptsInfo, and the finish button to clickCompete. A missing id or a view of the wrong
 * class throws during bind. unbind resets all twenty-one fields to null.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CreateRecCookerActivity$$ViewBinder<T extends C2CreateRecCookerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cooker_recipes_titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.cooker_recipes_titlebar, "field 'titlebar'");
    // Each left field is bound to a c2cooker_left id and each right field to the matching
    // c2cooker_right id. Swapping one id silently mirrors that value onto the wrong side.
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
    // The bottom-text fields are bound to the time-text ids, so code writing leftBottomText or
    // rightBottomText updates the time views.
    view = finder.findRequiredView(source, R.id.c2cooker_left_time_text, "field 'leftBottomText'");
    target.leftBottomText = finder.castView(view, R.id.c2cooker_left_time_text, "field 'leftBottomText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_time_text, "field 'rightBottomText'");
    target.rightBottomText = finder.castView(view, R.id.c2cooker_right_time_text, "field 'rightBottomText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_switch_text, "field 'leftSwitch' and method 'leftOvenSwitchClick'");
    target.leftSwitch = finder.castView(view, R.id.c2cooker_left_switch_text, "field 'leftSwitch'");
    // Repeated taps arriving before the first is handled are dropped, so one burst toggles the
    // left switch once, not several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftOvenSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_right_switch_text, "field 'rightSwitch' and method 'rightOvenSwitchClick'");
    target.rightSwitch = finder.castView(view, R.id.c2cooker_right_switch_text, "field 'rightSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightOvenSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    target.leftFireLevelView = finder.castView(view, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    target.rightFireLevelView = finder.castView(view, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    // The step text is both displayed and clickable. Tapping it calls addPromptsInfo rather than a
    // handler named after the field.
    view = finder.findRequiredView(source, R.id.node_step_text, "field 'nodeStepText' and method 'addPromptsInfo'");
    target.nodeStepText = finder.castView(view, R.id.node_step_text, "field 'nodeStepText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPromptsInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.step_recycleview, "field 'stepRecycleView'");
    target.stepRecycleView = finder.castView(view, R.id.step_recycleview, "field 'stepRecycleView'");
    // The finish button's handler is clickCompete. Its lookup message names both, which helps when
    // the id is absent.
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'clickCompete'");
    target.finishBt = finder.castView(view, R.id.finish_bt, "field 'finishBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCompete();
      }
    });
    view = finder.findRequiredView(source, R.id.node_layout, "field 'nodeLayout'");
    target.nodeLayout = finder.castView(view, R.id.node_layout, "field 'nodeLayout'");
    // scrollview_layout goes to scrollView and scrollview_layout_view to scrollViewLayout. The two
    // ids differ only by a suffix and are easy to swap.
    view = finder.findRequiredView(source, R.id.scrollview_layout, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview_layout, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.scrollview_layout_view, "field 'scrollViewLayout'");
    target.scrollViewLayout = finder.castView(view, R.id.scrollview_layout_view, "field 'scrollViewLayout'");
    view = finder.findRequiredView(source, R.id.node_step_desc1, "field 'nodeStepDesc1'");
    target.nodeStepDesc1 = finder.castView(view, R.id.node_step_desc1, "field 'nodeStepDesc1'");
    // tips_layout is also used by the steamer screen's binder. Each binder searches only its own
    // source, so the shared id causes no clash.
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    target.tipsLayout = finder.castView(view, R.id.tips_layout, "field 'tipsLayout'");
  }

  /**
   * Clearing every bound field releases the activity's references to its views. Handlers that run
   * after this point must expect null fields.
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
    target.finishBt = null;
    target.nodeLayout = null;
    target.scrollView = null;
    target.scrollViewLayout = null;
    target.nodeStepDesc1 = null;
    target.tipsLayout = null;
  }
}
