/*
 * Connects BaseTestActivity's annotated view fields to the inflated layout and later detaches
 * them. bind looks up each view id through the supplied Finder in source, casts the result to the
 * field's declared type and stores it on target. Any code that calls methods on these fields needs
 * bind to have returned first. unbind clears the same fields in the same order, so the activity
 * drops its references to the views. A layout that lacks one of these ids stops bind with an
 * exception naming the quoted field, rather than leaving that field null.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The bound T lets this binder fill a BaseTestActivity or any subclass of it. The fields it writes
 * have no access modifier, so only a class in the same package can assign them directly, as this
 * one does.
 */
public class BaseTestActivity$$ViewBinder<T extends BaseTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does the same two steps. findRequiredView finds the id in source and raises
   * an error carrying the quoted field description if it is absent. castView then presents the
   * found View as the field's type (TextView, Button, RadioGroup, RadioButton or ToggleButton) and
   * raises an error with the same description on a type mismatch.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Only the value stored on target outlives
    // this method, so the fields are the activity's only path to these views.
    View view;
    // The top bar views come first. initView later sets text, visibility and click listeners on
    // all three, so activity_base_test must contain these ids.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    // castView gets the id and description only to build its error message. The object stored is
    // the same View that findRequiredView returned, seen through the field's type.
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_menu_btn, "field 'top_menu_btn'");
    target.top_menu_btn = finder.castView(view, R.id.top_menu_btn, "field 'top_menu_btn'");
    // Seven radio groups numbered 1 to 7 are bound. Of these, the activity registers itself as
    // listener on base_test_1_rg only.
    view = finder.findRequiredView(source, R.id.base_test_1_rg, "field 'base_test_1_rg'");
    target.base_test_1_rg = finder.castView(view, R.id.base_test_1_rg, "field 'base_test_1_rg'");
    view = finder.findRequiredView(source, R.id.base_test_2_rg, "field 'base_test_2_rg'");
    target.base_test_2_rg = finder.castView(view, R.id.base_test_2_rg, "field 'base_test_2_rg'");
    view = finder.findRequiredView(source, R.id.base_test_3_rg, "field 'base_test_3_rg'");
    target.base_test_3_rg = finder.castView(view, R.id.base_test_3_rg, "field 'base_test_3_rg'");
    view = finder.findRequiredView(source, R.id.base_test_4_rg, "field 'base_test_4_rg'");
    target.base_test_4_rg = finder.castView(view, R.id.base_test_4_rg, "field 'base_test_4_rg'");
    view = finder.findRequiredView(source, R.id.base_test_5_rg, "field 'base_test_5_rg'");
    target.base_test_5_rg = finder.castView(view, R.id.base_test_5_rg, "field 'base_test_5_rg'");
    view = finder.findRequiredView(source, R.id.base_test_6_rg, "field 'base_test_6_rg'");
    target.base_test_6_rg = finder.castView(view, R.id.base_test_6_rg, "field 'base_test_6_rg'");
    view = finder.findRequiredView(source, R.id.base_test_7_rg, "field 'base_test_7_rg'");
    target.base_test_7_rg = finder.castView(view, R.id.base_test_7_rg, "field 'base_test_7_rg'");
    // The twenty yes buttons cover questions 1 to 20. The matching listener in initData writes 1
    // into the question's NumN field when the button becomes checked, so each of these ids must
    // resolve before initData runs.
    view = finder.findRequiredView(source, R.id.base_test_1_rb_yes, "field 'base_test_1_rb_yes'");
    target.base_test_1_rb_yes = finder.castView(view, R.id.base_test_1_rb_yes, "field 'base_test_1_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_2_rb_yes, "field 'base_test_2_rb_yes'");
    target.base_test_2_rb_yes = finder.castView(view, R.id.base_test_2_rb_yes, "field 'base_test_2_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_3_rb_yes, "field 'base_test_3_rb_yes'");
    target.base_test_3_rb_yes = finder.castView(view, R.id.base_test_3_rb_yes, "field 'base_test_3_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_4_rb_yes, "field 'base_test_4_rb_yes'");
    target.base_test_4_rb_yes = finder.castView(view, R.id.base_test_4_rb_yes, "field 'base_test_4_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_5_rb_yes, "field 'base_test_5_rb_yes'");
    target.base_test_5_rb_yes = finder.castView(view, R.id.base_test_5_rb_yes, "field 'base_test_5_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_6_rb_yes, "field 'base_test_6_rb_yes'");
    target.base_test_6_rb_yes = finder.castView(view, R.id.base_test_6_rb_yes, "field 'base_test_6_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_7_rb_yes, "field 'base_test_7_rb_yes'");
    target.base_test_7_rb_yes = finder.castView(view, R.id.base_test_7_rb_yes, "field 'base_test_7_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_8_rb_yes, "field 'base_test_8_rb_yes'");
    target.base_test_8_rb_yes = finder.castView(view, R.id.base_test_8_rb_yes, "field 'base_test_8_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_9_rb_yes, "field 'base_test_9_rb_yes'");
    target.base_test_9_rb_yes = finder.castView(view, R.id.base_test_9_rb_yes, "field 'base_test_9_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_10_rb_yes, "field 'base_test_10_rb_yes'");
    target.base_test_10_rb_yes = finder.castView(view, R.id.base_test_10_rb_yes, "field 'base_test_10_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_11_rb_yes, "field 'base_test_11_rb_yes'");
    target.base_test_11_rb_yes = finder.castView(view, R.id.base_test_11_rb_yes, "field 'base_test_11_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_12_rb_yes, "field 'base_test_12_rb_yes'");
    target.base_test_12_rb_yes = finder.castView(view, R.id.base_test_12_rb_yes, "field 'base_test_12_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_13_rb_yes, "field 'base_test_13_rb_yes'");
    target.base_test_13_rb_yes = finder.castView(view, R.id.base_test_13_rb_yes, "field 'base_test_13_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_14_rb_yes, "field 'base_test_14_rb_yes'");
    target.base_test_14_rb_yes = finder.castView(view, R.id.base_test_14_rb_yes, "field 'base_test_14_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_15_rb_yes, "field 'base_test_15_rb_yes'");
    target.base_test_15_rb_yes = finder.castView(view, R.id.base_test_15_rb_yes, "field 'base_test_15_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_16_rb_yes, "field 'base_test_16_rb_yes'");
    target.base_test_16_rb_yes = finder.castView(view, R.id.base_test_16_rb_yes, "field 'base_test_16_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_17_rb_yes, "field 'base_test_17_rb_yes'");
    target.base_test_17_rb_yes = finder.castView(view, R.id.base_test_17_rb_yes, "field 'base_test_17_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_18_rb_yes, "field 'base_test_18_rb_yes'");
    target.base_test_18_rb_yes = finder.castView(view, R.id.base_test_18_rb_yes, "field 'base_test_18_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_19_rb_yes, "field 'base_test_19_rb_yes'");
    target.base_test_19_rb_yes = finder.castView(view, R.id.base_test_19_rb_yes, "field 'base_test_19_rb_yes'");
    view = finder.findRequiredView(source, R.id.base_test_20_rb_yes, "field 'base_test_20_rb_yes'");
    target.base_test_20_rb_yes = finder.castView(view, R.id.base_test_20_rb_yes, "field 'base_test_20_rb_yes'");
    // The twenty no buttons mirror the yes buttons, and their listeners write 0. initData calls
    // setOnCheckedChangeListener on every one of them without a null check, so a missing button
    // here would otherwise surface as a failure there.
    view = finder.findRequiredView(source, R.id.base_test_1_rb_no, "field 'base_test_1_rb_no'");
    target.base_test_1_rb_no = finder.castView(view, R.id.base_test_1_rb_no, "field 'base_test_1_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_2_rb_no, "field 'base_test_2_rb_no'");
    target.base_test_2_rb_no = finder.castView(view, R.id.base_test_2_rb_no, "field 'base_test_2_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_3_rb_no, "field 'base_test_3_rb_no'");
    target.base_test_3_rb_no = finder.castView(view, R.id.base_test_3_rb_no, "field 'base_test_3_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_4_rb_no, "field 'base_test_4_rb_no'");
    target.base_test_4_rb_no = finder.castView(view, R.id.base_test_4_rb_no, "field 'base_test_4_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_5_rb_no, "field 'base_test_5_rb_no'");
    target.base_test_5_rb_no = finder.castView(view, R.id.base_test_5_rb_no, "field 'base_test_5_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_6_rb_no, "field 'base_test_6_rb_no'");
    target.base_test_6_rb_no = finder.castView(view, R.id.base_test_6_rb_no, "field 'base_test_6_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_7_rb_no, "field 'base_test_7_rb_no'");
    target.base_test_7_rb_no = finder.castView(view, R.id.base_test_7_rb_no, "field 'base_test_7_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_8_rb_no, "field 'base_test_8_rb_no'");
    target.base_test_8_rb_no = finder.castView(view, R.id.base_test_8_rb_no, "field 'base_test_8_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_9_rb_no, "field 'base_test_9_rb_no'");
    target.base_test_9_rb_no = finder.castView(view, R.id.base_test_9_rb_no, "field 'base_test_9_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_10_rb_no, "field 'base_test_10_rb_no'");
    target.base_test_10_rb_no = finder.castView(view, R.id.base_test_10_rb_no, "field 'base_test_10_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_11_rb_no, "field 'base_test_11_rb_no'");
    target.base_test_11_rb_no = finder.castView(view, R.id.base_test_11_rb_no, "field 'base_test_11_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_12_rb_no, "field 'base_test_12_rb_no'");
    target.base_test_12_rb_no = finder.castView(view, R.id.base_test_12_rb_no, "field 'base_test_12_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_13_rb_no, "field 'base_test_13_rb_no'");
    target.base_test_13_rb_no = finder.castView(view, R.id.base_test_13_rb_no, "field 'base_test_13_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_14_rb_no, "field 'base_test_14_rb_no'");
    target.base_test_14_rb_no = finder.castView(view, R.id.base_test_14_rb_no, "field 'base_test_14_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_15_rb_no, "field 'base_test_15_rb_no'");
    target.base_test_15_rb_no = finder.castView(view, R.id.base_test_15_rb_no, "field 'base_test_15_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_16_rb_no, "field 'base_test_16_rb_no'");
    target.base_test_16_rb_no = finder.castView(view, R.id.base_test_16_rb_no, "field 'base_test_16_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_17_rb_no, "field 'base_test_17_rb_no'");
    target.base_test_17_rb_no = finder.castView(view, R.id.base_test_17_rb_no, "field 'base_test_17_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_18_rb_no, "field 'base_test_18_rb_no'");
    target.base_test_18_rb_no = finder.castView(view, R.id.base_test_18_rb_no, "field 'base_test_18_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_19_rb_no, "field 'base_test_19_rb_no'");
    target.base_test_19_rb_no = finder.castView(view, R.id.base_test_19_rb_no, "field 'base_test_19_rb_no'");
    view = finder.findRequiredView(source, R.id.base_test_20_rb_no, "field 'base_test_20_rb_no'");
    target.base_test_20_rb_no = finder.castView(view, R.id.base_test_20_rb_no, "field 'base_test_20_rb_no'");
    // Twelve toggles are bound, in three rows of four. The first digit of each name picks the row
    // string (S1, S2 or S3 in onClick), and the second digit picks the code, 1 to 4, that the
    // toggle adds while it is on.
    view = finder.findRequiredView(source, R.id.togglebutton11, "field 'togglebutton11'");
    target.togglebutton11 = finder.castView(view, R.id.togglebutton11, "field 'togglebutton11'");
    view = finder.findRequiredView(source, R.id.togglebutton12, "field 'togglebutton12'");
    target.togglebutton12 = finder.castView(view, R.id.togglebutton12, "field 'togglebutton12'");
    view = finder.findRequiredView(source, R.id.togglebutton13, "field 'togglebutton13'");
    target.togglebutton13 = finder.castView(view, R.id.togglebutton13, "field 'togglebutton13'");
    view = finder.findRequiredView(source, R.id.togglebutton14, "field 'togglebutton14'");
    target.togglebutton14 = finder.castView(view, R.id.togglebutton14, "field 'togglebutton14'");
    view = finder.findRequiredView(source, R.id.togglebutton21, "field 'togglebutton21'");
    target.togglebutton21 = finder.castView(view, R.id.togglebutton21, "field 'togglebutton21'");
    view = finder.findRequiredView(source, R.id.togglebutton22, "field 'togglebutton22'");
    target.togglebutton22 = finder.castView(view, R.id.togglebutton22, "field 'togglebutton22'");
    view = finder.findRequiredView(source, R.id.togglebutton23, "field 'togglebutton23'");
    target.togglebutton23 = finder.castView(view, R.id.togglebutton23, "field 'togglebutton23'");
    view = finder.findRequiredView(source, R.id.togglebutton24, "field 'togglebutton24'");
    target.togglebutton24 = finder.castView(view, R.id.togglebutton24, "field 'togglebutton24'");
    view = finder.findRequiredView(source, R.id.togglebutton31, "field 'togglebutton31'");
    target.togglebutton31 = finder.castView(view, R.id.togglebutton31, "field 'togglebutton31'");
    view = finder.findRequiredView(source, R.id.togglebutton32, "field 'togglebutton32'");
    target.togglebutton32 = finder.castView(view, R.id.togglebutton32, "field 'togglebutton32'");
    view = finder.findRequiredView(source, R.id.togglebutton33, "field 'togglebutton33'");
    target.togglebutton33 = finder.castView(view, R.id.togglebutton33, "field 'togglebutton33'");
    view = finder.findRequiredView(source, R.id.togglebutton34, "field 'togglebutton34'");
    target.togglebutton34 = finder.castView(view, R.id.togglebutton34, "field 'togglebutton34'");
  }

  /**
   * Clears every field that bind set, in the same order. Afterwards any code that reads one of
   * these fields gets null, so code that touches the views has to run between bind and unbind.
   */
  @Override public void unbind(T target) {
    // The top bar fields are cleared first, following bind's order, which keeps the two lists easy
    // to compare when a view is added or removed.
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_menu_btn = null;
    // Radio groups come first, then yes buttons, no buttons and toggles. Only view references are
    // cleared here: the answers already held in the activity's Num and Select fields keep their
    // values.
    target.base_test_1_rg = null;
    target.base_test_2_rg = null;
    target.base_test_3_rg = null;
    target.base_test_4_rg = null;
    target.base_test_5_rg = null;
    target.base_test_6_rg = null;
    target.base_test_7_rg = null;
    target.base_test_1_rb_yes = null;
    target.base_test_2_rb_yes = null;
    target.base_test_3_rb_yes = null;
    target.base_test_4_rb_yes = null;
    target.base_test_5_rb_yes = null;
    target.base_test_6_rb_yes = null;
    target.base_test_7_rb_yes = null;
    target.base_test_8_rb_yes = null;
    target.base_test_9_rb_yes = null;
    target.base_test_10_rb_yes = null;
    target.base_test_11_rb_yes = null;
    target.base_test_12_rb_yes = null;
    target.base_test_13_rb_yes = null;
    target.base_test_14_rb_yes = null;
    target.base_test_15_rb_yes = null;
    target.base_test_16_rb_yes = null;
    target.base_test_17_rb_yes = null;
    target.base_test_18_rb_yes = null;
    target.base_test_19_rb_yes = null;
    target.base_test_20_rb_yes = null;
    target.base_test_1_rb_no = null;
    target.base_test_2_rb_no = null;
    target.base_test_3_rb_no = null;
    target.base_test_4_rb_no = null;
    target.base_test_5_rb_no = null;
    target.base_test_6_rb_no = null;
    target.base_test_7_rb_no = null;
    target.base_test_8_rb_no = null;
    target.base_test_9_rb_no = null;
    target.base_test_10_rb_no = null;
    target.base_test_11_rb_no = null;
    target.base_test_12_rb_no = null;
    target.base_test_13_rb_no = null;
    target.base_test_14_rb_no = null;
    target.base_test_15_rb_no = null;
    target.base_test_16_rb_no = null;
    target.base_test_17_rb_no = null;
    target.base_test_18_rb_no = null;
    target.base_test_19_rb_no = null;
    target.base_test_20_rb_no = null;
    // The toggle fields go last. Their listeners were attached to the view objects rather than to
    // the fields, so clearing the fields does not detach those listeners from the views.
    target.togglebutton11 = null;
    target.togglebutton12 = null;
    target.togglebutton13 = null;
    target.togglebutton14 = null;
    target.togglebutton21 = null;
    target.togglebutton22 = null;
    target.togglebutton23 = null;
    target.togglebutton24 = null;
    target.togglebutton31 = null;
    target.togglebutton32 = null;
    target.togglebutton33 = null;
    target.togglebutton34 = null;
  }
}
