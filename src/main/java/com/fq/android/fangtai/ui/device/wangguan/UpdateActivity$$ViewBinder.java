/*
 * Wires UpdateActivity's layout views into its fields and sends taps on three text views to its
 * click methods. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it. The quoted strings name the field or method and appear in the failure
 * message when a required view is absent. unbind clears the same seven fields so the activity no
 * longer holds its views.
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

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field for the activity to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.version_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.version_text, "field 'versionText'");
    target.versionText = finder.castView(view, R.id.version_text, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.update_layout02, "field 'updateLayout02'");
    target.updateLayout02 = finder.castView(view, R.id.update_layout02, "field 'updateLayout02'");
    view = finder.findRequiredView(source, R.id.check_update, "field 'checkUpdate' and method 'clickCheckUpdate'");
    target.checkUpdate = finder.castView(view, R.id.check_update, "field 'checkUpdate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap runs clickCheckUpdate once.
        @Override public void doClick(
          View p0
        ) {
          target.clickCheckUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.update_later, "field 'updateLater' and method 'clickUpdateLater'");
    target.updateLater = finder.castView(view, R.id.update_later, "field 'updateLater'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpdateLater();
        }
      });
    view = finder.findRequiredView(source, R.id.update_now, "field 'updateNow' and method 'clickUpdateNow'");
    target.updateNow = finder.castView(view, R.id.update_now, "field 'updateNow'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpdateNow();
        }
      });
    view = finder.findRequiredView(source, R.id.version_img, "field 'deviceImg'");
    target.deviceImg = finder.castView(view, R.id.version_img, "field 'deviceImg'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.versionText = null;
    target.updateLayout02 = null;
    target.checkUpdate = null;
    target.updateLater = null;
    target.updateNow = null;
    target.deviceImg = null;
  }
}
