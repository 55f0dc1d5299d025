/*
 * Binds the views of SmartRecipesProcedureActivity by resource id into its fields and attaches
 * click handlers, then clears those fields on unbind. bind looks up each required view in source,
 * casts it to the field's type and assigns it. Four of the views also get listeners that call back
 * into the activity. unbind nulls the fourteen fields bind set, so the target keeps no view
 * references afterwards.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

public class SmartRecipesProcedureActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.smart.SmartRecipesProcedureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every one of these views must
    // exist in the layout; the description string names the field, and the method where there is
    // one, for that failure message.
    view = finder.findRequiredView(source, R.id.procedure_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.procedure_titleBar, "field 'mTitleBar'");
    // castView checks the view against the field's declared type, so a layout element of another
    // type fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.procedure_circular_rotationImageView, "field 'mCircularRotationImageView'");
    target.mCircularRotationImageView = finder.castView(view, R.id.procedure_circular_rotationImageView, "field 'mCircularRotationImageView'");
    view = finder.findRequiredView(source, R.id.procedure_state_textView, "field 'mProcedureTopTextView'");
    target.mProcedureTopTextView = finder.castView(view, R.id.procedure_state_textView, "field 'mProcedureTopTextView'");
    view = finder.findRequiredView(source, R.id.procedure_timer_textView, "field 'mProcedureCenterTextView'");
    target.mProcedureCenterTextView = finder.castView(view, R.id.procedure_timer_textView, "field 'mProcedureCenterTextView'");
    view = finder.findRequiredView(source, R.id.procedure_detail_textView, "field 'mProcedureBottomTextView'");
    target.mProcedureBottomTextView = finder.castView(view, R.id.procedure_detail_textView, "field 'mProcedureBottomTextView'");
    view = finder.findRequiredView(source, R.id.procedure_bg_view, "field 'mProcedureBgView'");
    target.mProcedureBgView = finder.castView(view, R.id.procedure_bg_view, "field 'mProcedureBgView'");
    view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mStepPageTextView'");
    target.mStepPageTextView = finder.castView(view, R.id.step_page_textView, "field 'mStepPageTextView'");
    // The description names the click method as well, because this view is both assigned to a
    // field and given a listener just below.
    view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mStepDetailTextView' and method 'onStepDetailClicked'");
    target.mStepDetailTextView = finder.castView(view, R.id.step_detail_textView, "field 'mStepDetailTextView'");
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a rapid double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.procedure_prev_step_button, "field 'mProcedurePrevStepButton' and method 'onButtonClick'");
    target.mProcedurePrevStepButton = finder.castView(view, R.id.procedure_prev_step_button, "field 'mProcedurePrevStepButton'");
    // Prev, next and cancel all route to the same onButtonClick, passing the clicked view so the
    // activity can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.procedure_next_step_button, "field 'mProcedureNextStepButton' and method 'onButtonClick'");
    target.mProcedureNextStepButton = finder.castView(view, R.id.procedure_next_step_button, "field 'mProcedureNextStepButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.procedure_function_layout, "field 'mProcedureFunctionLayout'");
    target.mProcedureFunctionLayout = finder.castView(view, R.id.procedure_function_layout, "field 'mProcedureFunctionLayout'");
    view = finder.findRequiredView(source, R.id.procedure_cancel_button, "field 'mProcedureCancelButton' and method 'onButtonClick'");
    target.mProcedureCancelButton = finder.castView(view, R.id.procedure_cancel_button, "field 'mProcedureCancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The root layout and the step content group are bound like the other views but get no
    // listeners.
    view = finder.findRequiredView(source, R.id.activity_smart_recipes_step, "field 'mActivitySmartRecipesStep'");
    target.mActivitySmartRecipesStep = finder.castView(view, R.id.activity_smart_recipes_step, "field 'mActivitySmartRecipesStep'");
    view = finder.findRequiredView(source, R.id.step_main_layout, "field 'mStepContentLayout'");
    target.mStepContentLayout = finder.castView(view, R.id.step_main_layout, "field 'mStepContentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views themselves.
    target.mTitleBar = null;
    target.mCircularRotationImageView = null;
    target.mProcedureTopTextView = null;
    target.mProcedureCenterTextView = null;
    target.mProcedureBottomTextView = null;
    target.mProcedureBgView = null;
    target.mStepPageTextView = null;
    target.mStepDetailTextView = null;
    target.mProcedurePrevStepButton = null;
    target.mProcedureNextStepButton = null;
    target.mProcedureFunctionLayout = null;
    target.mProcedureCancelButton = null;
    target.mActivitySmartRecipesStep = null;
    target.mStepContentLayout = null;
  }
}
