/*
 * Connects a ConnectWlanAct to the views of its layout. bind looks up each required view by id in
 * source, casts it to the type of the matching field on target and stores it. It also sets
 * debounced click listeners that forward taps to target's close, closePwd, eyeClick and clickNext
 * methods. unbind later nulls the ten view fields, while the listeners stay on their views. Every
 * lookup is required, so the layout must already hold all these ids when bind runs.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ConnectWlanAct$$ViewBinder<T extends ConnectWlanAct> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it. A missing id stops bind with an
   * error, as does a view of the wrong type, and the quoted text names the field or method
   * involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.fgt_wlan_name_item, "field 'wlanNameItem'");
    // There is no castView here, so wlanNameItem receives the found view as a plain View.
    target.wlanNameItem = view;
    view = finder.findRequiredView(source, R.id.fgt_wlan_name, "field 'wifiNameEdit'");
    target.wifiNameEdit = finder.castView(view, R.id.fgt_wlan_name, "field 'wifiNameEdit'");
    view = finder.findRequiredView(source, R.id.fgt_wlan_password, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.fgt_wlan_password, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'close'");
    target.closeIcon = finder.castView(view, R.id.close_icon, "field 'closeIcon'");
    // view is reused for every lookup, so this listener lands on close_icon only because it
    // directly follows that lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.eye_icon, "field 'eyeIcon'");
    target.eyeIcon = finder.castView(view, R.id.eye_icon, "field 'eyeIcon'");
    view = finder.findRequiredView(source, R.id.del_pwd_icon, "field 'delPwdIcon' and method 'closePwd'");
    target.delPwdIcon = finder.castView(view, R.id.del_pwd_icon, "field 'delPwdIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    view = finder.findRequiredView(source, R.id.rotation_img, "field 'rotationImageView'");
    target.rotationImageView = finder.castView(view, R.id.rotation_img, "field 'rotationImageView'");
    view = finder.findRequiredView(source, R.id.device_problem_prompt_text, "field 'deviceProblemPromptText'");
    target.deviceProblemPromptText = finder.castView(view, R.id.device_problem_prompt_text, "field 'deviceProblemPromptText'");
    // eye_layout and next_step_layout get only click handlers and fill no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.eye_layout, "method 'eyeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.eyeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_layout, "method 'clickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.wlanNameItem = null;
    target.wifiNameEdit = null;
    target.passwordEdit = null;
    target.closeIcon = null;
    target.eyeIcon = null;
    target.delPwdIcon = null;
    target.nextStep = null;
    target.rotationImageView = null;
    target.deviceProblemPromptText = null;
  }
}
