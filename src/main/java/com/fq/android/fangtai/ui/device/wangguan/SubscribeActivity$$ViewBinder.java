/*
 * Finds SubscribeActivity's cancel image and view pager in the source view and stores them in its
 * fields. Taps on cancel are sent to clickCancel through a debounced listener, so a double tap
 * closes the screen once. unbind nulls both fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.IndexViewPager;

public class SubscribeActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.wangguan.SubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.add_device_cancel, "field 'cancelView' and method 'clickCancel'");
    // The cast checks that the cancel view is an ImageView and fails with the quoted description
    // if it is not.
    target.cancelView = (ImageView) finder.castView(view, R.id.add_device_cancel, "field 'cancelView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_device_viewpager, "field 'viewPager'");
    target.viewPager = (IndexViewPager) finder.castView(view, R.id.add_device_viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.cancelView = null;
    target.viewPager = null;
  }
}
