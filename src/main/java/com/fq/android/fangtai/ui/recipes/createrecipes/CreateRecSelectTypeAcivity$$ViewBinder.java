/*
 * Generated ButterKnife binder for CreateRecSelectTypeAcivity that fills the title bar, the two
 * type options and the bottom tip text from the given source. It connects the ordinary and smart
 * views to the matching activity methods through debounced click listeners. bottomTips is bound as
 * a field only and gets no handler. unbind nulls all four fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecSelectTypeAcivity$$ViewBinder<T extends CreateRecSelectTypeAcivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_selecttype_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_selecttype_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recipes_type_ordinary, "field 'recipesTypeOrdinary' and method 'ordinary'");
    target.recipesTypeOrdinary = finder.castView(view, R.id.recipes_type_ordinary, "field 'recipesTypeOrdinary'");
    // The debounced listener ignores a repeat click within the same frame, so each tap calls
    // ordinary at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ordinary(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_type_smart, "field 'recipesTypeSmart' and method 'smart'");
    target.recipesTypeSmart = finder.castView(view, R.id.recipes_type_smart, "field 'recipesTypeSmart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.smart(
        );
      }
    });
    // No listener is attached because bottomTips only shows the tip text.
    view = finder.findRequiredView(source, R.id.add_type_text, "field 'bottomTips'");
    target.bottomTips = finder.castView(view, R.id.add_type_text, "field 'bottomTips'");
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recipesTypeOrdinary = null;
    target.recipesTypeSmart = null;
    target.bottomTips = null;
  }
}
