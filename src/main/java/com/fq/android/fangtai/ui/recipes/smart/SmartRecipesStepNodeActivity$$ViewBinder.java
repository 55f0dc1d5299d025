/*
 * Looks up each view of the prompt-point screen in the source by resource id and stores it in the
 * matching field of the target activity; unbind later sets those fields back to null. The
 * next-button layout and the next-progress layout both get debouncing click listeners that call
 * the same onNextButtonClick, so the activity alone decides what a tap means. unbind only makes
 * sense after bind on the same target, and it clears fields without removing the listeners.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class SmartRecipesStepNodeActivity$$ViewBinder<T extends SmartRecipesStepNodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted description names
    // the field in that error, so a missing view fails at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    // castView converts the found view to the field's declared type, and a mismatch is reported
    // with the same description.
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.header_imageview, "field 'mHeaderImageview'");
    target.mHeaderImageview = finder.castView(view, R.id.header_imageview, "field 'mHeaderImageview'");
    view = finder.findRequiredView(source, R.id.title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.ingredients_recyclerView, "field 'mIngredientsRecyclerView'");
    target.mIngredientsRecyclerView = finder.castView(view, R.id.ingredients_recyclerView, "field 'mIngredientsRecyclerView'");
    view = finder.findRequiredView(source, R.id.direction_recyclerView, "field 'mDirectionsRecyclerView'");
    target.mDirectionsRecyclerView = finder.castView(view, R.id.direction_recyclerView, "field 'mDirectionsRecyclerView'");
    // The separator is held as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.sep_line_view, "field 'mSepLineView'");
    target.mSepLineView = view;
    view = finder.findRequiredView(source, R.id.main_imageView, "field 'mMainImageView'");
    target.mMainImageView = finder.castView(view, R.id.main_imageView, "field 'mMainImageView'");
    view = finder.findRequiredView(source, R.id.timer_progressBar, "field 'mTimerProgressBar'");
    target.mTimerProgressBar = finder.castView(view, R.id.timer_progressBar, "field 'mTimerProgressBar'");
    view = finder.findRequiredView(source, R.id.timer_textView, "field 'mTimerTextView'");
    target.mTimerTextView = finder.castView(view, R.id.timer_textView, "field 'mTimerTextView'");
    view = finder.findRequiredView(source, R.id.next_view, "field 'mNextView'");
    target.mNextView = finder.castView(view, R.id.next_view, "field 'mNextView'");
    view = finder.findRequiredView(source, R.id.next_text, "field 'nextTextView'");
    target.nextTextView = finder.castView(view, R.id.next_text, "field 'nextTextView'");
    view = finder.findRequiredView(source, R.id.scrollBar, "field 'mScrollBar'");
    target.mScrollBar = finder.castView(view, R.id.scrollBar, "field 'mScrollBar'");
    view = finder.findRequiredView(source, R.id.activity_smart_recipes_step_node, "field 'mActivitySmartRecipesStepNode'");
    target.mActivitySmartRecipesStepNode = finder.castView(view, R.id.activity_smart_recipes_step_node, "field 'mActivitySmartRecipesStepNode'");
    // The description names both the field and the method because this one view supplies the field
    // and the click target.
    view = finder.findRequiredView(source, R.id.next_button_layout, "field 'mNextButtonLayout' and method 'onNextButtonClick'");
    target.mNextButtonLayout = finder.castView(view, R.id.next_button_layout, "field 'mNextButtonLayout'");
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // which limits double taps on the advance action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    // Tapping the countdown area triggers the same handler as the button, so a countdown prompt
    // can be skipped by tapping it.
    view = finder.findRequiredView(source, R.id.next_progress_layout, "field 'mNextProgressLayout' and method 'onNextButtonClick'");
    target.mNextProgressLayout = finder.castView(view, R.id.next_progress_layout, "field 'mNextProgressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  /**
   * Sets every field assigned in bind to null, so the activity keeps no view references once it is
   * unbound; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mHeaderImageview = null;
    target.mTitleTextView = null;
    target.mIngredientsRecyclerView = null;
    target.mDirectionsRecyclerView = null;
    target.mSepLineView = null;
    target.mMainImageView = null;
    target.mTimerProgressBar = null;
    target.mTimerTextView = null;
    target.mNextView = null;
    target.nextTextView = null;
    target.mScrollBar = null;
    target.mActivitySmartRecipesStepNode = null;
    target.mNextButtonLayout = null;
    target.mNextProgressLayout = null;
  }
}
