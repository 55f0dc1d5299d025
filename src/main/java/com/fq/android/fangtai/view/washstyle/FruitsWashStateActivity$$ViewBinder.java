/*
 * Connects the views in a FruitsWashStateActivity layout to twenty-four fields of the activity,
 * and later clears them. bind resolves each id through the ButterKnife finder and casts the view
 * to the field's type; a missing id or a wrong view type ends bind with an error that quotes the
 * field description. Lookups are independent, so their order does not matter, but a failure leaves
 * the fields before it assigned and those after it unset. unbind nulls all twenty-four fields, so
 * any field access must fall between bind and unbind.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class FruitsWashStateActivity$$ViewBinder<T extends FruitsWashStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, and target is the activity whose non-private fields
   * receive the views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // startClean is bound first; the description string names the field, not the id, and is used
    // only in error messages.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    // Each mode row binds a container and two text views, f and s. Unlike the bowl screen, there
    // is no u text view here.
    view = finder.findRequiredView(source, R.id.lin_standard, "field 'lin_standard'");
    target.lin_standard = finder.castView(view, R.id.lin_standard, "field 'lin_standard'");
    view = finder.findRequiredView(source, R.id.txt_standard_f, "field 'txt_standard_f'");
    target.txt_standard_f = finder.castView(view, R.id.txt_standard_f, "field 'txt_standard_f'");
    view = finder.findRequiredView(source, R.id.txt_standard_s, "field 'txt_standard_s'");
    target.txt_standard_s = finder.castView(view, R.id.txt_standard_s, "field 'txt_standard_s'");
    view = finder.findRequiredView(source, R.id.lin_soft, "field 'lin_soft'");
    target.lin_soft = finder.castView(view, R.id.lin_soft, "field 'lin_soft'");
    view = finder.findRequiredView(source, R.id.txt_soft_f, "field 'txt_soft_f'");
    target.txt_soft_f = finder.castView(view, R.id.txt_soft_f, "field 'txt_soft_f'");
    view = finder.findRequiredView(source, R.id.txt_soft_s, "field 'txt_soft_s'");
    target.txt_soft_s = finder.castView(view, R.id.txt_soft_s, "field 'txt_soft_s'");
    view = finder.findRequiredView(source, R.id.lin_strengthen, "field 'lin_strengthen'");
    target.lin_strengthen = finder.castView(view, R.id.lin_strengthen, "field 'lin_strengthen'");
    view = finder.findRequiredView(source, R.id.txt_strengthen_f, "field 'txt_strengthen_f'");
    target.txt_strengthen_f = finder.castView(view, R.id.txt_strengthen_f, "field 'txt_strengthen_f'");
    view = finder.findRequiredView(source, R.id.txt_strengthen_s, "field 'txt_strengthen_s'");
    target.txt_strengthen_s = finder.castView(view, R.id.txt_strengthen_s, "field 'txt_strengthen_s'");
    // The clean-time text sits between the mode rows and the level controls.
    view = finder.findRequiredView(source, R.id.txt_clean_time, "field 'txt_clean_time'");
    target.txt_clean_time = finder.castView(view, R.id.txt_clean_time, "field 'txt_clean_time'");
    // The low, middle and high levels each pair an img view with an rl_check view. The high pair
    // is bound row first, then image, which has no effect because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.img_low, "field 'img_low'");
    target.img_low = finder.castView(view, R.id.img_low, "field 'img_low'");
    view = finder.findRequiredView(source, R.id.rl_check_low, "field 'rl_check_low'");
    target.rl_check_low = finder.castView(view, R.id.rl_check_low, "field 'rl_check_low'");
    view = finder.findRequiredView(source, R.id.img_middle, "field 'img_middle'");
    target.img_middle = finder.castView(view, R.id.img_middle, "field 'img_middle'");
    view = finder.findRequiredView(source, R.id.rl_check_middle, "field 'rl_check_middle'");
    target.rl_check_middle = finder.castView(view, R.id.rl_check_middle, "field 'rl_check_middle'");
    view = finder.findRequiredView(source, R.id.rl_check_high, "field 'rl_check_high'");
    target.rl_check_high = finder.castView(view, R.id.rl_check_high, "field 'rl_check_high'");
    view = finder.findRequiredView(source, R.id.img_high, "field 'img_high'");
    target.img_high = finder.castView(view, R.id.img_high, "field 'img_high'");
    // The check views for the three levels are bound as a separate group from their rows and
    // images.
    view = finder.findRequiredView(source, R.id.check_low, "field 'check_low'");
    target.check_low = finder.castView(view, R.id.check_low, "field 'check_low'");
    view = finder.findRequiredView(source, R.id.check_middle, "field 'check_middle'");
    target.check_middle = finder.castView(view, R.id.check_middle, "field 'check_middle'");
    view = finder.findRequiredView(source, R.id.check_high, "field 'check_high'");
    target.check_high = finder.castView(view, R.id.check_high, "field 'check_high'");
    // txt_start_clean is bound here, separately from the startClean view bound first.
    view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
    target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
    // The mode check views come last in this binder, whereas the bowl binder binds them before
    // txt_start_clean.
    view = finder.findRequiredView(source, R.id.check_standard, "field 'check_standard'");
    target.check_standard = finder.castView(view, R.id.check_standard, "field 'check_standard'");
    view = finder.findRequiredView(source, R.id.check_soft, "field 'check_soft'");
    target.check_soft = finder.castView(view, R.id.check_soft, "field 'check_soft'");
    view = finder.findRequiredView(source, R.id.check_strengthen, "field 'check_strengthen'");
    target.check_strengthen = finder.castView(view, R.id.check_strengthen, "field 'check_strengthen'");
  }

  /**
   * Clears every field set by bind, releasing the activity's hold on the views. If bind stopped
   * partway, the fields it never reached are simply set to null again.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.lin_standard = null;
    target.txt_standard_f = null;
    target.txt_standard_s = null;
    target.lin_soft = null;
    target.txt_soft_f = null;
    target.txt_soft_s = null;
    target.lin_strengthen = null;
    target.txt_strengthen_f = null;
    target.txt_strengthen_s = null;
    target.txt_clean_time = null;
    target.img_low = null;
    target.rl_check_low = null;
    target.img_middle = null;
    target.rl_check_middle = null;
    target.rl_check_high = null;
    target.img_high = null;
    target.check_low = null;
    target.check_middle = null;
    target.check_high = null;
    target.txt_start_clean = null;
    target.check_standard = null;
    target.check_soft = null;
    target.check_strengthen = null;
  }
}
