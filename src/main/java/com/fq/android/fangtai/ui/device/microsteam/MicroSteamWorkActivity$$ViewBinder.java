/*
 * Connects the work screen layout to MicroSteamWorkActivity. bind finds each view by resource id
 * in the source, stores it in the matching field of the target, and casts it where the field type
 * is narrower than View. It also attaches click handlers that forward to the target's click
 * methods. unbind clears the same fields, so the activity stops holding view references. bind has
 * to run before any of these fields are read.
 */
package com.fq.android.fangtai.ui.device.microsteam;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MicroSteamWorkActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.microsteam.MicroSteamWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with an error naming the
        // quoted field when the id is missing from the source, so a layout without any one of
        // these ids stops binding at that point.
        View view;
        view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
        // Fields declared as plain View take the found view directly, with no cast.
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
        // castView converts the found View to the field's declared type; the quoted text only
        // appears in the error reported if that cast fails.
        target.titleBar = finder.castView(view, R.id.working_complex_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'circularBg'");
        target.circularBg = finder.castView(view, R.id.working_complex_circular_bg, "field 'circularBg'");
        view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'circularTopView'");
        target.circularTopView = finder.castView(view, R.id.working_complex_top_text, "field 'circularTopView'");
        view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'circularCenterView'");
        target.circularCenterView = finder.castView(view, R.id.working_complex_center_text, "field 'circularCenterView'");
        view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        target.circularBottomView = finder.castView(view, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.working_complex_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.working_complex_function, "field 'functionView'");
        target.functionView = view;
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingImage' and method 'clickSetting'");
        target.settingImage = finder.castView(view, R.id.working_complex_setting, "field 'settingImage'");
        // The debouncing wrapper filters clicks that arrive in quick succession, so a rapid double
        // tap normally triggers the handler once; every handler below uses the same wrapper.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickSetting();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'pauseStartImage' and method 'clickPauseStart'");
        target.pauseStartImage = finder.castView(view, R.id.working_complex_pause_start, "field 'pauseStartImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickPauseStart();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_button, "field 'button' and method 'clickComplexButton'");
        target.button = finder.castView(view, R.id.working_complex_button, "field 'button'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickComplexButton();
            }
        });
        view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
        target.finishTopPadding = view;
        view = finder.findRequiredView(source, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        target.mWorkingStepInfoLayout = finder.castView(view, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        target.mStepDetailTextview = finder.castView(view, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        target.mStepPageIndicatorTextview = finder.castView(view, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        // This view has no field on the target, only a click handler, which is why unbind has no
        // matching line for it.
        view = finder.findRequiredView(source, R.id.working_complex_button_finish, "method 'clickFinishButton'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clickFinishButton();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind. The click listeners stay on the views and still
        // reach the target through the final parameter captured in bind.
        target.view = null;
        target.titleBar = null;
        target.bgView = null;
        target.circularBg = null;
        target.circularTopView = null;
        target.circularCenterView = null;
        target.circularBottomView = null;
        target.progressBar = null;
        target.functionView = null;
        target.settingImage = null;
        target.pauseStartImage = null;
        target.button = null;
        target.finishTopPadding = null;
        target.mWorkingStepInfoLayout = null;
        target.mStepDetailTextview = null;
        target.mStepPageIndicatorTextview = null;
    }
}
