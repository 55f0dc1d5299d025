/*
 * Connects SterilizerActivity's annotated view fields and click methods to the inflated layout,
 * using ButterKnife's generated-binder contract. bind looks up eight views by resource id in the
 * given source, casts most of them to the field's declared type, and stores them on the target.
 * The disinfect, steam, drying, smart-disinfect and booking views each also get a click listener
 * that forwards to one handler method on the target. unbind clears the same eight fields and so
 * releases the target's references to the views.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class SterilizerActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.sterilizer.SterilizerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an Activity or a View. The string passed with each id
   * appears in the error when a required view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bgView is declared as a plain View, so unlike the other fields it is stored without a cast.
    view = finder.findRequiredView(source, R.id.sterilizer_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_sterilizer_title, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.act_sterilizer_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.sterilizer_state, "field 'stateText'");
    target.stateText = finder.<TextView>castView(view, R.id.sterilizer_state, "field 'stateText'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.sterilizer_disinfect, "field 'disinfectImage' and method 'clickDisinfection'");
    target.disinfectImage = finder.<ImageView>castView(view, R.id.sterilizer_disinfect, "field 'disinfectImage'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts the target handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDisinfection();
      }
    });
    view = finder.findRequiredView(source, R.id.sterilizer_steam, "field 'steamImage' and method 'clickWarm'");
    target.steamImage = finder.<ImageView>castView(view, R.id.sterilizer_steam, "field 'steamImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWarm();
      }
    });
    view = finder.findRequiredView(source, R.id.sterilizer_drying, "field 'dryingImage' and method 'clickDry'");
    target.dryingImage = finder.<ImageView>castView(view, R.id.sterilizer_drying, "field 'dryingImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDry();
      }
    });
    view = finder.findRequiredView(source, R.id.sterilizer_smart_disinfect, "field 'smartImage' and method 'clickSmartDisinfection'");
    target.smartImage = finder.<ImageView>castView(view, R.id.sterilizer_smart_disinfect, "field 'smartImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmartDisinfection();
      }
    });
    view = finder.findRequiredView(source, R.id.sterilizer_booking, "field 'bookingView' and method 'clickBooking'");
    target.bookingView = finder.<ImageView>castView(view, R.id.sterilizer_booking, "field 'bookingView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.titleBar = null;
    target.stateText = null;
    target.disinfectImage = null;
    target.steamImage = null;
    target.dryingImage = null;
    target.smartImage = null;
    target.bookingView = null;
  }
}
