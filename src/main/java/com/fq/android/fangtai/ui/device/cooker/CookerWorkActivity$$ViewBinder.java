/*
 * Binds the eleven views of the working screen layout to CookerWorkActivity's fields. Each view is
 * looked up as required, so a missing id fails at bind time with a message that names the field.
 * Typed fields are cast to their declared type, while the padding view and the background view are
 * stored as plain views. No click listeners are attached here, so the bound views, the work button
 * included, only get references. unbind sets all eleven fields back to null.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CookerWorkActivity$$ViewBinder<T extends CookerWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout id binds to mBgLayout, which the activity makes visible in initView.
    view = finder.findRequiredView(source, R.id.working, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.working, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.working_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.working_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.working_finish_padding, "field 'workingPadding'");
    target.workingPadding = view;
    view = finder.findRequiredView(source, R.id.working_bg_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.working_circular_bg, "field 'circularImage'");
    target.circularImage = finder.castView(view, R.id.working_circular_bg, "field 'circularImage'");
    view = finder.findRequiredView(source, R.id.working_center_text, "field 'workMsgView'");
    target.workMsgView = finder.castView(view, R.id.working_center_text, "field 'workMsgView'");
    view = finder.findRequiredView(source, R.id.working_big_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.working_big_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.working_time_text, "field 'timeMsgView'");
    target.timeMsgView = finder.castView(view, R.id.working_time_text, "field 'timeMsgView'");
    // workButton is cast to a TextView, so its layout element must be a TextView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.working_button, "field 'workButton'");
    target.workButton = finder.castView(view, R.id.working_button, "field 'workButton'");
    view = finder.findRequiredView(source, R.id.act_working_bottom_msg, "field 'bottomMsg'");
    target.bottomMsg = finder.castView(view, R.id.act_working_bottom_msg, "field 'bottomMsg'");
    view = finder.findRequiredView(source, R.id.working_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.working_progressbar, "field 'progressBar'");
  }

  /**
   * Clears every bound field so the activity keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBgLayout = null;
    target.mTitleBar = null;
    target.workingPadding = null;
    target.bgView = null;
    target.circularImage = null;
    target.workMsgView = null;
    target.centerText = null;
    target.timeMsgView = null;
    target.workButton = null;
    target.bottomMsg = null;
    target.progressBar = null;
  }
}
