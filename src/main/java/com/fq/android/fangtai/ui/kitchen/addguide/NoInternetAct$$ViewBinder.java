/*
 * Wires a NoInternetAct to its layout. bind stores the required titlebar view in titleBar and puts
 * debounced click listeners on open_internet and continue_add, which call clickOpen and
 * clickContinueAdd. unbind clears titleBar only, since the two clickable views fill no field.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class NoInternetAct$$ViewBinder<T extends NoInternetAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    // open_internet is looked up only to attach the handler, but it is still required, so a
    // missing id stops bind.
    view = finder.findRequiredView(source, R.id.open_internet, "method 'clickOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_add, "method 'clickContinueAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickContinueAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}
