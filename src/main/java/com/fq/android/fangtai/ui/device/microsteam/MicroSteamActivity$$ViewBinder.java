/*
 * Binds the views of a MicroSteamActivity layout to the activity's fields and connects five of
 * them to its click handlers. bind looks up each id in the given source, casts it to the field's
 * type and stores it, then attaches a debouncing listener that calls the matching click method.
 * unbind clears the same eight fields. The text passed with each lookup describes the field in the
 * error raised when a required view is missing or has the wrong type.
 */
package com.fq.android.fangtai.ui.device.microsteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MicroSteamActivity$$ViewBinder<T extends MicroSteamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.microsteam_bg, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.microsteam_bg, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.microsteam_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.microsteam_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.microsteam_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.microsteam_state, "field 'mTvState'");
    // The description names both the field and the click method, because both bindings depend on
    // the microsteam_menu1 view being present.
    view = finder.findRequiredView(source, R.id.microsteam_menu1, "field 'mIvMenu1' and method 'clickMenu1'");
    target.mIvMenu1 = finder.castView(view, R.id.microsteam_menu1, "field 'mIvMenu1'");
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // handled, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu1();
      }
    });
    view = finder.findRequiredView(source, R.id.microsteam_menu2, "field 'mIvMenu2' and method 'clickMenu2'");
    target.mIvMenu2 = finder.castView(view, R.id.microsteam_menu2, "field 'mIvMenu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu2();
      }
    });
    view = finder.findRequiredView(source, R.id.microsteam_menu3, "field 'mIvMenu3' and method 'clickMenu3'");
    target.mIvMenu3 = finder.castView(view, R.id.microsteam_menu3, "field 'mIvMenu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu3();
      }
    });
    view = finder.findRequiredView(source, R.id.microsteam_smart, "field 'mIvSmart' and method 'clickSmart'");
    target.mIvSmart = finder.castView(view, R.id.microsteam_smart, "field 'mIvSmart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmart();
      }
    });
    view = finder.findRequiredView(source, R.id.microsteam_light, "field 'mIvLight' and method 'clickLight'");
    target.mIvLight = finder.castView(view, R.id.microsteam_light, "field 'mIvLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLight();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still capture target.
   */
  @Override
  public void unbind(T target) {
    target.mBgLayout = null;
    target.mTitleBar = null;
    target.mTvState = null;
    target.mIvMenu1 = null;
    target.mIvMenu2 = null;
    target.mIvMenu3 = null;
    target.mIvSmart = null;
    target.mIvLight = null;
  }
}
