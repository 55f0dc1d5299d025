/*
 * Copies views from an inflated layout into the fields of a MicOvenWorkActivity and wires two of
 * them to its click methods. bind runs against a source, which the Finder resolves. For each view
 * it looks up the id, casts the view to the field's type and stores it. unbind sets the same
 * sixteen fields back to null, so they must be bound before the activity reads them and are null
 * afterwards.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

/**
 * The type parameter lets this binder serve MicOvenWorkActivity subclasses too, since every field
 * is assigned through the target reference.
 */
public class MicOvenWorkActivity$$ViewBinder<T extends MicOvenWorkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the quoted description when the id is absent
     * from the layout, and castView throws when the found view is not the field's type. A layout
     * lacking any of these ids or types therefore cannot bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields declared as plain View (view, bgView, functionView, settingView,
        // finishTopPadding) need no cast, so the found view is assigned directly.
        view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.working_complex_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'circularImage'");
        target.circularImage = (RotationImageView) finder.castView(view, R.id.working_complex_circular_bg, "field 'circularImage'");
        view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'circularTopView'");
        target.circularTopView = (TextView) finder.castView(view, R.id.working_complex_top_text, "field 'circularTopView'");
        view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'circularCenterView'");
        target.circularCenterView = (TextView) finder.castView(view, R.id.working_complex_center_text, "field 'circularCenterView'");
        view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        target.circularBottomView = (TextView) finder.castView(view, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        view = finder.findRequiredView(source, R.id.working_complex_function, "field 'functionView'");
        target.functionView = view;
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingView'");
        target.settingView = view;
        // The description names both a field and a method because this one view serves both: it is
        // cast for pauseStartImage and then given the click listener.
        view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'pauseStartImage' and method 'clickPauseStart'");
        target.pauseStartImage = (TextView) finder.castView(view, R.id.working_complex_pause_start, "field 'pauseStartImage'");
        // DebouncingOnClickListener ignores further taps until the previous one has been handled,
        // so a quick double tap sends one pause/start command rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickPauseStart();
            }
        });
        // Same pattern as the pause/start view: workButton is both a stored field and the trigger
        // for clickButton.
        view = finder.findRequiredView(source, R.id.working_complex_button, "field 'workButton' and method 'clickButton'");
        target.workButton = (TextView) finder.castView(view, R.id.working_complex_button, "field 'workButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickButton();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'progressBar'");
        target.progressBar = (NumberProgressBar) finder.castView(view, R.id.working_complex_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
        target.finishTopPadding = view;
        view = finder.findRequiredView(source, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        target.mWorkingStepInfoLayout = (ViewGroup) finder.castView(view, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        target.mStepDetailTextview = (TextView) finder.castView(view, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        target.mStepPageIndicatorTextview = (TextView) finder.castView(view, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
    }

    /**
     * Clears every field assigned in bind so the activity stops referencing these views; the click
     * listeners set in bind remain on the views themselves.
     */
    @Override public void unbind(T target) {
        target.view = null;
        target.titleBar = null;
        target.bgView = null;
        target.circularImage = null;
        target.circularTopView = null;
        target.circularCenterView = null;
        target.circularBottomView = null;
        target.functionView = null;
        target.settingView = null;
        target.pauseStartImage = null;
        target.workButton = null;
        target.progressBar = null;
        target.finishTopPadding = null;
        target.mWorkingStepInfoLayout = null;
        target.mStepDetailTextview = null;
        target.mStepPageIndicatorTextview = null;
    }
}
