/*
 * Connects WangGuanActivity's fields to the views of its layout and sends three views' taps to its
 * click methods. bind looks up each id in source through the finder, which fails with the quoted
 * description if a required view is absent, then casts the view and stores it. frg_wangguan_update
 * and frg_internet_mode are fetched only to attach listeners, so neither gets a field. unbind
 * clears the eight bound fields and leaves the listeners in place.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class WangGuanActivity$$ViewBinder<T extends WangGuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wangguan_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.wangguan_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.wangguan_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.wangguan_state, "field 'stateText'");
    // One lookup of layout02 serves twice: the view is stored as addLayout and also becomes the
    // trigger for clickAddDevice.
    view = finder.findRequiredView(source, R.id.layout02, "field 'addLayout' and method 'clickAddDevice'");
    target.addLayout = finder.castView(view, R.id.layout02, "field 'addLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // A tap arriving before the previous one has been handled is dropped, so a fast double tap
        // opens the sniffing screen once at most.
        @Override public void doClick(
          View p0
        ) {
          target.clickAddDevice();
        }
      });
    view = finder.findRequiredView(source, R.id.add_icon, "field 'addIcon'");
    target.addIcon = finder.castView(view, R.id.add_icon, "field 'addIcon'");
    view = finder.findRequiredView(source, R.id.wangguan_add, "field 'addText'");
    target.addText = finder.castView(view, R.id.wangguan_add, "field 'addText'");
    view = finder.findRequiredView(source, R.id.two_minutes_leave, "field 'twoMinutesLeave'");
    target.twoMinutesLeave = finder.castView(view, R.id.two_minutes_leave, "field 'twoMinutesLeave'");
    view = finder.findRequiredView(source, R.id.do_at_device, "field 'doAtDevice'");
    target.doAtDevice = finder.castView(view, R.id.do_at_device, "field 'doAtDevice'");
    view = finder.findRequiredView(source, R.id.frg_wangguan_model_content, "field 'modelText'");
    target.modelText = finder.castView(view, R.id.frg_wangguan_model_content, "field 'modelText'");
    // The view is required even though no field holds it. A layout without this id fails binding
    // here, before any of the activity's views are used.
    view = finder.findRequiredView(source, R.id.frg_wangguan_update, "method 'clickUpdate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpdate();
        }
      });
    // The network-mode row is wired the same way; its tap calls clickNetWorkType, which opens the
    // network screen.
    view = finder.findRequiredView(source, R.id.frg_internet_mode, "method 'clickNetWorkType'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickNetWorkType();
        }
      });
  }

  /**
   * frg_wangguan_update and frg_internet_mode have no fields, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.stateText = null;
    target.addLayout = null;
    target.addIcon = null;
    target.addText = null;
    target.twoMinutesLeave = null;
    target.doAtDevice = null;
    target.modelText = null;
  }
}
