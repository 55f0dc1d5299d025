/*
 * Fills the fields of an oven recipe config activity with views found in the source, and sends
 * clicks on the begin_record view to that activity's clickButton. bind looks up each view by its
 * R.id, casts it to the field's declared type and stores it on the target, in a fixed order that
 * stops at the first failure. bind must run before the activity reads any of these fields. unbind
 * later sets the same fields back to null so the activity stops holding the views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2iOvenRecipeConfigActivity$$ViewBinder<T extends C2iOvenRecipeConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener below captures it; source is the object
   * the views are searched in and is passed to the finder unchanged for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a
    // layout lacking any of these ids stops binding at that lookup instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.c2device_config_titlebar, "field 'c2device_config_titlebar'");
    // castView converts the found view to the type of the field it is assigned to, so a view of an
    // incompatible type fails here with the same field name in the message.
    target.c2device_config_titlebar = finder.castView(view, R.id.c2device_config_titlebar, "field 'c2device_config_titlebar'");
    view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'c2devcie_mode_recyclerview'");
    target.c2devcie_mode_recyclerview = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'c2devcie_mode_recyclerview'");
    view = finder.findRequiredView(source, R.id.txt_up_temp, "field 'txt_up_temp'");
    target.txt_up_temp = finder.castView(view, R.id.txt_up_temp, "field 'txt_up_temp'");
    view = finder.findRequiredView(source, R.id.txt_down_temp, "field 'txt_down_temp'");
    target.txt_down_temp = finder.castView(view, R.id.txt_down_temp, "field 'txt_down_temp'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.c2i_device_pickerview_layout, "field 'c2i_device_pickerview_layout'");
    target.c2i_device_pickerview_layout = finder.castView(view, R.id.c2i_device_pickerview_layout, "field 'c2i_device_pickerview_layout'");
    view = finder.findRequiredView(source, R.id.c2i_device_temp1, "field 'c2i_device_temp1'");
    target.c2i_device_temp1 = finder.castView(view, R.id.c2i_device_temp1, "field 'c2i_device_temp1'");
    view = finder.findRequiredView(source, R.id.c2i_device_temp2, "field 'c2i_device_temp2'");
    target.c2i_device_temp2 = finder.castView(view, R.id.c2i_device_temp2, "field 'c2i_device_temp2'");
    view = finder.findRequiredView(source, R.id.c2i_device_time, "field 'c2i_device_time'");
    target.c2i_device_time = finder.castView(view, R.id.c2i_device_time, "field 'c2i_device_time'");
    // This single lookup serves both the beginRecord field and the clickButton handler, as the
    // description string records.
    view = finder.findRequiredView(source, R.id.begin_record, "field 'beginRecord' and method 'clickButton'");
    target.beginRecord = finder.castView(view, R.id.begin_record, "field 'beginRecord'");
    // The debouncing listener ignores a click that follows too closely on one it has just
    // delivered, so a quick double tap calls clickButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Nulls exactly the ten fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.c2device_config_titlebar = null;
    target.c2devcie_mode_recyclerview = null;
    target.txt_up_temp = null;
    target.txt_down_temp = null;
    target.txt_time = null;
    target.c2i_device_pickerview_layout = null;
    target.c2i_device_temp1 = null;
    target.c2i_device_temp2 = null;
    target.c2i_device_time = null;
    target.beginRecord = null;
  }
}
