/*
 * Connects the layout's views to HWMicWaveWorkActivity. bind looks up each view by ID in the given
 * source, casts the typed ones to their field's type and stores them on the target. It also wires
 * the pause/start button and the main button to the activity's click methods. unbind clears the
 * same thirteen fields so the activity holds no view references afterwards, and bind must run
 * before the activity touches any of them.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

public class HWMicWaveWorkActivity$$ViewBinder<T extends HWMicWaveWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the ID is absent, so a layout
    // lacking any of these views stops binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.working_complex, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.working_complex_title, "field 'titleBar'");
    // castView converts the found View to the field's declared type, here TitleBar; the
    // description string goes into its error message if the cast fails.
    target.titleBar = finder.castView(view, R.id.working_complex_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'circularImage'");
    target.circularImage = finder.castView(view, R.id.working_complex_circular_bg, "field 'circularImage'");
    view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'circularTopView'");
    target.circularTopView = finder.castView(view, R.id.working_complex_top_text, "field 'circularTopView'");
    view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'circularCenterView'");
    target.circularCenterView = finder.castView(view, R.id.working_complex_center_text, "field 'circularCenterView'");
    view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field 'circularBottomView'");
    target.circularBottomView = finder.castView(view, R.id.working_complex_bottom_text, "field 'circularBottomView'");
    view = finder.findRequiredView(source, R.id.working_complex_function, "field 'functionView'");
    target.functionView = view;
    view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'settingView'");
    target.settingView = view;
    view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'pauseStartImage' and method 'clickPauseStart'");
    target.pauseStartImage = finder.castView(view, R.id.working_complex_pause_start, "field 'pauseStartImage'");
    // The debouncing listener drops clicks arriving right after an accepted one, so a double tap
    // sends one pause/start command rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPauseStart();
        }
      });
    view = finder.findRequiredView(source, R.id.working_complex_button, "field 'workButton' and method 'clickButton'");
    target.workButton = finder.castView(view, R.id.working_complex_button, "field 'workButton'");
    // The main button gets the same debounce; its handler either opens the cancel dialog or closes
    // the screen, depending on the button's label.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickButton();
        }
      });
    view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.working_complex_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.working_finish, "field 'finishTopPadding'");
    target.finishTopPadding = view;
  }

  /**
   * Sets each field assigned in bind back to null, in the same order.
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
  }
}
