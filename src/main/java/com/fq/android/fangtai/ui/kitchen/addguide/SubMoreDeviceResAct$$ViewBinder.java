/*
 * Connects the SubMoreDeviceResAct layout to its fields and routes taps on two of its views to
 * handler methods. bind looks up each id in the given source, casts the view to the field's
 * declared type and stores it on the target; unbind later clears those same sixteen fields. The
 * single local view is reused for every lookup, so each click listener goes on the view found just
 * before it. A missing id or a view of the wrong type makes bind throw, with an error message
 * built from the quoted description.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SubMoreDeviceResAct$$ViewBinder<T extends SubMoreDeviceResAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if R.id.titlebar is not in source, and castView throws if the view
    // does not fit the type of titleBar; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.subscribe_res, "field 'subResText'");
    target.subResText = finder.castView(view, R.id.subscribe_res, "field 'subResText'");
    view = finder.findRequiredView(source, R.id.sub_res_icon, "field 'subResIcon'");
    target.subResIcon = finder.castView(view, R.id.sub_res_icon, "field 'subResIcon'");
    // The description names both the field and clickOne because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.continue_sub, "field 'addDeviceMore' and method 'clickOne'");
    target.addDeviceMore = finder.castView(view, R.id.continue_sub, "field 'addDeviceMore'");
    // Attached to the continue_sub view found just above; the debouncing listener ignores a click
    // that arrives before an earlier debounced click has been handled, so a fast double tap calls
    // clickOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    // This has to come after the listener above is set, because it reassigns view; back_to_kitchen
    // then gets its own listener that calls clickTwo.
    view = finder.findRequiredView(source, R.id.back_to_kitchen, "field 'backToKitchen' and method 'clickTwo'");
    target.backToKitchen = finder.castView(view, R.id.back_to_kitchen, "field 'backToKitchen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    view = finder.findRequiredView(source, R.id.sub_fail_layout, "field 'subFailLayout'");
    target.subFailLayout = finder.castView(view, R.id.sub_fail_layout, "field 'subFailLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_part_fail, "field 'subscribePartFailText'");
    target.subscribePartFailText = finder.castView(view, R.id.subscribe_part_fail, "field 'subscribePartFailText'");
    // castView only checks each view against the declared type of its field, so changing a field's
    // type here also requires a matching view in the layout.
    view = finder.findRequiredView(source, R.id.part_fail_device_listview, "field 'partFailRecycleview'");
    target.partFailRecycleview = finder.castView(view, R.id.part_fail_device_listview, "field 'partFailRecycleview'");
    view = finder.findRequiredView(source, R.id.device_listview, "field 'subDeviceRecycleView'");
    target.subDeviceRecycleView = finder.castView(view, R.id.device_listview, "field 'subDeviceRecycleView'");
    view = finder.findRequiredView(source, R.id.more_device_listview, "field 'otherDeviceRecycleView'");
    target.otherDeviceRecycleView = finder.castView(view, R.id.more_device_listview, "field 'otherDeviceRecycleView'");
    view = finder.findRequiredView(source, R.id.sub_one_res_success_layout, "field 'subResSuccessLayout'");
    target.subResSuccessLayout = finder.castView(view, R.id.sub_one_res_success_layout, "field 'subResSuccessLayout'");
    view = finder.findRequiredView(source, R.id.sub_fail_parent_layout, "field 'subFailParentLayout'");
    target.subFailParentLayout = finder.castView(view, R.id.sub_fail_parent_layout, "field 'subFailParentLayout'");
    view = finder.findRequiredView(source, R.id.layout_has_device, "field 'otherDeviceLayout'");
    target.otherDeviceLayout = finder.castView(view, R.id.layout_has_device, "field 'otherDeviceLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.subResText = null;
    target.subResIcon = null;
    target.addDeviceMore = null;
    target.backToKitchen = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.subFailLayout = null;
    target.subscribePartFailText = null;
    target.partFailRecycleview = null;
    target.subDeviceRecycleView = null;
    target.otherDeviceRecycleView = null;
    target.subResSuccessLayout = null;
    target.subFailParentLayout = null;
    target.otherDeviceLayout = null;
  }
}
