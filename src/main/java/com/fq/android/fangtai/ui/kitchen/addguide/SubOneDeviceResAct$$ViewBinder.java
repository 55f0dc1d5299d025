/*
 * Connects the SubOneDeviceResAct layout to its fields and routes taps on three of its views to
 * clickUpdate, clickOne and clickTwo. bind looks up each id in the given source, casts the view to
 * the field's declared type and assigns it, and unbind clears the same sixteen fields. The shared
 * local view is reassigned for every lookup, so each listener must be set before the next find. A
 * missing id or a view of the wrong type makes bind throw, with an error message that uses the
 * quoted description.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SubOneDeviceResAct$$ViewBinder<T extends SubOneDeviceResAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is absent, and each castView call throws if the
    // found view cannot take the field's type.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.device_img, "field 'deviceImg'");
    target.deviceImg = finder.castView(view, R.id.device_img, "field 'deviceImg'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.device_name, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.sub_res_text, "field 'subResText'");
    target.subResText = finder.castView(view, R.id.sub_res_text, "field 'subResText'");
    view = finder.findRequiredView(source, R.id.sub_res_icon, "field 'subResIcon'");
    target.subResIcon = finder.castView(view, R.id.sub_res_icon, "field 'subResIcon'");
    view = finder.findRequiredView(source, R.id.other_device_layout, "field 'otherDeviceLayout'");
    target.otherDeviceLayout = finder.castView(view, R.id.other_device_layout, "field 'otherDeviceLayout'");
    view = finder.findRequiredView(source, R.id.sub_fail_reason_layout, "field 'subFailReasonLayout'");
    target.subFailReasonLayout = finder.castView(view, R.id.sub_fail_reason_layout, "field 'subFailReasonLayout'");
    view = finder.findRequiredView(source, R.id.update_tv_1, "field 'updateTv1'");
    target.updateTv1 = finder.castView(view, R.id.update_tv_1, "field 'updateTv1'");
    // update_tv_2 is bound twice, as updateTv2 and as the clickUpdate trigger, which is why its
    // description lists both.
    view = finder.findRequiredView(source, R.id.update_tv_2, "field 'updateTv2' and method 'clickUpdate'");
    target.updateTv2 = finder.castView(view, R.id.update_tv_2, "field 'updateTv2'");
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap runs clickUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    // Here add_device_more both fills addDeviceMore and triggers clickOne.
    view = finder.findRequiredView(source, R.id.add_device_more, "field 'addDeviceMore' and method 'clickOne'");
    target.addDeviceMore = finder.castView(view, R.id.add_device_more, "field 'addDeviceMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_kitchen, "field 'backToKitchen' and method 'clickTwo'");
    target.backToKitchen = finder.castView(view, R.id.back_to_kitchen, "field 'backToKitchen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    // The view with id device_listview is stored in otherDeviceRecycleview, so the field name and
    // the id differ.
    view = finder.findRequiredView(source, R.id.device_listview, "field 'otherDeviceRecycleview'");
    target.otherDeviceRecycleview = finder.castView(view, R.id.device_listview, "field 'otherDeviceRecycleview'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.deviceImg = null;
    target.deviceName = null;
    target.subResText = null;
    target.subResIcon = null;
    target.otherDeviceLayout = null;
    target.subFailReasonLayout = null;
    target.updateTv1 = null;
    target.updateTv2 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.addDeviceMore = null;
    target.backToKitchen = null;
    target.otherDeviceRecycleview = null;
  }
}
