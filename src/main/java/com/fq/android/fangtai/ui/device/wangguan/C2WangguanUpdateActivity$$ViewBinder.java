/*
 * Connects the firmware-update screen's title bar, two version text views and three buttons to the
 * fields of a C2WangguanUpdateActivity, and sends each button's click to its handler method. bind
 * must run against the inflated layout, because every view is looked up as required; unbind clears
 * the six view fields afterwards.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class C2WangguanUpdateActivity$$ViewBinder<T extends C2WangguanUpdateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's type. The quoted text only labels the
   * error raised when a view is missing or has the wrong type. target is final so that the click
   * listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls updateLater only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateCheck();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
    target.updateCheckButton = null;
  }
}
