/*
 * Binds the dishwasher cleaning screen's views and click handlers with ButterKnife. bind finds
 * thirteen views by id in the source and stores them in the target's matching fields. It also
 * attaches click handlers to three of them: settings, finish and cancel. unbind clears the same
 * fields, so the target holds no view references once the layout is gone.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class DishWasherCleaningActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.dishwasher.DishWasherCleaningActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is absent from the layout; the quoted text names the field
     * in that error. The thirteen lookups run in a fixed order, and the first missing id stops
     * binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
        target.view=(View)view;
        view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'bgView'");
        target.bgView=(View)view;
        view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'circularBg'");
        // castView converts the view to the declared type of the field, here a RotationImageView,
        // and fails with the quoted field name when the layout holds a different type.
        target.circularBg=finder.castView(view, R.id.working_complex_circular_bg, "field 'circularBg'");
        view = finder.findRequiredView(source, R.id.working_complex_function, "field 'functionView'");
        target.functionView=(View)view;
        view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
        target.finishTopPadding=(View)view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
        target.titleBar=finder.castView(view, R.id.working_complex_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'topText'");
        target.topText=finder.castView(view, R.id.working_complex_top_text, "field 'topText'");
        view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'centerText'");
        target.centerText=finder.castView(view, R.id.working_complex_center_text, "field 'centerText'");
        view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'workingProgressBar'");
        target.workingProgressBar=finder.castView(view, R.id.working_complex_progressbar, "field 'workingProgressBar'");
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingText' and method 'clickSettingBt'");
        target.settingText=finder.castView(view, R.id.working_complex_setting, "field 'settingText'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap cannot send two
        // pause/resume or cancel actions to the device.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickSettingBt();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_button_finish, "field 'completeWorking' and method 'clickFinishButton'");
        target.completeWorking=finder.castView(view, R.id.working_complex_button_finish, "field 'completeWorking'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickFinishButton();
            }
        });
        view = finder.findRequiredView(source, R.id.working_finish_view, "field 'workingFinishView'");
        target.workingFinishView=finder.castView(view, R.id.working_finish_view, "field 'workingFinishView'");
        view = finder.findRequiredView(source, R.id.working_cancel, "field 'cancelWorking' and method 'clickCancelButton'");
        target.cancelWorking=finder.castView(view, R.id.working_cancel, "field 'cancelWorking'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickCancelButton();
            }
        });
    }
    /**
     * Sets every field that bind assigned back to null, in the same set of thirteen, so a
     * destroyed layout cannot be reached through the target.
     */
    @Override public void unbind(T target) {
        target.view=null;
        target.bgView=null;
        target.circularBg=null;
        target.functionView=null;
        target.finishTopPadding=null;
        target.titleBar=null;
        target.topText=null;
        target.centerText=null;
        target.workingProgressBar=null;
        target.settingText=null;
        target.completeWorking=null;
        target.workingFinishView=null;
        target.cancelWorking=null;
    }
}
