/*
 * Connects the SureConnectNetAct layout to six fields and routes taps on two of its views to
 * clickTwo and noScreenDirectBind. bind finds each id, casts it to the field's type and assigns
 * it, throwing if an id is missing or a type does not match; unbind nulls the same six fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SureConnectNetAct$$ViewBinder<T extends SureConnectNetAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.text1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.text1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.text2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.img1, "field 'mIvDeviceType'");
    target.mIvDeviceType = finder.castView(view, R.id.img1, "field 'mIvDeviceType'");
    // text3 is stored as bt2 and calls clickTwo, while text4 below is stored as bt1; the ids and
    // field numbers run crosswise.
    view = finder.findRequiredView(source, R.id.text3, "field 'bt2' and method 'clickTwo'");
    target.bt2 = finder.castView(view, R.id.text3, "field 'bt2'");
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.text4, "field 'bt1' and method 'noScreenDirectBind'");
    target.bt1 = finder.castView(view, R.id.text4, "field 'bt1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noScreenDirectBind();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.textView1 = null;
    target.textView2 = null;
    target.mIvDeviceType = null;
    target.bt2 = null;
    target.bt1 = null;
  }
}
