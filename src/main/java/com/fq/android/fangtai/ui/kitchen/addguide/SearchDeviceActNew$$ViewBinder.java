/*
 * Wires a SearchDeviceActNew to its layout. bind finds each required view by id in source, casts
 * it to the type of the matching target field and stores it. It puts debounced click listeners on
 * add_device_more, back_to_kitchen and old_dms_text, which call clickOne, clickTwo and
 * clickOldDms. The same titlebar and tv_wait_time lookups used for SearchDeviceAct come first,
 * followed by the layout groups, icons and labels for the search outcome. unbind nulls all sixteen
 * fields, leaving the listeners on their views.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SearchDeviceActNew$$ViewBinder<T extends SearchDeviceActNew> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can call it. Each description string is the text an
   * error shows when its id is absent or its view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'mWaitTimeTv'");
    target.mWaitTimeTv = finder.castView(view, R.id.tv_wait_time, "field 'mWaitTimeTv'");
    view = finder.findRequiredView(source, R.id.searching_device_layout, "field 'searchingDeviceLayout'");
    target.searchingDeviceLayout = finder.castView(view, R.id.searching_device_layout, "field 'searchingDeviceLayout'");
    view = finder.findRequiredView(source, R.id.sub_fail_reason_layout, "field 'subfailReasonLayout'");
    target.subfailReasonLayout = finder.castView(view, R.id.sub_fail_reason_layout, "field 'subfailReasonLayout'");
    view = finder.findRequiredView(source, R.id.sub_res_layout, "field 'subResLayout'");
    target.subResLayout = finder.castView(view, R.id.sub_res_layout, "field 'subResLayout'");
    view = finder.findRequiredView(source, R.id.device_img, "field 'deviceImg'");
    target.deviceImg = finder.castView(view, R.id.device_img, "field 'deviceImg'");
    view = finder.findRequiredView(source, R.id.sub_res_icon, "field 'subResIcon'");
    target.subResIcon = finder.castView(view, R.id.sub_res_icon, "field 'subResIcon'");
    view = finder.findRequiredView(source, R.id.sub_res_text, "field 'subResText'");
    target.subResText = finder.castView(view, R.id.sub_res_text, "field 'subResText'");
    // The view is stored in addDeviceMore and then, through the reused view variable, gets the
    // click listener in the next statement, so these two steps must stay together and in this
    // order.
    view = finder.findRequiredView(source, R.id.add_device_more, "field 'addDeviceMore' and method 'clickOne'");
    target.addDeviceMore = finder.castView(view, R.id.add_device_more, "field 'addDeviceMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_kitchen, "field 'backToKitchen' and method 'clickTwo'");
    target.backToKitchen = finder.castView(view, R.id.back_to_kitchen, "field 'backToKitchen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.device_name, "field 'deviceName'");
    // Here the field names differ from the ids: text6, text7 and text8 fill failText1, failText2
    // and failText3 in that order. Renaming either side must keep this mapping.
    view = finder.findRequiredView(source, R.id.text6, "field 'failText1'");
    target.failText1 = finder.castView(view, R.id.text6, "field 'failText1'");
    view = finder.findRequiredView(source, R.id.text7, "field 'failText2'");
    target.failText2 = finder.castView(view, R.id.text7, "field 'failText2'");
    view = finder.findRequiredView(source, R.id.text8, "field 'failText3'");
    target.failText3 = finder.castView(view, R.id.text8, "field 'failText3'");
    view = finder.findRequiredView(source, R.id.old_dms_text, "field 'oldDmsText' and method 'clickOldDms'");
    target.oldDmsText = finder.castView(view, R.id.old_dms_text, "field 'oldDmsText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOldDms();
      }
    });
    view = finder.findRequiredView(source, R.id.fail_reason_tv, "field 'failReasonTv'");
    target.failReasonTv = finder.castView(view, R.id.fail_reason_tv, "field 'failReasonTv'");
  }

  /**
   * Sets each of the sixteen fields back to null; the three listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mWaitTimeTv = null;
    target.searchingDeviceLayout = null;
    target.subfailReasonLayout = null;
    target.subResLayout = null;
    target.deviceImg = null;
    target.subResIcon = null;
    target.subResText = null;
    target.addDeviceMore = null;
    target.backToKitchen = null;
    target.deviceName = null;
    target.failText1 = null;
    target.failText2 = null;
    target.failText3 = null;
    target.oldDmsText = null;
    target.failReasonTv = null;
  }
}
