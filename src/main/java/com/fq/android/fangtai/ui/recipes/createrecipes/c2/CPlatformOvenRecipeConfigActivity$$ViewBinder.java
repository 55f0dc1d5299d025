/*
 * Fills the fields of a platform oven recipe config activity with views from the source and sends
 * clicks on begin_record to the activity's clickButton. Each required id is looked up, cast to the
 * field's declared type and stored on the target, in order, with binding stopping at the first id
 * that is missing or of the wrong type. Its ids and field names match the C2i oven binder one for
 * one. unbind later resets every field it set to null.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CPlatformOvenRecipeConfigActivity$$ViewBinder<T extends CPlatformOvenRecipeConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target must be final because the anonymous listener created at the end of bind refers to it
   * when a click arrives.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup never yields null: an absent id raises an error whose text includes the
    // quoted field name, which points at the layout that lacks it.
    view = finder.findRequiredView(source, R.id.c2device_config_titlebar, "field 'c2device_config_titlebar'");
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
    // The begin_record view is fetched once and used both for the beginRecord field and for the
    // clickButton listener.
    view = finder.findRequiredView(source, R.id.begin_record, "field 'beginRecord' and method 'clickButton'");
    target.beginRecord = finder.castView(view, R.id.begin_record, "field 'beginRecord'");
    // Clicks that come in too soon after one already delivered are dropped, so rapid taps do not
    // call clickButton several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  /**
   * Resets the same ten fields that bind filled, leaving none pointing at a view.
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
