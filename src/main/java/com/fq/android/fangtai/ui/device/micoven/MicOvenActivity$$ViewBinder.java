/*
 * Connects MicOvenActivity's annotated fields to the views in its layout through Butterknife and
 * wires three tiles to the activity's click handlers. Each view is looked up by id, cast to the
 * field's type and stored on the target. unbind clears the same six fields.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MicOvenActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.micoven.MicOvenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.micoven_bg, "field 'bgView'");
    // bgView is declared as a plain View, so no cast is needed.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.micoven_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.micoven_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.micoven_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.micoven_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.micoven_cooking, "field 'cookingView' and method 'clickCooking'");
    target.cookingView = finder.castView(view, R.id.micoven_cooking, "field 'cookingView'");
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap runs clickCooking only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCooking();
      }
    });
    view = finder.findRequiredView(source, R.id.micoven_automatic, "field 'automaticView' and method 'clickAutomatic'");
    target.automaticView = finder.castView(view, R.id.micoven_automatic, "field 'automaticView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutomatic();
      }
    });
    // The id is spelled microven_smart here, the same as in the activity's @Bind.
    view = finder.findRequiredView(source, R.id.microven_smart, "field 'smartView' and method 'clickSmart'");
    target.smartView = finder.castView(view, R.id.microven_smart, "field 'smartView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmart();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.bgView = null;
    target.titleBar = null;
    target.stateText = null;
    target.cookingView = null;
    target.automaticView = null;
    target.smartView = null;
  }
}
