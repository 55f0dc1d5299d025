/*
 * A ButterKnife view binder that looks up ten views of C2iMicroSteamConfigActivity by resource id
 * and casts each into the matching target field. It also hooks the booking row to clickBooking and
 * the confirm text to clickEnter. bind must run after the layout is set, because findRequiredView
 * fails on an absent view. unbind nulls the same fields so the activity no longer references them.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class C2iMicroSteamConfigActivity$$ViewBinder<T extends C2iMicroSteamConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
    target.mModeRecyclerview = (RecyclerView) finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
    view = finder.findRequiredView(source, R.id.c2i_mode_config, "field 'mLayoutSetting'");
    target.mLayoutSetting = (LinearLayout) finder.castView(view, R.id.c2i_mode_config, "field 'mLayoutSetting'");
    view = finder.findRequiredView(source, R.id.txtCook, "field 'mTxtCook'");
    target.mTxtCook = (TextView) finder.castView(view, R.id.txtCook, "field 'mTxtCook'");
    view = finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
    target.mViewTemp = (WheelView) finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.c2i_mode_hour, "field 'mViewHour'");
    target.mViewHour = (WheelView) finder.castView(view, R.id.c2i_mode_hour, "field 'mViewHour'");
    view = finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
    target.mViewMin = (WheelView) finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
    // The booking row is both stored and made clickable. DebouncingOnClickListener drops taps that
    // arrive in quick succession, so clickBooking runs once per burst.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
    target.mLayoutBooking = (LinearLayout) finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = (TextView) finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    // The confirm text uses the same debounced listener type, so a quick double tap does not call
    // clickEnter twice.
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvComfirm' and method 'clickEnter'");
    target.mTvComfirm = (TextView) finder.castView(view, R.id.more_mode_enter, "field 'mTvComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mTitleBar = null;
    target.mModeRecyclerview = null;
    target.mLayoutSetting = null;
    target.mTxtCook = null;
    target.mViewTemp = null;
    target.mViewHour = null;
    target.mViewMin = null;
    target.mLayoutBooking = null;
    target.mTvIsbooking = null;
    target.mTvComfirm = null;
  }
}
