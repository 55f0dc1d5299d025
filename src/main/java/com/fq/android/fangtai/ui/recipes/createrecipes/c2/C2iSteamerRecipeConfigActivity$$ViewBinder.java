/*
 * Binds the views of a steamer recipe config activity to its fields and sends clicks on the
 * more_mode_enter view to the activity's clickButton. bind looks up each id in the source, casts
 * the view to the field's type and stores it. unbind clears those same fields afterwards.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2iSteamerRecipeConfigActivity$$ViewBinder<T extends C2iSteamerRecipeConfigActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the click listener can capture it; any missing id or wrong view type aborts
   * bind with an error naming the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // mTvConfirm is both stored and made the click target; the debouncing listener drops clicks
    // arriving right after one it has just passed on.
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvConfirm' and method 'clickButton'");
    target.mTvConfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Clears all seven fields that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mModeRecyclerView = null;
    target.mLayoutPickerView = null;
    target.mViewTemp = null;
    target.mViewHour = null;
    target.mViewMin = null;
    target.mTvConfirm = null;
  }
}
