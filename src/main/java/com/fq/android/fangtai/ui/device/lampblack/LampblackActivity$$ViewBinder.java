/*
 * Connects LampblackActivity's view fields and click handlers to its layout and later releases
 * them. bind looks up each view by id in the source, casts it to the field's type and stores it on
 * the target. Five of the views also get a click listener that calls the matching activity method.
 * unbind nulls every field that bind set, so the activity stops holding the views. bind must run
 * before the activity reads any of these fields.
 */
package com.fq.android.fangtai.ui.device.lampblack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class LampblackActivity$$ViewBinder<T extends LampblackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lampblack_bg, "field 'mBgLayout'");
        target.mBgLayout = finder.castView(view, R.id.lampblack_bg, "field 'mBgLayout'");
        view = finder.findRequiredView(source, R.id.act_lampblack_title, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.act_lampblack_title, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lampblack_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.lampblack_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.lampblack_linkage, "field 'mTvLink'");
        target.mTvLink = finder.castView(view, R.id.lampblack_linkage, "field 'mTvLink'");
        // The description names both the field and the method because this one view backs both, so
        // a missing id reports both.
        view = finder.findRequiredView(source, R.id.lampblack_cruise, "field 'mIvCruise' and method 'clickFumeExtracting'");
        target.mIvCruise = finder.castView(view, R.id.lampblack_cruise, "field 'mIvCruise'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap does not send two device commands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFumeExtracting();
            }
        });
        view = finder.findRequiredView(source, R.id.lampblack_air, "field 'mIvAir' and method 'clickButler'");
        target.mIvAir = finder.castView(view, R.id.lampblack_air, "field 'mIvAir'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButler();
            }
        });
        view = finder.findRequiredView(source, R.id.lampblack_light, "field 'mIvLight' and method 'clickSwitch'");
        target.mIvLight = finder.castView(view, R.id.lampblack_light, "field 'mIvLight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSwitch();
            }
        });
        view = finder.findRequiredView(source, R.id.lampblack_low_wind, "field 'mIvLowWind' and method 'clickLowWind'");
        target.mIvLowWind = finder.castView(view, R.id.lampblack_low_wind, "field 'mIvLowWind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLowWind();
            }
        });
        view = finder.findRequiredView(source, R.id.lampblack_strong_wind, "field 'mIvStrongWind' and method 'clickStrongWind'");
        target.mIvStrongWind = finder.castView(view, R.id.lampblack_strong_wind, "field 'mIvStrongWind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStrongWind();
            }
        });
        // The wind door and the roll surface are only displayed, so they get no listener.
        view = finder.findRequiredView(source, R.id.lampblack_wind_door, "field 'mIvWindDoor'");
        target.mIvWindDoor = finder.castView(view, R.id.lampblack_wind_door, "field 'mIvWindDoor'");
        view = finder.findRequiredView(source, R.id.lampblack_rollsurfaceview, "field 'mRollSurface'");
        target.mRollSurface = finder.castView(view, R.id.lampblack_rollsurfaceview, "field 'mRollSurface'");
    }

    @Override
    public void unbind(T target) {
        target.mBgLayout = null;
        target.mTitleBar = null;
        target.mTvState = null;
        target.mTvLink = null;
        target.mIvCruise = null;
        target.mIvAir = null;
        target.mIvLight = null;
        target.mIvLowWind = null;
        target.mIvStrongWind = null;
        target.mIvWindDoor = null;
        target.mRollSurface = null;
    }
}
