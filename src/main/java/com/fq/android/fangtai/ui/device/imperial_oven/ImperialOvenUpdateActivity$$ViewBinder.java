/*
 * Binds ImperialOvenUpdateActivity's title bar, two version labels and three update buttons with
 * ButterKnife. The ids are shared with the c2cooker update screen. Each button is routed to
 * updateLater, updateNow or updateCheck. Every id is required, so a layout lacking one makes bind
 * fail, with the quoted field name in the error. unbind nulls the six fields but leaves the
 * listeners on their views.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ImperialOvenUpdateActivity$$ViewBinder<T extends ImperialOvenUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids carry the c2cooker prefix, so this activity must inflate a layout that contains
    // them.
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // Debounced listeners drop a repeat click until the main looper re-enables clicks, so a fast
    // double tap triggers a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCheck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
    target.updateCheckButton = null;
  }
}
