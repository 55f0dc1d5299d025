/*
 * Looks up each of the activity's bound views by resource ID in the given source and stores it in
 * the matching field, then clears those same fields on unbind. bind must run before any of these
 * fields is read. unbind sets all fifteen fields back to null, so the target no longer holds
 * references to the views.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;

/**
 * Typed on the activity (or a subclass) so that the fields, which have package access and sit in
 * the same package, can be assigned directly without reflection.
 */
public class MemberShipCardActivity$$ViewBinder<T extends MemberShipCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. findRequiredView throws with the quoted field
    // description when the ID is not in the source, so binding stops at the first missing view and
    // the later fields stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    // castView converts the found view to the field's declared type. A view whose class does not
    // match, such as a layout ID pointing at a non-TextView, fails here and the error carries the
    // same description.
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.member_description_layout, "field 'member_description_layout'");
    target.member_description_layout = finder.castView(view, R.id.member_description_layout, "field 'member_description_layout'");
    view = finder.findRequiredView(source, R.id.bg_layout1, "field 'bg_layout1'");
    target.bg_layout1 = finder.castView(view, R.id.bg_layout1, "field 'bg_layout1'");
    view = finder.findRequiredView(source, R.id.bg_layout2, "field 'bg_layout2'");
    // bg_layout2 is declared as a TextView in the activity, so its layout element must be a
    // TextView or a subclass, despite its name.
    target.bg_layout2 = finder.castView(view, R.id.bg_layout2, "field 'bg_layout2'");
    view = finder.findRequiredView(source, R.id.change_integral_color, "field 'change_integral_color'");
    target.change_integral_color = finder.castView(view, R.id.change_integral_color, "field 'change_integral_color'");
    view = finder.findRequiredView(source, R.id.change_integral, "field 'change_integral'");
    target.change_integral = finder.castView(view, R.id.change_integral, "field 'change_integral'");
    view = finder.findRequiredView(source, R.id.integral_show, "field 'integral_show'");
    target.integral_show = finder.castView(view, R.id.integral_show, "field 'integral_show'");
    view = finder.findRequiredView(source, R.id.member_grade_layout, "field 'member_grade_layout'");
    target.member_grade_layout = finder.castView(view, R.id.member_grade_layout, "field 'member_grade_layout'");
    view = finder.findRequiredView(source, R.id.nick_name_textview, "field 'nick_name_textview'");
    target.nick_name_textview = finder.castView(view, R.id.nick_name_textview, "field 'nick_name_textview'");
    view = finder.findRequiredView(source, R.id.balance_textview, "field 'balance_textview'");
    target.balance_textview = finder.castView(view, R.id.balance_textview, "field 'balance_textview'");
    view = finder.findRequiredView(source, R.id.gradle_textview1, "field 'gradle_textview1'");
    target.gradle_textview1 = finder.castView(view, R.id.gradle_textview1, "field 'gradle_textview1'");
    view = finder.findRequiredView(source, R.id.gradle_textview2, "field 'gradle_textview2'");
    target.gradle_textview2 = finder.castView(view, R.id.gradle_textview2, "field 'gradle_textview2'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    // The field type is RoundImageView, so the layout must use that widget class for this ID.
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
  }

  /**
   * Nulls the same fifteen fields that bind sets. It does not remove click listeners that the
   * activity attached to these views.
   */
  @Override
  public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.member_description_layout = null;
    target.bg_layout1 = null;
    target.bg_layout2 = null;
    target.change_integral_color = null;
    target.change_integral = null;
    target.integral_show = null;
    target.member_grade_layout = null;
    target.nick_name_textview = null;
    target.balance_textview = null;
    target.gradle_textview1 = null;
    target.gradle_textview2 = null;
    target.imageview = null;
  }
}
