/*
 * Connects the T1i oven configuration screen to its layout. bind looks up eleven views in the
 * source, casts each to its field's type, and stores it on the activity. It also hooks the booking
 * row and the confirm button to clickBooking and clickEnter. unbind sets the same eleven fields
 * back to null, so bind must run before the activity uses them.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class T1iSteamerOvenConfigActivity$$ViewBinder<T extends T1iSteamerOvenConfigActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // of the field's type. The quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        target.mModeRecyclerview = (RecyclerView) finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        target.mLayoutSetting = (LinearLayout) finder.castView(view, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_config_humidificate, "field 'mTvSettingHumidificate'");
        target.mTvSettingHumidificate = (TextView) finder.castView(view, R.id.c2i_mode_config_humidificate, "field 'mTvSettingHumidificate'");
        view = (View) finder.findRequiredView(source, R.id.txtCook, "field 'mTxtCook'");
        target.mTxtCook = (TextView) finder.castView(view, R.id.txtCook, "field 'mTxtCook'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
        target.mViewTemp = (WheelView) finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
        target.mViewMin = (WheelView) finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_humidificate, "field 'mViewHumidificate'");
        target.mViewHumidificate = (WheelView) finder.castView(view, R.id.c2i_mode_humidificate, "field 'mViewHumidificate'");
        // The booking row is both stored as a field and wired to a click handler, so one lookup
        // serves both.
        view = (View) finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
        target.mLayoutBooking = (LinearLayout) finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
        // ButterKnife's debouncing listener ignores further clicks until the re-enable step it
        // posts to the main thread has run, so a rapid double tap calls clickBooking once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBooking();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
        target.mTvIsbooking = (TextView) finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
        view = (View) finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvComfirm' and method 'clickEnter'");
        target.mTvComfirm = (TextView) finder.castView(view, R.id.more_mode_enter, "field 'mTvComfirm'");
        // The same debouncing applies to the confirm button, which calls clickEnter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnter();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mModeRecyclerview = null;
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
