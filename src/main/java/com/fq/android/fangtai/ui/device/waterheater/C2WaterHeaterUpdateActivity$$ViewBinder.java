/*
 * Binds the update screen's title bar, two version labels and three action labels into
 * C2WaterHeaterUpdateActivity. Clicks on the three labels go to updateLater, updateNow and
 * updateCheck. Each lookup fails if the layout lacks the id or holds a view of another type. The
 * quoted text names the field, and for clickable views also the method, in that error. unbind
 * nulls the six fields.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class C2WaterHeaterUpdateActivity$$ViewBinder<T extends C2WaterHeaterUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
    // TitleBar is the app's own view class, so the element with this id must be that class or a
    // subclass, or the cast fails.
    target.titleBar = (TitleBar) finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    target.currentVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    target.newestVersionText = (TextView) finder.castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
    view = finder.findRequiredView(source, R.id.c2cooker_update_later, "field 'updateLaterButton' and method 'updateLater'");
    target.updateLaterButton = (TextView) finder.castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
    // DebouncingOnClickListener shares one flag across all such listeners. After a click, further
    // clicks on any debounced view are dropped until the main thread runs the re-enable that the
    // click posted, so a double tap calls updateLater once. The final target lets the listener
    // call the activity after bind returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLater();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_now, "field 'updateNowButton' and method 'updateNow'");
    target.updateNowButton = (TextView) finder.castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_update_check, "field 'updateCheckButton' and method 'updateCheck'");
    target.updateCheckButton = (TextView) finder.castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCheck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.titleBar = null;
    target.currentVersionText = null;
    target.newestVersionText = null;
    target.updateLaterButton = null;
    target.updateNowButton = null;
    target.updateCheckButton = null;
  }
}
