/*
 * Connects Q8DishwasherUpdateActivity to its layout with ButterKnife. bind looks up six views by
 * id, stores them in the activity's fields and hooks three of them to the activity's update
 * methods; unbind clears those fields. Each lookup is required, so a missing view or a view of the
 * wrong type makes binding fail with an error that names the field.
 */
package com.fq.android.fangtai.ui.device.q8dishwasher;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class Q8DishwasherUpdateActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the method where there is one, in the error
    // ButterKnife raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    // This view both fills a field and gets a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = (TextView) finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // DebouncingOnClickListener blocks further clicks until the current one is handled, so a fast
    // double tap does not run updateLater twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = (TextView) finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    // Same debounced wiring, so a repeated tap cannot start a second updateNow straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = (TextView) finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    // The check button uses the same debounced wiring to call updateCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.updateCheck();
      }
    });
  }

  /**
   * Clears the view references so the activity no longer holds them, but the click listeners set
   * on the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
    target.updateCheckButton = null;
  }
}
