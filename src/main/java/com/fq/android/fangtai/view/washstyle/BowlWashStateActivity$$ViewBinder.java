/*
 * Connects the views in a BowlWashStateActivity layout to the activity's fields, and later clears
 * them. bind looks up each id under source through the ButterKnife finder, then casts the view to
 * the field's declared type before assigning it. If an id is missing, the lookup fails with a
 * message built from the quoted field description. unbind sets the same eighteen fields back to
 * null, so bind must run before any field is read, and the views must not be used through these
 * fields after unbind.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class BowlWashStateActivity$$ViewBinder<T extends BowlWashStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; which kind of object it is depends on the Finder
   * passed in. Each field is assigned directly, so none of them may be private on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    // castView receives the id and the description again so that a view of the wrong type produces
    // an error naming both.
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    // Each of the three modes (standard, soft, strengthen) binds a container followed by its f, s
    // and u text views, in that same order.
    view = finder.findRequiredView(source, R.id.lin_standard, "field 'lin_standard'");
    target.lin_standard = finder.castView(view, R.id.lin_standard, "field 'lin_standard'");
    view = finder.findRequiredView(source, R.id.txt_standard_f, "field 'txt_standard_f'");
    target.txt_standard_f = finder.castView(view, R.id.txt_standard_f, "field 'txt_standard_f'");
    view = finder.findRequiredView(source, R.id.txt_standard_s, "field 'txt_standard_s'");
    target.txt_standard_s = finder.castView(view, R.id.txt_standard_s, "field 'txt_standard_s'");
    view = finder.findRequiredView(source, R.id.txt_standard_u, "field 'txt_standard_u'");
    target.txt_standard_u = finder.castView(view, R.id.txt_standard_u, "field 'txt_standard_u'");
    view = finder.findRequiredView(source, R.id.lin_soft, "field 'lin_soft'");
    target.lin_soft = finder.castView(view, R.id.lin_soft, "field 'lin_soft'");
    view = finder.findRequiredView(source, R.id.txt_soft_f, "field 'txt_soft_f'");
    target.txt_soft_f = finder.castView(view, R.id.txt_soft_f, "field 'txt_soft_f'");
    view = finder.findRequiredView(source, R.id.txt_soft_s, "field 'txt_soft_s'");
    target.txt_soft_s = finder.castView(view, R.id.txt_soft_s, "field 'txt_soft_s'");
    view = finder.findRequiredView(source, R.id.txt_soft_u, "field 'txt_soft_u'");
    target.txt_soft_u = finder.castView(view, R.id.txt_soft_u, "field 'txt_soft_u'");
    view = finder.findRequiredView(source, R.id.lin_strengthen, "field 'lin_strengthen'");
    target.lin_strengthen = finder.castView(view, R.id.lin_strengthen, "field 'lin_strengthen'");
    view = finder.findRequiredView(source, R.id.txt_strengthen_f, "field 'txt_strengthen_f'");
    target.txt_strengthen_f = finder.castView(view, R.id.txt_strengthen_f, "field 'txt_strengthen_f'");
    view = finder.findRequiredView(source, R.id.txt_strengthen_s, "field 'txt_strengthen_s'");
    target.txt_strengthen_s = finder.castView(view, R.id.txt_strengthen_s, "field 'txt_strengthen_s'");
    view = finder.findRequiredView(source, R.id.txt_strengthen_u, "field 'txt_strengthen_u'");
    target.txt_strengthen_u = finder.castView(view, R.id.txt_strengthen_u, "field 'txt_strengthen_u'");
    view = finder.findRequiredView(source, R.id.txt_clean_time, "field 'txt_clean_time'");
    target.txt_clean_time = finder.castView(view, R.id.txt_clean_time, "field 'txt_clean_time'");
    // The check views for the three modes are bound after the clean-time text.
    view = finder.findRequiredView(source, R.id.check_standard, "field 'check_standard'");
    target.check_standard = finder.castView(view, R.id.check_standard, "field 'check_standard'");
    view = finder.findRequiredView(source, R.id.check_soft, "field 'check_soft'");
    target.check_soft = finder.castView(view, R.id.check_soft, "field 'check_soft'");
    view = finder.findRequiredView(source, R.id.check_strengthen, "field 'check_strengthen'");
    target.check_strengthen = finder.castView(view, R.id.check_strengthen, "field 'check_strengthen'");
    view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
    target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
  }

  /**
   * Nulls every field that bind set, in the same order, dropping the activity's references to the
   * view tree; a later bind call assigns them again.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.lin_standard = null;
    target.txt_standard_f = null;
    target.txt_standard_s = null;
    target.txt_standard_u = null;
    target.lin_soft = null;
    target.txt_soft_f = null;
    target.txt_soft_s = null;
    target.txt_soft_u = null;
    target.lin_strengthen = null;
    target.txt_strengthen_f = null;
    target.txt_strengthen_s = null;
    target.txt_strengthen_u = null;
    target.txt_clean_time = null;
    target.check_standard = null;
    target.check_soft = null;
    target.check_strengthen = null;
    target.txt_start_clean = null;
  }
}
