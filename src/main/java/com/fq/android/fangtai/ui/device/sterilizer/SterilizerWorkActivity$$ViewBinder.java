/*
 * Binds the sterilizer work screen's fields to views in its layout and clears them again. bind
 * looks up each required view by id, casts it where the field has a narrower type, and wires the
 * work button's clicks to the activity's clickButton. unbind sets every bound field back to null.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

/**
 * Generic over T so the same binder serves SterilizerWorkActivity and any subclass. bind needs the
 * layout already inflated, because findRequiredView throws when an id is absent instead of
 * returning null.
 */
public class SterilizerWorkActivity$$ViewBinder<T extends SterilizerWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message raised when the view is missing. It
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.working, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.working_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.working_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.working_finish_padding, "field 'workingPadding'");
    target.workingPadding = view;
    view = finder.findRequiredView(source, R.id.working_bg_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.working_circular_bg, "field 'circularImage'");
    target.circularImage = finder.castView(view, R.id.working_circular_bg, "field 'circularImage'");
    view = finder.findRequiredView(source, R.id.working_center_text, "field 'workMsgView'");
    target.workMsgView = finder.castView(view, R.id.working_center_text, "field 'workMsgView'");
    view = finder.findRequiredView(source, R.id.working_time_text, "field 'timeMsgView'");
    target.timeMsgView = finder.castView(view, R.id.working_time_text, "field 'timeMsgView'");
    view = finder.findRequiredView(source, R.id.working_big_text, "field 'bigTextView'");
    target.bigTextView = finder.castView(view, R.id.working_big_text, "field 'bigTextView'");
    view = finder.findRequiredView(source, R.id.working_cleaning_view, "field 'cleanIngView'");
    target.cleanIngView = view;
    view = finder.findRequiredView(source, R.id.working_cleaning_line, "field 'cleanIngLine'");
    target.cleanIngLine = view;
    view = finder.findRequiredView(source, R.id.working_switch, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.working_switch, "field 'toggleButton'");
    // A single lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.working_button, "field 'workButton' and method 'clickButton'");
    target.workButton = finder.castView(view, R.id.working_button, "field 'workButton'");
    ((TextView) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickButton();
      }
    });
    view = finder.findRequiredView(source, R.id.working_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.working_progressbar, "field 'progressBar'");
  }

  /**
   * Only field references are cleared; the click listener set in bind stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.titleBar = null;
    target.workingPadding = null;
    target.bgView = null;
    target.circularImage = null;
    target.workMsgView = null;
    target.timeMsgView = null;
    target.bigTextView = null;
    target.cleanIngView = null;
    target.cleanIngLine = null;
    target.toggleButton = null;
    target.workButton = null;
    target.progressBar = null;
  }
}
