/*
 * Butter Knife binder for the hood's cooker screen. bind() looks up ten required views by id,
 * casts them to their field types and assigns them to the activity. It then fits debounced click
 * listeners on four container views, which forward to the left, middle, right and close-all
 * handlers. unbind() clears the ten view fields again.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class Z1TAHoodCookerActivity$$ViewBinder<T extends Z1TAHoodCookerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the field or method when an id is missing from
     * the layout, so every id here must exist in it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        ((Z1TAHoodCookerActivity) target).mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.z1tahood_titleBar, "field 'mTitleBar'"), R.id.z1tahood_titleBar, "field 'mTitleBar'");
        ((Z1TAHoodCookerActivity) target).fireLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_left_fire, "field 'fireLeft'"), R.id.z1ta_hood_cooler_left_fire, "field 'fireLeft'");
        ((Z1TAHoodCookerActivity) target).closeLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_left_close_text, "field 'closeLeft'"), R.id.z1ta_hood_cooler_left_close_text, "field 'closeLeft'");
        ((Z1TAHoodCookerActivity) target).closeIconLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_left_close_icon, "field 'closeIconLeft'"), R.id.z1ta_hood_cooler_left_close_icon, "field 'closeIconLeft'");
        ((Z1TAHoodCookerActivity) target).fireMiddle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_middle_fire, "field 'fireMiddle'"), R.id.z1ta_hood_cooler_middle_fire, "field 'fireMiddle'");
        ((Z1TAHoodCookerActivity) target).closeMiddle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_middle_close_text, "field 'closeMiddle'"), R.id.z1ta_hood_cooler_middle_close_text, "field 'closeMiddle'");
        ((Z1TAHoodCookerActivity) target).closeIconMiddle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_middle_close_icon, "field 'closeIconMiddle'"), R.id.z1ta_hood_cooler_middle_close_icon, "field 'closeIconMiddle'");
        ((Z1TAHoodCookerActivity) target).fireRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_right_fire, "field 'fireRight'"), R.id.z1ta_hood_cooler_right_fire, "field 'fireRight'");
        ((Z1TAHoodCookerActivity) target).closeRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_right_close_text, "field 'closeRight'"), R.id.z1ta_hood_cooler_right_close_text, "field 'closeRight'");
        ((Z1TAHoodCookerActivity) target).closeIconRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_right_close_icon, "field 'closeIconRight'"), R.id.z1ta_hood_cooler_right_close_icon, "field 'closeIconRight'");
        ((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_left, "method 'cookerLeftOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click that follows another one too closely. The
            // handlers take no view argument, so p0 is ignored.
            @Override
            public void doClick(View p0) {
                ((Z1TAHoodCookerActivity) target).cookerLeftOnClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_middle, "method 'cookerMiddleOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((Z1TAHoodCookerActivity) target).cookerMiddleOnClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_right, "method 'cookerRightOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((Z1TAHoodCookerActivity) target).cookerRightOnClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.z1ta_hood_cooler_close_all, "method 'closeAllOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((Z1TAHoodCookerActivity) target).closeAllOnClick();
            }
        });
    }

    /**
     * Only the view fields are nulled here; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.fireLeft = null;
        target.closeLeft = null;
        target.closeIconLeft = null;
        target.fireMiddle = null;
        target.closeMiddle = null;
        target.closeIconMiddle = null;
        target.fireRight = null;
        target.closeRight = null;
        target.closeIconRight = null;
    }
}
