/*
 * Wires the upgrade screen's views into a C2UpgradeActivity: bind looks up five required views by
 * id in source, casts each to its field's type and stores it on target, and gives the later and
 * now buttons debounced click listeners that call updateLater and updateNow. unbind clears the
 * same five fields, so bind must run before the fields are used and unbind after the screen is
 * done with them.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2UpgradeActivity$$ViewBinder<T extends C2UpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    // The later button is both a field and a click target, so its listener is attached to this
    // same view before the local is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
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
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
  }
}
