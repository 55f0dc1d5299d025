/*
 * Binds five views of the SmartRecipesDoneActivity layout to the activity's fields and sends
 * clicks on the done button to onDoneButtonClick through a debouncing listener. unbind clears the
 * same five fields.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class SmartRecipesDoneActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.smart.SmartRecipesDoneActivity>
    implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.done_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.done_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.center_circle_imageView, "field 'mCenterCircleImageView'");
    target.mCenterCircleImageView = finder.castView(view, R.id.center_circle_imageView, "field 'mCenterCircleImageView'");
    view = finder.findRequiredView(source, R.id.center_textView, "field 'mCenterTextView'");
    target.mCenterTextView = finder.castView(view, R.id.center_textView, "field 'mCenterTextView'");
    // The done button is both stored and clickable. A rapid second tap is dropped, so
    // onDoneButtonClick runs once.
    view = finder.findRequiredView(source, R.id.done_button, "field 'mDoneButton' and method 'onDoneButtonClick'");
    target.mDoneButton = finder.castView(view, R.id.done_button, "field 'mDoneButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDoneButtonClick();
      }
    });
    // The root layout is also required. If this id is missing, binding fails at this last step,
    // after the other four fields are already set.
    view = finder.findRequiredView(source, R.id.activity_smart_recipes_done, "field 'mActivitySmartRecipesDone'");
    target.mActivitySmartRecipesDone = finder.castView(view, R.id.activity_smart_recipes_done, "field 'mActivitySmartRecipesDone'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mCenterCircleImageView = null;
    target.mCenterTextView = null;
    target.mDoneButton = null;
    target.mActivitySmartRecipesDone = null;
  }
}
