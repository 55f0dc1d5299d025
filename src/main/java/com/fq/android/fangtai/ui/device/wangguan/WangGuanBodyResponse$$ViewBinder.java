/*
 * Binds WangGuanBodyResponse's title bar and response-mode switch icon to its fields by id and
 * sends taps on the switch to clickMode. unbind nulls both fields so the activity no longer holds
 * the views.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class WangGuanBodyResponse$$ViewBinder<T extends WangGuanBodyResponse> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bodyresponse_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.bodyresponse_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.response_mode, "field 'responseMode' and method 'clickMode'");
    target.responseMode = finder.castView(view, R.id.response_mode, "field 'responseMode'");
    // DebouncingOnClickListener drops further taps until the previous one has been handled and the
    // main thread re-enables it, so a double tap does not run clickMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.responseMode = null;
  }
}
