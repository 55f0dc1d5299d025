/*
 * Binds the settings screen's views to fields of a C2iChangeSettingActivity and connects its
 * confirm control to a click handler. bind finds each view by id in source, casts it to the
 * field's type and stores it. unbind sets the same nine fields back to null, so fields are usable
 * only between the two calls.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * T can be C2iChangeSettingActivity or any subclass; its fields are assigned directly, so they
 * must be accessible from this package.
 */
public class C2iChangeSettingActivity$$ViewBinder<T extends C2iChangeSettingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target is final so the anonymous listener below can capture it and call clickSetConfirm.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name when the id is missing, instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.c2device_setting_title, "field 'c2device_setting_title'");
        target.c2device_setting_title = finder.castView(view, R.id.c2device_setting_title, "field 'c2device_setting_title'");
        view = finder.findRequiredView(source, R.id.txtTopTitle, "field 'txtTopTitle'");
        target.txtTopTitle = finder.castView(view, R.id.txtTopTitle, "field 'txtTopTitle'");
        view = finder.findRequiredView(source, R.id.temp_select_data1, "field 'temp_select_data1'");
        target.temp_select_data1 = finder.castView(view, R.id.temp_select_data1, "field 'temp_select_data1'");
        view = finder.findRequiredView(source, R.id.temp_select_data2, "field 'temp_select_data2'");
        target.temp_select_data2 = finder.castView(view, R.id.temp_select_data2, "field 'temp_select_data2'");
        view = finder.findRequiredView(source, R.id.time_select_data, "field 'time_select_data'");
        target.time_select_data = finder.castView(view, R.id.time_select_data, "field 'time_select_data'");
        view = finder.findRequiredView(source, R.id.txt_up_temp, "field 'txt_up_temp'");
        target.txt_up_temp = finder.castView(view, R.id.txt_up_temp, "field 'txt_up_temp'");
        view = finder.findRequiredView(source, R.id.txt_down_temp, "field 'txt_down_temp'");
        target.txt_down_temp = finder.castView(view, R.id.txt_down_temp, "field 'txt_down_temp'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
        target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
        // This one view is both a field and a click target, so its description names both for the
        // lookup error.
        view = finder.findRequiredView(source, R.id.tvSetConfirm, "field 'mTvSetConfirm' and method 'clickSetConfirm'");
        target.mTvSetConfirm = finder.castView(view, R.id.tvSetConfirm, "field 'mTvSetConfirm'");
        // Set before view is reassigned; the debouncing base class ignores a tap that arrives
        // before clicks are re-enabled, so a double tap calls clickSetConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetConfirm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only references are cleared; the confirm listener set in bind stays on its view.
        target.c2device_setting_title = null;
        target.txtTopTitle = null;
        target.temp_select_data1 = null;
        target.temp_select_data2 = null;
        target.time_select_data = null;
        target.txt_up_temp = null;
        target.txt_down_temp = null;
        target.txt_time = null;
        target.mTvSetConfirm = null;
    }

}
