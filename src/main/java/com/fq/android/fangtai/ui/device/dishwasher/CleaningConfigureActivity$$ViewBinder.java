/*
 * Connects the views of the dishwasher cleaning-configuration layout to the activity's fields and
 * wires the start button. bind looks up each required view by id, casts it into the matching field
 * on target, and attaches a click listener to the start button that calls clickCleaning; unbind
 * nulls the same six fields afterwards.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CleaningConfigureActivity$$ViewBinder<T extends CleaningConfigureActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cleaning_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.cleaning_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.strength_mode_select_data1, "field 'strengthWheelView'");
        target.strengthWheelView = finder.castView(view, R.id.strength_mode_select_data1, "field 'strengthWheelView'");
        view = finder.findRequiredView(source, R.id.water_level_minute_mode_select_data2, "field 'waterLevelWheelView'");
        target.waterLevelWheelView = finder.castView(view, R.id.water_level_minute_mode_select_data2, "field 'waterLevelWheelView'");
        view = finder.findRequiredView(source, R.id.minute_mode_select_data3, "field 'minWheelView'");
        target.minWheelView = finder.castView(view, R.id.minute_mode_select_data3, "field 'minWheelView'");
        view = finder.findRequiredView(source, R.id.smart_cleaning_data4, "field 'smartCleaningWheelView'");
        target.smartCleaningWheelView = finder.castView(view, R.id.smart_cleaning_data4, "field 'smartCleaningWheelView'");
        // The description names both the field and the click method, so a missing view is reported
        // against both of its uses.
        view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'beginCleaning' and method 'clickCleaning'");
        target.beginCleaning = finder.castView(view, R.id.more_mode_enter, "field 'beginCleaning'");
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // first one has been handled, so quick repeated taps start only one clickCleaning.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCleaning();
            }
        });
    }

    /**
     * Clears every field set in bind, so the activity no longer holds references to these views.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.strengthWheelView = null;
        target.waterLevelWheelView = null;
        target.minWheelView = null;
        target.smartCleaningWheelView = null;
        target.beginCleaning = null;
    }
}
