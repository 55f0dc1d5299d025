/*
 * Connects the steamer working screen's fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id, checks its type, stores it in the matching field
 * of the target activity, and attaches a click listener that calls one of four target methods. The
 * view ids, field names and methods mirror the @Bind and @OnClick annotations in
 * SteamerWorkActivity. unbind reverses the field half by clearing every stored reference.
 */
package com.fq.android.fangtai.ui.device.steamer;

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
 * The type parameter lets any subclass of SteamerWorkActivity reuse this wiring, and because the
 * target's fields are package-visible or protected, this class in the same package can assign them
 * directly.
 */
public class SteamerWorkActivity$$ViewBinder<T extends SteamerWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reference is reused for every lookup, because each found view is consumed
        // right away by a field assignment or a listener.
        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from the layout, so a renamed id breaks the screen at bind time rather than later.
        view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
        // castView checks the found view against the field's declared type before it is stored, so
        // the layout element must really be a TitleBar.
        target.titleBar = (TitleBar) finder.castView(view, R.id.working_complex_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'circularBg'");
        target.circularBg = (RotationImageView) finder.castView(view, R.id.working_complex_circular_bg, "field 'circularBg'");
        view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'circularTopView'");
        target.circularTopView = (TextView) finder.castView(view, R.id.working_complex_top_text, "field 'circularTopView'");
        view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'circularCenterView'");
        target.circularCenterView = (TextView) finder.castView(view, R.id.working_complex_center_text, "field 'circularCenterView'");
        view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        target.circularBottomView = (TextView) finder.castView(view, R.id.working_complex_bottom_text, "field 'circularBottomView'");
        view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'progressBar'");
        target.progressBar = (NumberProgressBar) finder.castView(view, R.id.working_complex_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.working_complex_function, "field 'functionView'");
        target.functionView = view;
        // This view feeds both a field and a click handler, which is why the description mentions
        // both.
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingImage' and method 'clickSetting'");
        target.settingImage = (TextView) finder.castView(view, R.id.working_complex_setting, "field 'settingImage'");
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap on settings
        // opens the settings screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickSetting();
            }
        });
        // The pause/start view calls clickPauseStart, which picks start, pause or instant cook
        // from the device's current work state.
        view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'pauseStartImage' and method 'clickPauseStart'");
        target.pauseStartImage = (TextView) finder.castView(view, R.id.working_complex_pause_start, "field 'pauseStartImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickPauseStart();
            }
        });
        // The main button calls clickComplexButton, which either closes a completed screen or asks
        // for confirmation before cancelling.
        view = finder.findRequiredView(source, R.id.working_complex_button, "field 'button' and method 'clickComplexButton'");
        target.button = (TextView) finder.castView(view, R.id.working_complex_button, "field 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickComplexButton();
            }
        });
        view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
        target.finishTopPadding = view;
        view = finder.findRequiredView(source, R.id.working_finish_view, "field 'finishView'");
        target.finishView = view;
        view = finder.findRequiredView(source, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        target.mWorkingStepInfoLayout = (ViewGroup) finder.castView(view, R.id.working_step_info_layout, "field 'mWorkingStepInfoLayout'");
        view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        target.mStepDetailTextview = (TextView) finder.castView(view, R.id.step_detail_textView, "field 'mStepDetailTextview'");
        view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        target.mStepPageIndicatorTextview = (TextView) finder.castView(view, R.id.step_page_textView, "field 'mStepPageIndicatorTextview'");
        // This id is bound only for its click, with no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.working_complex_button_finish, "method 'clickFinishButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickFinishButton();
            }
        });
    }

    /**
     * Clears each field set in bind so the activity no longer holds the views; listeners already
     * attached to the views are left in place.
     */
    @Override
    public void unbind(T target) {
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
        target.finishView = null;
        target.mWorkingStepInfoLayout = null;
        target.mStepDetailTextview = null;
        target.mStepPageIndicatorTextview = null;
    }
}
