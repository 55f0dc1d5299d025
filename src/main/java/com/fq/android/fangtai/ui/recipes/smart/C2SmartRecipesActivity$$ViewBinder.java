/*
 * Connects the views of the C2SmartRecipesActivity layout to that activity's fields and click
 * methods. ButterKnife calls bind with a Finder and the view source. Each step looks up one view
 * by resource id, casts it to the declared type of the target field and stores it. Eight of the
 * views also get a debouncing click listener that calls a no-argument method on the activity.
 * unbind clears the same 28 fields, so they are usable only between bind and unbind.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * T accepts the activity or any subclass of it, and target is final in bind so the anonymous
 * listeners can capture it.
 */
public class C2SmartRecipesActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.smart.C2SmartRecipesActivity>
    implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call attaches to whatever view
    // the local holds at that moment, so it must stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    // castView casts to the type of titleBar. If the layout declares a different view class under
    // this id, it throws instead of storing a wrongly typed view.
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.node_step_text, "field 'nodeStepText'");
    target.nodeStepText = finder.castView(view, R.id.node_step_text, "field 'nodeStepText'");
    view = finder.findRequiredView(source, R.id.step_recycleview, "field 'stepRecycleView'");
    target.stepRecycleView = finder.castView(view, R.id.step_recycleview, "field 'stepRecycleView'");
    view = finder.findRequiredView(source, R.id.top_text, "field 'topText'");
    target.topText = finder.castView(view, R.id.top_text, "field 'topText'");
    // When the description names both a field and a method, the same view is stored and also given
    // a click handler.
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText' and method 'clickBottomText'");
    target.bottomText = finder.castView(view, R.id.bottom_text, "field 'bottomText'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls clickBottomText once. The clicked view p0 is not passed
    // on.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickBottomText();
      }
    });
    view = finder.findRequiredView(source, R.id.node_layout, "field 'nodeLayout'");
    target.nodeLayout = finder.castView(view, R.id.node_layout, "field 'nodeLayout'");
    view = finder.findRequiredView(source, R.id.c2steamer_control_layout, "field 'controlLayout'");
    target.controlLayout = finder.castView(view, R.id.c2steamer_control_layout, "field 'controlLayout'");
    view = finder.findRequiredView(source, R.id.c2steamer_circle_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.c2steamer_circle_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.c2steamer_btn_pause, "field 'btnPause' and method 'clickBtnPause'");
    target.btnPause = finder.castView(view, R.id.c2steamer_btn_pause, "field 'btnPause'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickBtnPause();
      }
    });
    view = finder.findRequiredView(source, R.id.c2steamer_complete_layout, "field 'completeLayout'");
    target.completeLayout = finder.castView(view, R.id.c2steamer_complete_layout, "field 'completeLayout'");
    view = finder.findRequiredView(source, R.id.c2steamer_btn_dry, "field 'btnDry' and method 'clickBtnDry'");
    target.btnDry = finder.castView(view, R.id.c2steamer_btn_dry, "field 'btnDry'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickBtnDry();
      }
    });
    view = finder.findRequiredView(source, R.id.c2steamer_btn_complete, "field 'btnComplete' and method 'clickBtnComplete'");
    target.btnComplete = finder.castView(view, R.id.c2steamer_btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickBtnComplete();
      }
    });
    view = finder.findRequiredView(source, R.id.c2steamer_btn_cancel, "field 'btnCancel' and method 'clickBtnCancel'");
    target.btnCancel = finder.castView(view, R.id.c2steamer_btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickBtnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.c2steamer_icon_light, "field 'lightImg' and method 'clickLight'");
    target.lightImg = finder.castView(view, R.id.c2steamer_icon_light, "field 'lightImg'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickLight();
      }
    });
    // Here the rotation image itself is the click target, and it calls clickLayout.
    view = finder.findRequiredView(source, R.id.c2steamer_img_rotation, "field 'rotationImageView' and method 'clickLayout'");
    target.rotationImageView = finder.castView(view, R.id.c2steamer_img_rotation, "field 'rotationImageView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.c2_recipes_name, "field 'c2RecipesName'");
    target.c2RecipesName = finder.castView(view, R.id.c2_recipes_name, "field 'c2RecipesName'");
    view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'modeDataTextLayout'");
    target.modeDataTextLayout = finder.castView(view, R.id.modedata_text_layout, "field 'modeDataTextLayout'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    // The cistern icon is both stored and clickable, and it calls clickCistern.
    view = finder.findRequiredView(source, R.id.c2_icon_cistern, "field 'cistern' and method 'clickCistern'");
    target.cistern = finder.castView(view, R.id.c2_icon_cistern, "field 'cistern'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickCistern();
      }
    });
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
    // The warning layout, its icon and its description text are looked up one after another. None
    // of them gets a listener here.
    view = finder.findRequiredView(source, R.id.c2steamer_layout_warning, "field 'mLayoutWarning'");
    target.mLayoutWarning = finder.castView(view, R.id.c2steamer_layout_warning, "field 'mLayoutWarning'");
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
    // The minute and second values and their two labels are four separate views, and each one must
    // be present in the layout.
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    target.mTvMinuteName = finder.castView(view, R.id.tv_minute_name, "field 'mTvMinuteName'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    target.mTvSecondName = finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
    view = finder.findRequiredView(source, R.id.no_point_bg, "field 'noPointBg'");
    target.noPointBg = finder.castView(view, R.id.no_point_bg, "field 'noPointBg'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.nodeStepText = null;
    target.stepRecycleView = null;
    target.topText = null;
    target.bottomText = null;
    target.nodeLayout = null;
    target.controlLayout = null;
    target.progressBar = null;
    target.btnPause = null;
    target.completeLayout = null;
    target.btnDry = null;
    target.btnComplete = null;
    target.btnCancel = null;
    target.lightImg = null;
    target.rotationImageView = null;
    target.c2RecipesName = null;
    target.modeDataTextLayout = null;
    target.centerText = null;
    target.cistern = null;
    target.circleLayout = null;
    target.mLayoutWarning = null;
    target.mIvWarningIcon = null;
    target.mTvWarningDesc = null;
    target.mTvMinute = null;
    target.mTvMinuteName = null;
    target.mTvSecond = null;
    target.mTvSecondName = null;
    target.noPointBg = null;
  }
}
