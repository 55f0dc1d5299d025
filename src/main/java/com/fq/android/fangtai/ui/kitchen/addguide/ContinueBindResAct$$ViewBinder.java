/*
 * Wires a ContinueBindResAct to its layout. bind finds each required view by id in source, casts
 * it to the type of the matching field on target and stores it. Only continue_sub and
 * back_to_kitchen get debounced click listeners, which call clickOne and clickTwo. The other ids
 * just fill fields, such as the two device lists, the failure and result groups, and the text5 to
 * text8 labels. unbind nulls all fifteen fields and leaves the listeners on their views.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ContinueBindResAct$$ViewBinder<T extends ContinueBindResAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout in source must contain all fifteen ids. If any id is
   * missing, bind stops with an error naming the field from the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    // continue_sub both fills textView1 and takes a click handler, so its description names the
    // field and the method clickOne for the error message.
    view = finder.findRequiredView(source, R.id.continue_sub, "field 'textView1' and method 'clickOne'");
    target.textView1 = finder.castView(view, R.id.continue_sub, "field 'textView1'");
    // The debounced listener drops a tap that comes in right after one it has just handled, so a
    // quick double tap does not run clickOne twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_kitchen, "field 'textView2' and method 'clickTwo'");
    target.textView2 = finder.castView(view, R.id.back_to_kitchen, "field 'textView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTwo();
      }
    });
    // device_listview and part_fail_device_listview are separate lookups stored in separate
    // fields, deviceRecycleView and partFailRecycleview.
    view = finder.findRequiredView(source, R.id.device_listview, "field 'deviceRecycleView'");
    target.deviceRecycleView = finder.castView(view, R.id.device_listview, "field 'deviceRecycleView'");
    view = finder.findRequiredView(source, R.id.sub_part_fail_layout, "field 'subpartFailLayout'");
    target.subpartFailLayout = finder.castView(view, R.id.sub_part_fail_layout, "field 'subpartFailLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_part_fail, "field 'subPartFailText'");
    target.subPartFailText = finder.castView(view, R.id.subscribe_part_fail, "field 'subPartFailText'");
    view = finder.findRequiredView(source, R.id.subscribe_part_fail_icon, "field 'subPartFailIcon'");
    target.subPartFailIcon = finder.castView(view, R.id.subscribe_part_fail_icon, "field 'subPartFailIcon'");
    view = finder.findRequiredView(source, R.id.subscribe_res, "field 'subscribeRes'");
    target.subscribeRes = finder.castView(view, R.id.subscribe_res, "field 'subscribeRes'");
    view = finder.findRequiredView(source, R.id.sub_res_icon, "field 'subResIcon'");
    target.subResIcon = finder.castView(view, R.id.sub_res_icon, "field 'subResIcon'");
    view = finder.findRequiredView(source, R.id.part_fail_device_listview, "field 'partFailRecycleview'");
    target.partFailRecycleview = finder.castView(view, R.id.part_fail_device_listview, "field 'partFailRecycleview'");
    view = finder.findRequiredView(source, R.id.sub_fail_layout, "field 'subFailLayout'");
    target.subFailLayout = finder.castView(view, R.id.sub_fail_layout, "field 'subFailLayout'");
    // text5 to text8 are matched by id to fields of the same name and carry no click handlers.
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
  }

  /**
   * Only the fields are cleared; target stays reachable through the listeners still set on
   * continue_sub and back_to_kitchen.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.textView1 = null;
    target.textView2 = null;
    target.deviceRecycleView = null;
    target.subpartFailLayout = null;
    target.subPartFailText = null;
    target.subPartFailIcon = null;
    target.subscribeRes = null;
    target.subResIcon = null;
    target.partFailRecycleview = null;
    target.subFailLayout = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
  }
}
