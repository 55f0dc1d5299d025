/*
 * Binds AlertHomeNameActivity's title bar and name field from its layout, and attaches a click
 * listener that calls alertHomeNameComplete when the finish button is tapped. unbind clears the
 * two fields only.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class AlertHomeNameActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.user.AlertHomeNameActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ahn_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.ahn_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.etHomeName, "field 'etHomeName'");
    target.etHomeName = finder.castView(view, R.id.etHomeName, "field 'etHomeName'");
    view = finder.findRequiredView(source, R.id.rename_complete, "method 'alertHomeNameComplete'");
    // ButterKnife's debouncing listener makes quick repeated taps submit the rename only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.alertHomeNameComplete();
          }
        }
    );
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etHomeName = null;
  }
}
