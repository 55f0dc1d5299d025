/*
 * Wires MemberGradeActivity's thirteen annotated view fields. bind looks up each resource id in
 * the source through ButterKnife's Finder, casts the view to the field's type and stores it on the
 * target, and unbind sets every one back to null. The target's fields must stay non-private for
 * these direct assignments to compile.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MemberGradeActivity$$ViewBinder<T extends com.fq.android.fangtai.view.MemberGradeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id makes findRequiredView throw and a type mismatch makes
   * castView throw, both naming the field from the quoted text, so a layout that drops any of
   * these ids fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local only carries each view from lookup to cast and is reassigned for every
    // field.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.grade1_textview, "field 'grade1_textview'");
    target.grade1_textview = finder.castView(view, R.id.grade1_textview, "field 'grade1_textview'");
    view = finder.findRequiredView(source, R.id.grade2_textview, "field 'grade2_textview'");
    target.grade2_textview = finder.castView(view, R.id.grade2_textview, "field 'grade2_textview'");
    view = finder.findRequiredView(source, R.id.grade3_textview, "field 'grade3_textview'");
    target.grade3_textview = finder.castView(view, R.id.grade3_textview, "field 'grade3_textview'");
    view = finder.findRequiredView(source, R.id.grade4_textview, "field 'grade4_textview'");
    target.grade4_textview = finder.castView(view, R.id.grade4_textview, "field 'grade4_textview'");
    // The lookup order differs from the field order and need not match it, because each id is
    // found independently of the others.
    view = finder.findRequiredView(source, R.id.grade1_now_textview, "field 'grade1_now_textview'");
    target.grade1_now_textview = finder.castView(view, R.id.grade1_now_textview, "field 'grade1_now_textview'");
    view = finder.findRequiredView(source, R.id.grade5_textview, "field 'grade5_textview'");
    target.grade5_textview = finder.castView(view, R.id.grade5_textview, "field 'grade5_textview'");
    view = finder.findRequiredView(source, R.id.grade5_now_textview, "field 'grade5_now_textview'");
    target.grade5_now_textview = finder.castView(view, R.id.grade5_now_textview, "field 'grade5_now_textview'");
    view = finder.findRequiredView(source, R.id.grade2_now_textview, "field 'grade2_now_textview'");
    target.grade2_now_textview = finder.castView(view, R.id.grade2_now_textview, "field 'grade2_now_textview'");
    view = finder.findRequiredView(source, R.id.grade3_now_textview, "field 'grade3_now_textview'");
    target.grade3_now_textview = finder.castView(view, R.id.grade3_now_textview, "field 'grade3_now_textview'");
    view = finder.findRequiredView(source, R.id.grade4_now_textview, "field 'grade4_now_textview'");
    target.grade4_now_textview = finder.castView(view, R.id.grade4_now_textview, "field 'grade4_now_textview'");
  }

  /**
   * Clears exactly the fields bind set, so the activity holds no views once unbound.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.grade1_textview = null;
    target.grade2_textview = null;
    target.grade3_textview = null;
    target.grade4_textview = null;
    target.grade1_now_textview = null;
    target.grade5_textview = null;
    target.grade5_now_textview = null;
    target.grade2_now_textview = null;
    target.grade3_now_textview = null;
    target.grade4_now_textview = null;
  }
}
