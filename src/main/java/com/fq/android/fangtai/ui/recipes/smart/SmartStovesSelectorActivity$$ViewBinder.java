/*
 * Connects SmartStovesSelectorActivity's view fields to the inflated layout and sends clicks on
 * the two stove buttons to its onSelectorClick handler. bind looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the target. unbind clears the same seven
 * fields, so the activity stops holding the views.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SmartStovesSelectorActivity$$ViewBinder<T extends SmartStovesSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every field bound here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.stoves_selector_titlebar, "field 'mStovesSelectorTitlebar'");
    target.mStovesSelectorTitlebar = finder.castView(view, R.id.stoves_selector_titlebar, "field 'mStovesSelectorTitlebar'");
    view = finder.findRequiredView(source, R.id.stove_selector_hint_textview, "field 'mStoveSelectorHintTextview'");
    target.mStoveSelectorHintTextview = finder.castView(view, R.id.stove_selector_hint_textview, "field 'mStoveSelectorHintTextview'");
    view = finder.findRequiredView(source, R.id.left_stoves_button, "field 'mLeftStovesButton' and method 'onSelectorClick'");
    target.mLeftStovesButton = finder.castView(view, R.id.left_stoves_button, "field 'mLeftStovesButton'");
    // The debouncing listener drops a click that comes right after a previous one, so a quick
    // double tap calls onSelectorClick once. Both stove buttons share that handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSelectorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_stoves_button, "field 'mRightStovesButton' and method 'onSelectorClick'");
    target.mRightStovesButton = finder.castView(view, R.id.right_stoves_button, "field 'mRightStovesButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSelectorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_stoves_selector, "field 'mActivityStovesSelectorLayout'");
    target.mActivityStovesSelectorLayout = finder.castView(view, R.id.activity_stoves_selector, "field 'mActivityStovesSelectorLayout'");
    view = finder.findRequiredView(source, R.id.right_stove_textview, "field 'mRightStoveTextview'");
    target.mRightStoveTextview = finder.castView(view, R.id.right_stove_textview, "field 'mRightStoveTextview'");
    view = finder.findRequiredView(source, R.id.left_stove_textview, "field 'mLeftStoveTextview'");
    target.mLeftStoveTextview = finder.castView(view, R.id.left_stove_textview, "field 'mLeftStoveTextview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references; any code that reads them after unbind sees
    // null.
    target.mStovesSelectorTitlebar = null;
    target.mStoveSelectorHintTextview = null;
    target.mLeftStovesButton = null;
    target.mRightStovesButton = null;
    target.mActivityStovesSelectorLayout = null;
    target.mRightStoveTextview = null;
    target.mLeftStoveTextview = null;
  }
}
