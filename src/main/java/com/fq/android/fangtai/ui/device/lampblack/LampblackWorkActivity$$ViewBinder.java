/*
 * Binds LampblackWorkActivity's view fields to layout ids and its work button to a click handler,
 * and clears those fields again. bind() looks up each id in source through the Finder as a
 * required view. Where the field is narrower than View, it casts the view with castView, then
 * stores it on the target. unbind() sets all eleven bound fields back to null so the target holds
 * no view references afterwards.
 */
package com.fq.android.fangtai.ui.device.lampblack;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

public class LampblackWorkActivity$$ViewBinder<T extends LampblackWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields typed as plain View (view, workingPadding, bgView) are stored straight from
    // findRequiredView; the others pass through castView with the same id, and the description
    // string names the field in the finder's error reporting.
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
    view = finder.findRequiredView(source, R.id.working_big_text, "field 'bigText'");
    target.bigText = finder.castView(view, R.id.working_big_text, "field 'bigText'");
    view = finder.findRequiredView(source, R.id.working_time_text, "field 'timeMsgView'");
    target.timeMsgView = finder.castView(view, R.id.working_time_text, "field 'timeMsgView'");
    // This lookup serves both the workButton field and the clickButton binding, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.working_button, "field 'workButton' and method 'clickButton'");
    target.workButton = finder.castView(view, R.id.working_button, "field 'workButton'");
    // DebouncingOnClickListener drops clicks that follow a previous one too closely, so a double
    // tap reaches clickButton() once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
    view = finder.findRequiredView(source, R.id.act_working_bottom_msg, "field 'bottomMsg'");
    target.bottomMsg = finder.castView(view, R.id.act_working_bottom_msg, "field 'bottomMsg'");
    view = finder.findRequiredView(source, R.id.working_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.working_progressbar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind() stays on the button view.
    target.view = null;
    target.titleBar = null;
    target.workingPadding = null;
    target.bgView = null;
    target.circularImage = null;
    target.workMsgView = null;
    target.bigText = null;
    target.timeMsgView = null;
    target.workButton = null;
    target.bottomMsg = null;
    target.progressBar = null;
  }
}
