/*
 * Binds AddDeviceActivity's cancel image and page view by resource id, routes clicks on the cancel
 * view to clickCancel, and clears both references on unbind.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class AddDeviceActivity$$ViewBinder<T extends AddDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so both views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.add_device_cancel, "field 'cancelView' and method 'clickCancel'");
    target.cancelView = finder.castView(view, R.id.add_device_cancel, "field 'cancelView'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.add_device_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.add_device_viewpager, "field 'viewPager'");
  }

  /**
   * Nulling the fields lets the activity drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.cancelView = null;
    target.viewPager = null;
  }
}
