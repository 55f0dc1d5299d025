/*
 * Looks up SmartRecipesActivity's title bar and its two recipe-type texts in the given source, and
 * sends clicks on those texts to clickSimple and clickFool. unbind clears the same three fields.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SmartRecipesActivity$$ViewBinder<T extends SmartRecipesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in the message, when the id is missing
    // from the source. A layout without any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.smartrecipes_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.smartrecipes_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recipes_type_simple, "field 'simpleType' and method 'clickSimple'");
    target.simpleType = finder.castView(view, R.id.recipes_type_simple, "field 'simpleType'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap opens one recipes screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSimple();
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_type_fool, "field 'foolType' and method 'clickFool'");
    target.foolType = finder.castView(view, R.id.recipes_type_fool, "field 'foolType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFool();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.simpleType = null;
    target.foolType = null;
  }
}
