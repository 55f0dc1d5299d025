/*
 * Connects the steamer update screen's layout views to the activity's fields and routes taps on
 * its three buttons to the activity's updateLater, updateNow and updateCheck methods. bind must
 * run after the layout is inflated so every ID resolves, and unbind later drops the field
 * references.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2TiSteamerUpdateActivity$$ViewBinder<T extends C2TiSteamerUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this ID,
    // so a renamed or removed ID shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    // Each button view is stored in its field and also given a listener, so the listener is
    // attached before view is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // DebouncingOnClickListener ignores taps that arrive before the main thread's next pass, so a
    // fast double tap runs updateLater only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.updateCheck();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold the target.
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
