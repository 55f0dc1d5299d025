/*
 * Connects C2iSteamerConfigActivity's view fields to its layout. bind looks up each view by id on
 * the source, casts it into the matching field, and attaches click handlers for the booking row
 * and the confirm button; unbind clears those fields again. findRequiredView fails with the quoted
 * field description if an id is absent, so every listed view must exist in the layout.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class C2iSteamerConfigActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up and assigns the fields one at a time. The view variable is reused, so each listener
   * is attached right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    target.mModeRecyclerView = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerView'");
    view = finder.findRequiredView(source, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    target.mLayoutPickerView = finder.castView(view, R.id.c2i_mode_pickerview_layout, "field 'mLayoutPickerView'");
    view = finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
    target.mViewTemp = finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.c2i_mode_hour, "field 'mViewHour'");
    target.mViewHour = finder.castView(view, R.id.c2i_mode_hour, "field 'mViewHour'");
    view = finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
    target.mViewMin = finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
    target.mLayoutBooking = finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables, so a fast double tap
    // calls clickBooking once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBooking();
        }
      });
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickButton();
        }
      });
  }

  /**
   * Nulls every bound field so the activity keeps no view references; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mModeRecyclerView = null;
    target.mLayoutPickerView = null;
    target.mViewTemp = null;
    target.mViewHour = null;
    target.mViewMin = null;
    target.mLayoutBooking = null;
    target.mTvIsbooking = null;
    target.mTvConfirm = null;
  }
}
