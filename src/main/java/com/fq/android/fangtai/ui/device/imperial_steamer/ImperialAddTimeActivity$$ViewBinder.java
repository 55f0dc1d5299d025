/*
 * Looks up the title bar and the wheel picker among the activity's views, stores them in its
 * fields, and routes taps on the confirm view to clickSetConfirm. unbind later clears the two
 * stored fields.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ImperialAddTimeActivity$$ViewBinder<T extends ImperialAddTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imperial_setting_title, "field 'imperial_setting_title'");
    target.imperial_setting_title = finder.castView(view, R.id.imperial_setting_title, "field 'imperial_setting_title'");
    view = finder.findRequiredView(source, R.id.time_select_data, "field 'time_select_data'");
    target.time_select_data = finder.castView(view, R.id.time_select_data, "field 'time_select_data'");
    // The confirm view is located only to attach its listener and is never stored, so unbind has
    // no field to clear for it.
    view = finder.findRequiredView(source, R.id.tvSetConfirm, "method 'clickSetConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the listener set in bind stays on the confirm view.
    target.imperial_setting_title = null;
    target.time_select_data = null;
  }
}
