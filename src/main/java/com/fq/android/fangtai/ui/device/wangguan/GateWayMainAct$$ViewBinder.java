/*
 * Connects sixteen views of the gateway main screen to the fields of a GateWayMainAct. Taps on the
 * add-device text go to managerAddDevice and taps on the prompt layout go to showNetAlertDialog.
 * bind looks up every view as required, so it must run against the inflated layout; unbind then
 * nulls the sixteen fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.views.KitchenListView;
import com.fq.android.fangtai.view.TitleBar;

public class GateWayMainAct$$ViewBinder<T extends GateWayMainAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one by one in the order below. A missing id or a wrong view type stops
   * binding with an error named by the quoted description, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gateway_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.gateway_titlebar, "field 'titleBar'");
    // castView casts to whatever type the target field declares, so the view with this id must be
    // an instance of that type or binding fails.
    view = finder.findRequiredView(source, R.id.device_listview, "field 'deviceRecycleView'");
    target.deviceRecycleView = finder.castView(view, R.id.device_listview, "field 'deviceRecycleView'");
    view = finder.findRequiredView(source, R.id.original_air_layout, "field 'airOriginalLayout'");
    target.airOriginalLayout = finder.castView(view, R.id.original_air_layout, "field 'airOriginalLayout'");
    view = finder.findRequiredView(source, R.id.original_comfortable_layout, "field 'originalComfortableLayout'");
    target.originalComfortableLayout = finder.castView(view, R.id.original_comfortable_layout, "field 'originalComfortableLayout'");
    view = finder.findRequiredView(source, R.id.actual_comfortable_layout, "field 'actualComfortableValue'");
    target.actualComfortableValue = finder.castView(view, R.id.actual_comfortable_layout, "field 'actualComfortableValue'");
    view = finder.findRequiredView(source, R.id.actual_air_layout, "field 'actualAirQuality'");
    target.actualAirQuality = finder.castView(view, R.id.actual_air_layout, "field 'actualAirQuality'");
    view = finder.findRequiredView(source, R.id.comfortable_level, "field 'comfortableLevel'");
    target.comfortableLevel = finder.castView(view, R.id.comfortable_level, "field 'comfortableLevel'");
    view = finder.findRequiredView(source, R.id.pm_value, "field 'pmValue'");
    target.pmValue = finder.castView(view, R.id.pm_value, "field 'pmValue'");
    view = finder.findRequiredView(source, R.id.dampness_value, "field 'dampnessValue'");
    target.dampnessValue = finder.castView(view, R.id.dampness_value, "field 'dampnessValue'");
    view = finder.findRequiredView(source, R.id.gas_image, "field 'gasImage'");
    target.gasImage = finder.castView(view, R.id.gas_image, "field 'gasImage'");
    view = finder.findRequiredView(source, R.id.gas_status, "field 'gasStatus'");
    target.gasStatus = finder.castView(view, R.id.gas_status, "field 'gasStatus'");
    view = finder.findRequiredView(source, R.id.gas_layout, "field 'gasLayout'");
    target.gasLayout = finder.castView(view, R.id.gas_layout, "field 'gasLayout'");
    view = finder.findRequiredView(source, R.id.air_status_text, "field 'airStatusText'");
    target.airStatusText = finder.castView(view, R.id.air_status_text, "field 'airStatusText'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.status_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.tv_open_device_net, "field 'mOpenDeviceNetTv'");
    target.mOpenDeviceNetTv = finder.castView(view, R.id.tv_open_device_net, "field 'mOpenDeviceNetTv'");
    view = finder.findRequiredView(source, R.id.manager_add_device, "field 'addTextView' and method 'managerAddDevice'");
    target.addTextView = finder.castView(view, R.id.manager_add_device, "field 'addTextView'");
    // A second tap that arrives before the main thread re-enables clicks is dropped, so a quick
    // double tap calls managerAddDevice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.managerAddDevice();
      }
    });
    // prompt_layout is bound only for its click and has no field, so unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.prompt_layout, "method 'showNetAlertDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showNetAlertDialog();
      }
    });
  }

  /**
   * Clears every field set in bind, so the activity no longer references its views. The listeners
   * on the add-device text and the prompt layout are not removed and keep a reference to target.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.deviceRecycleView = null;
    target.airOriginalLayout = null;
    target.originalComfortableLayout = null;
    target.actualComfortableValue = null;
    target.actualAirQuality = null;
    target.comfortableLevel = null;
    target.pmValue = null;
    target.dampnessValue = null;
    target.gasImage = null;
    target.gasStatus = null;
    target.gasLayout = null;
    target.airStatusText = null;
    target.statusImg = null;
    target.mOpenDeviceNetTv = null;
    target.addTextView = null;
  }
}
