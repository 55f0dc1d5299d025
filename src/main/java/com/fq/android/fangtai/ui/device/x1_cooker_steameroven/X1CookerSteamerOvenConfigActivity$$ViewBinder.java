/*
 * Wires the views of X1CookerSteamerOvenConfigActivity to its fields through ButterKnife. bind
 * looks up each view by resource id, casts it to the field's type and stores it on the target. It
 * also attaches debounced click handlers that call clickBooking and clickEnter, and unbind clears
 * the same thirteen fields. The target's fields must be reachable from this package, because the
 * binder assigns them directly.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The type parameter lets one binder serve the activity and any subclass of it.
 */
public class X1CookerSteamerOvenConfigActivity$$ViewBinder<T extends X1CookerSteamerOvenConfigActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is missing from the
        // inflated layout, so every id here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.x1device_mode_title, "field 'mTvModeTitle'");
        target.mTvModeTitle = finder.castView(view, R.id.x1device_mode_title, "field 'mTvModeTitle'");
        view = finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        target.mModeRecyclerview = finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        view = finder.findRequiredView(source, R.id.c2i_mode_config_title, "field 'mTvConfigTitle'");
        target.mTvConfigTitle = finder.castView(view, R.id.c2i_mode_config_title, "field 'mTvConfigTitle'");
        view = finder.findRequiredView(source, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        target.mLayoutSetting = finder.castView(view, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        view = finder.findRequiredView(source, R.id.c2i_mode_config_humidificate, "field 'mTvSettingHumidificate'");
        target.mTvSettingHumidificate = finder.castView(view, R.id.c2i_mode_config_humidificate, "field 'mTvSettingHumidificate'");
        view = finder.findRequiredView(source, R.id.txtCook, "field 'mTxtCook'");
        target.mTxtCook = finder.castView(view, R.id.txtCook, "field 'mTxtCook'");
        view = finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
        target.mViewTemp = finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
        view = finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
        target.mViewMin = finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
        view = finder.findRequiredView(source, R.id.c2i_mode_humidificate, "field 'mViewHumidificate'");
        target.mViewHumidificate = finder.castView(view, R.id.c2i_mode_humidificate, "field 'mViewHumidificate'");
        // This view is both a field and a click source, so the description names both.
        view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
        target.mLayoutBooking = finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
        // DebouncingOnClickListener ignores a click that follows another one too closely, so a
        // fast double tap calls clickBooking once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBooking();
            }
        });
        view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
        target.mTvIsbooking = finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
        view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvComfirm' and method 'clickEnter'");
        target.mTvComfirm = finder.castView(view, R.id.more_mode_enter, "field 'mTvComfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEnter();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views and keep a reference
        // to the target.
        target.mTitleBar = null;
        target.mTvModeTitle = null;
        target.mModeRecyclerview = null;
        target.mTvConfigTitle = null;
        target.mLayoutSetting = null;
        target.mTvSettingHumidificate = null;
        target.mTxtCook = null;
        target.mViewTemp = null;
        target.mViewMin = null;
        target.mViewHumidificate = null;
        target.mLayoutBooking = null;
        target.mTvIsbooking = null;
        target.mTvComfirm = null;
    }
}
