/*
 * Wires the burner-selection fragment's title bar and its two side labels to fields, and routes a
 * tap on each label to the fragment's left or right handler. bind looks up each view as required
 * and casts it to the field's type. unbind clears the three fields. The click listeners are
 * debounced, so rapid repeat taps are ignored.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CookerLRFragment$$ViewBinder<T extends CookerLRFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_cooker_select_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_cooker_select_title, "field 'titleBar'");
    // One lookup serves both the field and the click listener, which is why the error message
    // names both.
    view = finder.findRequiredView(source, R.id.cooker_select_left, "field 'leftCooker' and method 'clickLeft'");
    target.leftCooker = finder.castView(view, R.id.cooker_select_left, "field 'leftCooker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.cooker_select_right, "field 'rightCooker' and method 'clickRight'");
    target.rightCooker = finder.castView(view, R.id.cooker_select_right, "field 'rightCooker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.leftCooker = null;
    target.rightCooker = null;
  }
}
