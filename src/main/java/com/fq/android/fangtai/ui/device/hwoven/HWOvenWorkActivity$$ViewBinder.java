/*
 * Wires the oven work screen's layout to the activity's fields. bind looks up each view by id in
 * source, casts it to the field's declared type where needed and stores it on the target. For the
 * setting, pause/start and main buttons, bind also attaches a click listener that calls the
 * matching target method. unbind clears the same sixteen fields. The binder sits in the activity's
 * package, so it can write the activity's package-private and protected fields directly; bind must
 * run on an inflated layout, and unbind reverses it.
 */
package com.fq.android.fangtai.ui.device.hwoven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWOvenWorkActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.hwoven.HWOvenWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not found in
        // source, so binding stops at the first missing view instead of leaving a null field
        // behind.
        view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
        // Fields declared as plain View are assigned directly; typed fields go through castView,
        // whose description string is used in the error if the found view has the wrong class.
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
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
        // The description names both the field and the method because this one view fills both
        // roles; the listener below is attached to the same view object just stored.
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingImage' and method 'clickSetting'");
        target.settingImage = finder.castView(view, R.id.working_complex_setting, "field 'settingImage'");
        // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself
        // on the main thread after the previous one, so a double tap does not run clickSetting
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetting();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'pauseStartImage' and method 'clickPauseStart'");
        target.pauseStartImage = finder.castView(view, R.id.working_complex_pause_start, "field 'pauseStartImage'");
        // The activity also subscribes RxView.clicks to this same view in initView; a View keeps a
        // single OnClickListener, so whichever listener is set later is the one that runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPauseStart();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_button, "field 'button' and method 'clickComplexButton'");
        target.button = finder.castView(view, R.id.working_complex_button, "field 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickComplexButton();
            }
        });
        // The quoted name is kept as finishTopPadding even though the id is working_finish; the
        // string only feeds error messages.
        view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
        target.finishTopPadding = view;
        view = finder.findRequiredView(source, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        target.mWorkingStepInfoLayout = finder.castView(view, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        target.mStepDetailTextview = finder.castView(view, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        target.mStepPageIndicatorTextview = finder.castView(view, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field assigned in bind so the activity stops referencing the inflated views;
        // the listeners set in bind stay on the views themselves.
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
