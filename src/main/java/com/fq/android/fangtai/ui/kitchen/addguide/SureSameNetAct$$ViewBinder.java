/*
 * Connects two fields of SureSameNetAct and makes a tap on text3 call configureDevice. bind throws
 * if an id is missing or a view cannot take its field's type.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SureSameNetAct$$ViewBinder<T extends SureSameNetAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.img1, "field 'mIvDeviceType'");
    target.mIvDeviceType = finder.castView(view, R.id.img1, "field 'mIvDeviceType'");
    // text3 is looked up only to attach the listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.text3, "method 'configureDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.configureDevice();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mIvDeviceType = null;
  }
}
