/*
 * Looks up the settings screen's title bar and its two wheel pickers by resource ID and stores
 * them in the activity's fields. If a view is absent or has the wrong type, binding fails and the
 * error names the quoted field. unbind clears the same three fields, so the activity must not
 * touch them after unbinding.
 */
package com.fq.android.fangtai.ui.device;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ChangeSettingActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.ChangeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_setting_title, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.work_setting_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.work_setting_select_data1, "field 'tempWheelView'");
    target.tempWheelView = finder.<WheelView>castView(view, R.id.work_setting_select_data1, "field 'tempWheelView'");
    view = finder.findRequiredView(source, R.id.work_setting_select_data2, "field 'minWheelView'");
    target.minWheelView = finder.<WheelView>castView(view, R.id.work_setting_select_data2, "field 'minWheelView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tempWheelView = null;
    target.minWheelView = null;
  }
}
