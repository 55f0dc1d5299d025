/*
 * Binds eight views of MultiStovesSelectDeviceDialog into its fields and routes three clicks back
 * to the dialog. The left tips button calls onButtonClick, and both stove buttons call
 * onSelectorClick. Each handler receives the clicked view p0. Since both stove buttons share one
 * handler, that view is the only thing that differs between their calls. unbind clears the fields
 * and leaves the listeners on their views.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import com.fq.android.fangtai.R;

public class MultiStovesSelectDeviceDialog$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.MultiStovesSelectDeviceDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_text_title, "field 'mViewDialogTextTitle'");
    target.mViewDialogTextTitle = finder.castView(view, R.id.view_dialog_text_title, "field 'mViewDialogTextTitle'");
    view = finder.findRequiredView(source, R.id.view_dialog_text_layout, "field 'mViewDialogTextLayout'");
    target.mViewDialogTextLayout = finder.castView(view, R.id.view_dialog_text_layout, "field 'mViewDialogTextLayout'");
    // Unlike the no-argument handlers in the other binders here, this handler receives the clicked
    // view, so onButtonClick can inspect which view fired.
    view = finder.findRequiredView(source, R.id.view_dialog_tips_button_left, "field 'mViewDialogTipsButtonLeft' and method 'onButtonClick'");
    target.mViewDialogTipsButtonLeft = finder.castView(view, R.id.view_dialog_tips_button_left, "field 'mViewDialogTipsButtonLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_dialog_tips_bottom, "field 'mViewDialogTipsBottom'");
    target.mViewDialogTipsBottom = finder.castView(view, R.id.view_dialog_tips_bottom, "field 'mViewDialogTipsBottom'");
    // The left and right stove buttons get separate debounced listeners that both call
    // onSelectorClick. A tap on either one passes its own view as p0.
    view = finder.findRequiredView(source, R.id.left_stoves_button, "field 'mLeftStovesButton' and method 'onSelectorClick'");
    target.mLeftStovesButton = finder.castView(view, R.id.left_stoves_button, "field 'mLeftStovesButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSelectorClick(p0);
        }
      });
    // Mirrors the left button. If this id were missing from the layout, binding would throw here
    // before the two text views below are set.
    view = finder.findRequiredView(source, R.id.right_stoves_button, "field 'mRightStovesButton' and method 'onSelectorClick'");
    target.mRightStovesButton = finder.castView(view, R.id.right_stoves_button, "field 'mRightStovesButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSelectorClick(p0);
        }
      });
    // Each lookup stands alone, so the text views can be bound after the buttons in any order.
    // Every id must still exist in source.
    view = finder.findRequiredView(source, R.id.right_stove_textview, "field 'mRightStoveTextview'");
    target.mRightStoveTextview = finder.castView(view, R.id.right_stove_textview, "field 'mRightStoveTextview'");
    view = finder.findRequiredView(source, R.id.left_stove_textview, "field 'mLeftStoveTextview'");
    target.mLeftStoveTextview = finder.castView(view, R.id.left_stove_textview, "field 'mLeftStoveTextview'");
  }

  /**
   * Clears all eight fields, including the three button fields whose views keep listeners that
   * reference target.
   */
  @Override public void unbind(T target) {
    target.mViewDialogTextTitle = null;
    target.mViewDialogTextLayout = null;
    target.mViewDialogTipsButtonLeft = null;
    target.mViewDialogTipsBottom = null;
    target.mLeftStovesButton = null;
    target.mRightStovesButton = null;
    target.mRightStoveTextview = null;
    target.mLeftStoveTextview = null;
  }
}
