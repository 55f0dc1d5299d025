/*
 * Wires a SearchResAct to its layout. bind finds each required view by id in source, casts it to
 * the matching target field and stores it. It sets debounced click listeners that call tryMore on
 * text10, reConfigure on text9 and beginConfigure on text3. searchResMoreLayout, onlyOneRes and
 * noResLayout each hold their own layout group, next to the device list, image and name. unbind
 * nulls the nine fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SearchResAct$$ViewBinder<T extends SearchResAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.search_res_more_layout, "field 'searchResMoreLayout'");
    target.searchResMoreLayout = finder.castView(view, R.id.search_res_more_layout, "field 'searchResMoreLayout'");
    view = finder.findRequiredView(source, R.id.only_one_res_layout, "field 'onlyOneRes'");
    target.onlyOneRes = finder.castView(view, R.id.only_one_res_layout, "field 'onlyOneRes'");
    view = finder.findRequiredView(source, R.id.search_device_fail_layout, "field 'noResLayout'");
    target.noResLayout = finder.castView(view, R.id.search_device_fail_layout, "field 'noResLayout'");
    // The ids and field names differ here: text10 fills tryMoreTextView and text9 fills
    // configureTextView. Each click handler goes on the view from the lookup just before it.
    view = finder.findRequiredView(source, R.id.text10, "field 'tryMoreTextView' and method 'tryMore'");
    target.tryMoreTextView = finder.castView(view, R.id.text10, "field 'tryMoreTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tryMore();
      }
    });
    view = finder.findRequiredView(source, R.id.text9, "field 'configureTextView' and method 'reConfigure'");
    target.configureTextView = finder.castView(view, R.id.text9, "field 'configureTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reConfigure();
      }
    });
    view = finder.findRequiredView(source, R.id.device_listview, "field 'deviceRecycleView'");
    target.deviceRecycleView = finder.castView(view, R.id.device_listview, "field 'deviceRecycleView'");
    view = finder.findRequiredView(source, R.id.device_img, "field 'deviceImg'");
    target.deviceImg = finder.castView(view, R.id.device_img, "field 'deviceImg'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.device_name, "field 'deviceName'");
    // text3 only gets a handler and fills no field, which is why unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.text3, "method 'beginConfigure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.beginConfigure();
      }
    });
  }

  /**
   * Only the nine fields are cleared; the listeners on text10, text9 and text3 remain.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.searchResMoreLayout = null;
    target.onlyOneRes = null;
    target.noResLayout = null;
    target.tryMoreTextView = null;
    target.configureTextView = null;
    target.deviceRecycleView = null;
    target.deviceImg = null;
    target.deviceName = null;
  }
}
