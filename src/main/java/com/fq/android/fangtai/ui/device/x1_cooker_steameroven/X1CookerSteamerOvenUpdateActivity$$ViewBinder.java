/*
 * Connects the update activity to its layout. bind looks up six required views by id, casts each
 * into a field of the activity, and gives three of them click listeners that call updateLater,
 * updateNow and updateCheck. unbind clears the same six fields. bind must run before the activity
 * reads these fields, and after unbind they are null again.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class X1CookerSteamerOvenUpdateActivity$$ViewBinder<T extends X1CookerSteamerOvenUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and for the buttons also the method, that ButterKnife
    // reports when the id is absent from the source view.
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // The view found for the field also receives the listener. ButterKnife's debouncing listener
    // drops a click that follows too closely after another one, so one quick double tap does not
    // call the method twice.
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
    // Only the six fields are cleared here; the listeners set in bind stay on the views.
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
    target.updateCheckButton = null;
  }
}
