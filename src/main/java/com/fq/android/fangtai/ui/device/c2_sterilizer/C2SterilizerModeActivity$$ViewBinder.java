/*
 * Binds C2SterilizerModeActivity's title bar, name label, wheel selector and enter button to their
 * layout views through ButterKnife. findRequiredView throws when a view is missing. The enter
 * button is wired to clickEnter through a debouncing listener, so rapid repeat taps are dropped.
 * unbind sets all four fields back to null, so the view references are released.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2SterilizerModeActivity$$ViewBinder<T extends C2SterilizerModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2_sterilizer_mode, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2_sterilizer_mode, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2_configue_name, "field 'ConfigueName'");
    target.ConfigueName = finder.castView(view, R.id.c2_configue_name, "field 'ConfigueName'");
    view = finder.findRequiredView(source, R.id.c2_sterilizer_mode_select, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.c2_sterilizer_mode_select, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.c2_sterilizer_mode_enter, "field 'modeEnter' and method 'clickEnter'");
    target.modeEnter = finder.castView(view, R.id.c2_sterilizer_mode_enter, "field 'modeEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ConfigueName = null;
    target.wheelView = null;
    target.modeEnter = null;
  }
}
