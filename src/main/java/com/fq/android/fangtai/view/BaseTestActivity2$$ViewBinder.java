/*
 * Connects a BaseTestActivity2 instance to its views through ButterKnife. bind looks up each of 62
 * views by resource id in the given source and stores it in the matching field of the target.
 * unbind sets those same 62 fields back to null. The target's fields are written directly, so each
 * one has to stay visible to this package, and its declared type has to match what the layout
 * holds under that id. bind is meant to run once the source's view hierarchy exists, and unbind
 * once those views are no longer used, so the target stops referring to them.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The type parameter lets this binder serve BaseTestActivity2 or any subclass of it; a subclass
 * inherits these fields, so binding it fills them the same way.
 */
public class BaseTestActivity2$$ViewBinder<T extends BaseTestActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the views in a fixed order, each in two steps. findRequiredView resolves the id
   * against source and throws an exception naming the description string if no view carries that
   * id. castView then hands the same view back typed as the field's declared type. The finder
   * decides how source is searched, so the same code serves whichever kind of source ButterKnife
   * passes in.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from its find step to its cast
    // step and holds nothing that matters between pairs.
    View view;
    // Lookups are not all-or-nothing. If, say, R.id.top_menu_btn were missing from the layout, the
    // call for it throws after top_title_tv and top_back_btn have already been assigned. Every
    // field from top_menu_btn onward then stays null, so a caller that catches the exception is
    // left with a partly bound target.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    // The description passed again here is what appears in the error if the found view cannot be
    // used as the field's type, so keeping it in step with the field name keeps that error
    // pointing at the right field.
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_menu_btn, "field 'top_menu_btn'");
    target.top_menu_btn = finder.castView(view, R.id.top_menu_btn, "field 'top_menu_btn'");
    // Seven group fields, numbered 1 through 7, are bound here. Nothing in this class ties a group
    // to the yes and no buttons that follow, so any such link lives in the layout or in the
    // activity.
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
    // Twenty yes buttons, numbered 1 to 20, are each resolved as their own required view. Removing
    // any of these ids from the layout makes bind throw at that point rather than leave the field
    // null.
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
    // The no series uses the same numbers 1 to 20, so each number has both a yes and a no field.
    // Adding a new number means adding both lookup pairs here and both null assignments in unbind.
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
    // The twentieth no button closes that series; no field is looked up for a number above 20 in
    // either the yes or the no series.
    view = finder.findRequiredView(source, R.id.base_test_20_rb_no, "field 'base_test_20_rb_no'");
    target.base_test_20_rb_no = finder.castView(view, R.id.base_test_20_rb_no, "field 'base_test_20_rb_no'");
    // Twelve toggle fields are named in three runs: 11 to 14, 21 to 24 and 31 to 34. The ids are
    // referenced as R.id constants, so renaming or deleting one in the resources stops this class
    // from compiling instead of failing at runtime.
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
    // After this final pair returns, all 62 fields hold views; only an exception from an earlier
    // pair leaves any of them null.
    target.togglebutton34 = finder.castView(view, R.id.togglebutton34, "field 'togglebutton34'");
  }

  /**
   * Clears every reference bind set, so after this runs any use of these fields before binding
   * again meets null. It performs no lookups and never touches a source, so it cannot fail because
   * an id is missing from a layout.
   */
  @Override
  public void unbind(T target) {
    // This list must mirror bind field for field: a field bound above but left out here keeps a
    // reference to its view after unbinding. The order of the assignments has no effect on the
    // result.
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_menu_btn = null;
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
    // These are the last of the twelve toggle fields; once the run ends, every field that bind
    // assigned is null again.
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
