/*
 * Binds the views of HWSteamerWorkActivity's layout to its fields and click methods. bind looks up
 * each id in the source with findRequiredView, which fails with the quoted description if the id
 * is missing, and casts typed fields with castView. It also attaches DebouncingOnClickListeners
 * that forward taps to the activity's click methods. unbind later clears the same fields. The
 * activity's bound fields and click methods must stay non-private, since this class sets and calls
 * them directly.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

public class HWSteamerWorkActivity$$ViewBinder<T extends HWSteamerWorkActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.working_complex, "field \'view\'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_complex_title, "field \'titleBar\'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.working_complex_title, "field \'titleBar\'");
        view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field \'bgView\'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field \'circularBg\'");
        target.circularBg = (RotationImageView) finder.castView(view, R.id.working_complex_circular_bg, "field \'circularBg\'");
        view = finder.findRequiredView(source, R.id.working_complex_top_text, "field \'circularTopView\'");
        target.circularTopView = (TextView) finder.castView(view, R.id.working_complex_top_text, "field \'circularTopView\'");
        view = finder.findRequiredView(source, R.id.working_complex_center_text, "field \'circularCenterView\'");
        target.circularCenterView = (TextView) finder.castView(view, R.id.working_complex_center_text, "field \'circularCenterView\'");
        view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field \'circularBottomView\'");
        target.circularBottomView = (TextView) finder.castView(view, R.id.working_complex_bottom_text, "field \'circularBottomView\'");
        view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field \'progressBar\'");
        target.progressBar = (NumberProgressBar) finder.castView(view, R.id.working_complex_progressbar, "field \'progressBar\'");
        view = finder.findRequiredView(source, R.id.working_complex_function, "field \'functionView\'");
        target.functionView = view;
        // This id feeds both a field and a click method, so the listener goes on the same view
        // object that was stored in settingImage.
        view = finder.findRequiredView(source, R.id.working_complex_setting, "field \'settingImage\' and method \'clickSetting\'");
        target.settingImage = (TextView) finder.castView(view, R.id.working_complex_setting, "field \'settingImage\'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
        // re-enables it, so a quick double tap reaches clickSetting once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetting();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field \'pauseStartImage\' and method \'clickPauseStart\'");
        target.pauseStartImage = (TextView) finder.castView(view, R.id.working_complex_pause_start, "field \'pauseStartImage\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPauseStart();
            }
        });
        view = finder.findRequiredView(source, R.id.working_complex_button, "field \'button\' and method \'clickComplexButton\'");
        target.button = (TextView) finder.castView(view, R.id.working_complex_button, "field \'button\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickComplexButton();
            }
        });
        view = finder.findRequiredView(source, R.id.working_finish, "field \'finishTopPadding\'");
        target.finishTopPadding = view;
        view = finder.findRequiredView(source, R.id.working_finish_view, "field \'finishView\'");
        target.finishView = view;
        // The finish button is bound for its click only. No field holds it, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.working_complex_button_finish, "method \'clickFinishButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinishButton();
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity drops its view references. The click
     * listeners stay attached to the views themselves.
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
    }
}
