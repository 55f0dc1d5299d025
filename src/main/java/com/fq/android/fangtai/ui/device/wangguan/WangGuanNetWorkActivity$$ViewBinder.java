/*
 * Binds WangGuanNetWorkActivity's title bar and its two network choice labels by id into the
 * activity's fields. Taps on the inside label go to clickInside and taps on the outside label go
 * to clickOutside, each through its own debounced listener. unbind nulls all three fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class WangGuanNetWorkActivity$$ViewBinder<T extends WangGuanNetWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.netwotk_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.netwotk_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.frg_network_inside, "field 'insideText' and method 'clickInside'");
    target.insideText = finder.castView(view, R.id.frg_network_inside, "field 'insideText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInside();
      }
    });
    // The local view variable is reused, so each setOnClickListener must come right after its own
    // lookup. Moving a lookup between them would attach a handler to the wrong label.
    view = finder.findRequiredView(source, R.id.frg_network_outside, "field 'outsideText' and method 'clickOutside'");
    target.outsideText = finder.castView(view, R.id.frg_network_outside, "field 'outsideText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutside();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.insideText = null;
    target.outsideText = null;
  }
}
