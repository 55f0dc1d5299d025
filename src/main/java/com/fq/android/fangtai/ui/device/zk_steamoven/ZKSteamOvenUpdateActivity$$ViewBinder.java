/*
 * Connects ZKSteamOvenUpdateActivity to the views of its update screen: two version labels, a
 * title bar and three text buttons. Each button sends its clicks to updateLater, updateNow or
 * updateCheck on the activity. bind must run once the activity's layout is in place, so that every
 * id can be found. unbind then releases the six field references.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ZKSteamOvenUpdateActivity$$ViewBinder<T extends ZKSteamOvenUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source layout, and the quoted
    // description names the field in that error. A renamed id or field must therefore be changed
    // in the layout, the activity and here together.
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = (TextView) finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // The debouncing listener ignores a click that arrives right after an earlier one, so a quick
    // double tap calls updateLater only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = (TextView) finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateNow();
      }
    });
    // Same wiring as the two buttons above, but it routes to updateCheck.
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = (TextView) finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateCheck();
      }
    });
  }

  /**
   * Nulls only the fields; the click listeners stay attached to the views until those views are
   * discarded.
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
