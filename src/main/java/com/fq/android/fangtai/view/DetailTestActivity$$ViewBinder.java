/*
 * Connects the view fields of a DetailTestActivity to the views of its layout through ButterKnife,
 * and clears those links again. bind takes each R.id in turn, asks the finder for the matching
 * view under source, checks that view against the field's type with castView and stores it on the
 * target: first three top-bar fields, then five groups of 62 numbered fields each, 313 in all.
 * unbind sets the same 313 fields back to null in the same order. bind only completes when source
 * holds every one of these ids with a view of the right type, and unbind is what removes the
 * target's references to those views.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * DetailTestActivity 页面viewbind类
 */
public class DetailTestActivity$$ViewBinder<T extends DetailTestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills every view field of target from source in one straight pass with no branches or loops.
     * Each field costs one findRequiredView and one castView, so a full bind makes 313 of each.
     * The finder decides how source is searched, which lets the same body serve whatever kind of
     * source object ButterKnife hands in. Nothing here catches exceptions, so the first lookup or
     * cast that fails ends the pass, and every later field keeps the value it had before the call.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local carries all 313 found views. Each findRequiredView overwrites it and the
        // castView right after reads it, so nothing carries over from one field to the next, and
        // any pair can be moved without touching its neighbours. Holding the result as a plain
        // View leaves the only type check to castView, which tests it against the field being
        // assigned.
        View view;
        // ButterKnife's findRequiredView throws an IllegalStateException when no view with the id
        // can be reached from source, and it builds its message from the id and the description
        // string. Because this is the first lookup, a missing top_title_tv fails before any field
        // of the target has been written.
        view=(View)finder.findRequiredView(source,R.id.top_title_tv,"field 'top_title_tv'");
        // castView is generic and takes its result type from the field on the left, so the found
        // view is checked against the declared type of top_title_tv. A view of an unrelated class
        // makes it throw rather than store a wrong reference. Java evaluates target before the
        // right side but checks it for null only afterwards, so a null target lets this lookup and
        // cast run and then throws a NullPointerException on the assignment.
        target.top_title_tv=finder.castView(view,R.id.top_title_tv,"field 'top_title_tv'");

        // Any failure from here on leaves the target partly bound. If top_back_btn is missing,
        // top_title_tv is already set while the other 312 fields still hold whatever they held
        // before, so code that catches the exception cannot assume all or nothing.
        view=(View)finder.findRequiredView(source,R.id.top_back_btn,"field 'top_back_btn'");
        // Direct assignment means top_back_btn must be visible from this class. Both classes sit
        // in com.fq.android.fangtai.view, so the field may be package-private, protected or
        // public, but declaring it private in DetailTestActivity would stop this line from
        // compiling. The same holds for every field bound below.
        target.top_back_btn=finder.castView(view,R.id.top_back_btn,"field 'top_back_btn'");

        // top_menu_btn closes the top bar. Once this pair returns, three fields are set and the
        // 310 numbered fields follow.
        view=(View)finder.findRequiredView(source,R.id.top_menu_btn,"field 'top_menu_btn'");
        // Each field is named here in five places: the R.id constant and the quoted description in
        // the lookup, the target field, and the id and description again in castView. Renaming a
        // field or its id means editing all five, plus its line in unbind.
        target.top_menu_btn=finder.castView(view,R.id.top_menu_btn,"field 'top_menu_btn'");


        // The _rb_none group walks rows 1 to 62 upward, and row N's id, field and description all
        // carry the same N. Its first pair is binding number 4 overall, so a layout without
        // base_detail_1_rb_none stops the pass with only the top bar set.
        view=(View)finder.findRequiredView(source,R.id.base_detail_1_rb_none,"field 'base_detail_1_rb_none'");
        // The quoted description is only text for error messages and plays no part in finding the
        // view, which uses the R.id constant alone. A typo inside the quotes therefore compiles
        // and binds normally, and it only shows up when a failure message names the wrong field.
        target.base_detail_1_rb_none=finder.castView(view,R.id.base_detail_1_rb_none,"field 'base_detail_1_rb_none'");

        // Rows differ only in N. If a copied pair kept an old id, for example
        // R.id.base_detail_1_rb_none on the field for row 2, both fields would hold the same view
        // and row 2's own view would never be stored. No exception would fire, because the type
        // still matches.
        view=(View)finder.findRequiredView(source,R.id.base_detail_2_rb_none,"field 'base_detail_2_rb_none'");
        target.base_detail_2_rb_none=finder.castView(view,R.id.base_detail_2_rb_none,"field 'base_detail_2_rb_none'");

        // Counting bindings from the start of the pass, the _rb_none field of row N is number 3 +
        // N. Row 3 here is number 6, so a failure at this pair leaves five fields set.
        view=(View)finder.findRequiredView(source,R.id.base_detail_3_rb_none,"field 'base_detail_3_rb_none'");
        target.base_detail_3_rb_none=finder.castView(view,R.id.base_detail_3_rb_none,"field 'base_detail_3_rb_none'");

        // Every lookup in the pass is a required one, so the layout must contain all 62 rows of
        // every group. A layout with only 40 rows cannot bind through this code: the lookup for
        // row 41 of this group, binding 44, would throw.
        view=(View)finder.findRequiredView(source,R.id.base_detail_4_rb_none,"field 'base_detail_4_rb_none'");
        target.base_detail_4_rb_none=finder.castView(view,R.id.base_detail_4_rb_none,"field 'base_detail_4_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_5_rb_none,"field 'base_detail_5_rb_none'");
        target.base_detail_5_rb_none=finder.castView(view,R.id.base_detail_5_rb_none,"field 'base_detail_5_rb_none'");

        // The ids are compile-time R.id constants. Renaming or deleting an id in the layout
        // resources therefore breaks compilation here instead of failing at run time. A view that
        // keeps its id but is taken out of the layout still compiles, and it only fails at this
        // lookup.
        view=(View)finder.findRequiredView(source,R.id.base_detail_6_rb_none,"field 'base_detail_6_rb_none'");
        target.base_detail_6_rb_none=finder.castView(view,R.id.base_detail_6_rb_none,"field 'base_detail_6_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_7_rb_none,"field 'base_detail_7_rb_none'");
        target.base_detail_7_rb_none=finder.castView(view,R.id.base_detail_7_rb_none,"field 'base_detail_7_rb_none'");

        // bind only stores references. It sets no listener, text or checked state and groups
        // nothing together, so how these views behave and relate to one another comes from the
        // layout and from other code, not from this class.
        view=(View)finder.findRequiredView(source,R.id.base_detail_8_rb_none,"field 'base_detail_8_rb_none'");
        target.base_detail_8_rb_none=finder.castView(view,R.id.base_detail_8_rb_none,"field 'base_detail_8_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_9_rb_none,"field 'base_detail_9_rb_none'");
        target.base_detail_9_rb_none=finder.castView(view,R.id.base_detail_9_rb_none,"field 'base_detail_9_rb_none'");

        // The groups run one after another rather than row by row, so the five fields of one row
        // are bound far apart. Row 10 is bound at positions 13, 75, 137, 199 and 261, one per
        // group from _rb_none through _rb_alltime.
        view=(View)finder.findRequiredView(source,R.id.base_detail_10_rb_none,"field 'base_detail_10_rb_none'");
        target.base_detail_10_rb_none=finder.castView(view,R.id.base_detail_10_rb_none,"field 'base_detail_10_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_11_rb_none,"field 'base_detail_11_rb_none'");
        target.base_detail_11_rb_none=finder.castView(view,R.id.base_detail_11_rb_none,"field 'base_detail_11_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_12_rb_none,"field 'base_detail_12_rb_none'");
        target.base_detail_12_rb_none=finder.castView(view,R.id.base_detail_12_rb_none,"field 'base_detail_12_rb_none'");

        // Nothing checks whether a field already holds a view. Calling bind a second time simply
        // overwrites all 313 fields with whatever the new source yields. If that second pass fails
        // midway, earlier fields point at the new views and later ones at the old.
        view=(View)finder.findRequiredView(source,R.id.base_detail_13_rb_none,"field 'base_detail_13_rb_none'");
        target.base_detail_13_rb_none=finder.castView(view,R.id.base_detail_13_rb_none,"field 'base_detail_13_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_14_rb_none,"field 'base_detail_14_rb_none'");
        target.base_detail_14_rb_none=finder.castView(view,R.id.base_detail_14_rb_none,"field 'base_detail_14_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_15_rb_none,"field 'base_detail_15_rb_none'");
        target.base_detail_15_rb_none=finder.castView(view,R.id.base_detail_15_rb_none,"field 'base_detail_15_rb_none'");

        // castView accepts any view whose class is the field's type or extends it, so the layout
        // may use a subclass of what the field declares. A view of a sibling class fails the check
        // and throws, even when both classes share a common parent.
        view=(View)finder.findRequiredView(source,R.id.base_detail_16_rb_none,"field 'base_detail_16_rb_none'");
        target.base_detail_16_rb_none=finder.castView(view,R.id.base_detail_16_rb_none,"field 'base_detail_16_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_17_rb_none,"field 'base_detail_17_rb_none'");
        target.base_detail_17_rb_none=finder.castView(view,R.id.base_detail_17_rb_none,"field 'base_detail_17_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_18_rb_none,"field 'base_detail_18_rb_none'");
        target.base_detail_18_rb_none=finder.castView(view,R.id.base_detail_18_rb_none,"field 'base_detail_18_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_19_rb_none,"field 'base_detail_19_rb_none'");
        target.base_detail_19_rb_none=finder.castView(view,R.id.base_detail_19_rb_none,"field 'base_detail_19_rb_none'");

        // Only views the finder can reach from source are found. A view that sits in a layout
        // inflated on its own and never placed under source makes its lookup throw, just as a view
        // with no such id would.
        view=(View)finder.findRequiredView(source,R.id.base_detail_20_rb_none,"field 'base_detail_20_rb_none'");
        target.base_detail_20_rb_none=finder.castView(view,R.id.base_detail_20_rb_none,"field 'base_detail_20_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_21_rb_none,"field 'base_detail_21_rb_none'");
        target.base_detail_21_rb_none=finder.castView(view,R.id.base_detail_21_rb_none,"field 'base_detail_21_rb_none'");

        // Each id is searched for separately, so the rows do not have to appear in the layout in
        // numeric order or in any particular place. Only the presence of each id, and the type of
        // its view, matter.
        view=(View)finder.findRequiredView(source,R.id.base_detail_22_rb_none,"field 'base_detail_22_rb_none'");
        target.base_detail_22_rb_none=finder.castView(view,R.id.base_detail_22_rb_none,"field 'base_detail_22_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_23_rb_none,"field 'base_detail_23_rb_none'");
        target.base_detail_23_rb_none=finder.castView(view,R.id.base_detail_23_rb_none,"field 'base_detail_23_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_24_rb_none,"field 'base_detail_24_rb_none'");
        target.base_detail_24_rb_none=finder.castView(view,R.id.base_detail_24_rb_none,"field 'base_detail_24_rb_none'");

        // The exceptions thrown by findRequiredView and castView are unchecked, which is why bind
        // declares none. They pass straight out of bind to its caller.
        view=(View)finder.findRequiredView(source,R.id.base_detail_25_rb_none,"field 'base_detail_25_rb_none'");
        target.base_detail_25_rb_none=finder.castView(view,R.id.base_detail_25_rb_none,"field 'base_detail_25_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_26_rb_none,"field 'base_detail_26_rb_none'");
        target.base_detail_26_rb_none=finder.castView(view,R.id.base_detail_26_rb_none,"field 'base_detail_26_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_27_rb_none,"field 'base_detail_27_rb_none'");
        target.base_detail_27_rb_none=finder.castView(view,R.id.base_detail_27_rb_none,"field 'base_detail_27_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_28_rb_none,"field 'base_detail_28_rb_none'");
        target.base_detail_28_rb_none=finder.castView(view,R.id.base_detail_28_rb_none,"field 'base_detail_28_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_29_rb_none,"field 'base_detail_29_rb_none'");
        target.base_detail_29_rb_none=finder.castView(view,R.id.base_detail_29_rb_none,"field 'base_detail_29_rb_none'");

        // This is halfway through the group. After row 30 returns, 33 fields are set: the three
        // top-bar fields plus rows 1 to 30 of _rb_none.
        view=(View)finder.findRequiredView(source,R.id.base_detail_30_rb_none,"field 'base_detail_30_rb_none'");
        target.base_detail_30_rb_none=finder.castView(view,R.id.base_detail_30_rb_none,"field 'base_detail_30_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_31_rb_none,"field 'base_detail_31_rb_none'");
        target.base_detail_31_rb_none=finder.castView(view,R.id.base_detail_31_rb_none,"field 'base_detail_31_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_32_rb_none,"field 'base_detail_32_rb_none'");
        target.base_detail_32_rb_none=finder.castView(view,R.id.base_detail_32_rb_none,"field 'base_detail_32_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_33_rb_none,"field 'base_detail_33_rb_none'");
        target.base_detail_33_rb_none=finder.castView(view,R.id.base_detail_33_rb_none,"field 'base_detail_33_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_34_rb_none,"field 'base_detail_34_rb_none'");
        target.base_detail_34_rb_none=finder.castView(view,R.id.base_detail_34_rb_none,"field 'base_detail_34_rb_none'");

        // Reading a field before bind runs, or after a failed bind for a field past the failing
        // one, gives the field's earlier value. For a reference field the activity never
        // initialised, that value is null.
        view=(View)finder.findRequiredView(source,R.id.base_detail_35_rb_none,"field 'base_detail_35_rb_none'");
        target.base_detail_35_rb_none=finder.castView(view,R.id.base_detail_35_rb_none,"field 'base_detail_35_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_36_rb_none,"field 'base_detail_36_rb_none'");
        target.base_detail_36_rb_none=finder.castView(view,R.id.base_detail_36_rb_none,"field 'base_detail_36_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_37_rb_none,"field 'base_detail_37_rb_none'");
        target.base_detail_37_rb_none=finder.castView(view,R.id.base_detail_37_rb_none,"field 'base_detail_37_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_38_rb_none,"field 'base_detail_38_rb_none'");
        target.base_detail_38_rb_none=finder.castView(view,R.id.base_detail_38_rb_none,"field 'base_detail_38_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_39_rb_none,"field 'base_detail_39_rb_none'");
        target.base_detail_39_rb_none=finder.castView(view,R.id.base_detail_39_rb_none,"field 'base_detail_39_rb_none'");

        // Dropping a row from the layout means removing five pairs here, one per group, and five
        // lines in unbind. Removing row 40 everywhere would bring the pass down from 313 bindings
        // to 308.
        view=(View)finder.findRequiredView(source,R.id.base_detail_40_rb_none,"field 'base_detail_40_rb_none'");
        target.base_detail_40_rb_none=finder.castView(view,R.id.base_detail_40_rb_none,"field 'base_detail_40_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_41_rb_none,"field 'base_detail_41_rb_none'");
        target.base_detail_41_rb_none=finder.castView(view,R.id.base_detail_41_rb_none,"field 'base_detail_41_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_42_rb_none,"field 'base_detail_42_rb_none'");
        target.base_detail_42_rb_none=finder.castView(view,R.id.base_detail_42_rb_none,"field 'base_detail_42_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_43_rb_none,"field 'base_detail_43_rb_none'");
        target.base_detail_43_rb_none=finder.castView(view,R.id.base_detail_43_rb_none,"field 'base_detail_43_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_44_rb_none,"field 'base_detail_44_rb_none'");
        target.base_detail_44_rb_none=finder.castView(view,R.id.base_detail_44_rb_none,"field 'base_detail_44_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_45_rb_none,"field 'base_detail_45_rb_none'");
        target.base_detail_45_rb_none=finder.castView(view,R.id.base_detail_45_rb_none,"field 'base_detail_45_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_46_rb_none,"field 'base_detail_46_rb_none'");
        target.base_detail_46_rb_none=finder.castView(view,R.id.base_detail_46_rb_none,"field 'base_detail_46_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_47_rb_none,"field 'base_detail_47_rb_none'");
        target.base_detail_47_rb_none=finder.castView(view,R.id.base_detail_47_rb_none,"field 'base_detail_47_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_48_rb_none,"field 'base_detail_48_rb_none'");
        target.base_detail_48_rb_none=finder.castView(view,R.id.base_detail_48_rb_none,"field 'base_detail_48_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_49_rb_none,"field 'base_detail_49_rb_none'");
        target.base_detail_49_rb_none=finder.castView(view,R.id.base_detail_49_rb_none,"field 'base_detail_49_rb_none'");

        // The declared type of each field has to follow the layout. If row 50's view in the layout
        // changed to a class the field's type does not cover, castView would throw at binding 53
        // even though the lookup itself had succeeded.
        view=(View)finder.findRequiredView(source,R.id.base_detail_50_rb_none,"field 'base_detail_50_rb_none'");
        target.base_detail_50_rb_none=finder.castView(view,R.id.base_detail_50_rb_none,"field 'base_detail_50_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_51_rb_none,"field 'base_detail_51_rb_none'");
        target.base_detail_51_rb_none=finder.castView(view,R.id.base_detail_51_rb_none,"field 'base_detail_51_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_52_rb_none,"field 'base_detail_52_rb_none'");
        target.base_detail_52_rb_none=finder.castView(view,R.id.base_detail_52_rb_none,"field 'base_detail_52_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_53_rb_none,"field 'base_detail_53_rb_none'");
        target.base_detail_53_rb_none=finder.castView(view,R.id.base_detail_53_rb_none,"field 'base_detail_53_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_54_rb_none,"field 'base_detail_54_rb_none'");
        target.base_detail_54_rb_none=finder.castView(view,R.id.base_detail_54_rb_none,"field 'base_detail_54_rb_none'");

        // Nothing ties one group to another. Each group's 62 pairs stand alone, and the shared
        // range 1 to 62 is only how the fields are named, so one group could gain or lose rows
        // here without touching the others.
        view=(View)finder.findRequiredView(source,R.id.base_detail_55_rb_none,"field 'base_detail_55_rb_none'");
        target.base_detail_55_rb_none=finder.castView(view,R.id.base_detail_55_rb_none,"field 'base_detail_55_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_56_rb_none,"field 'base_detail_56_rb_none'");
        target.base_detail_56_rb_none=finder.castView(view,R.id.base_detail_56_rb_none,"field 'base_detail_56_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_57_rb_none,"field 'base_detail_57_rb_none'");
        target.base_detail_57_rb_none=finder.castView(view,R.id.base_detail_57_rb_none,"field 'base_detail_57_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_58_rb_none,"field 'base_detail_58_rb_none'");
        target.base_detail_58_rb_none=finder.castView(view,R.id.base_detail_58_rb_none,"field 'base_detail_58_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_59_rb_none,"field 'base_detail_59_rb_none'");
        target.base_detail_59_rb_none=finder.castView(view,R.id.base_detail_59_rb_none,"field 'base_detail_59_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_60_rb_none,"field 'base_detail_60_rb_none'");
        target.base_detail_60_rb_none=finder.castView(view,R.id.base_detail_60_rb_none,"field 'base_detail_60_rb_none'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_61_rb_none,"field 'base_detail_61_rb_none'");
        target.base_detail_61_rb_none=finder.castView(view,R.id.base_detail_61_rb_none,"field 'base_detail_61_rb_none'");

        // Row 62 closes the _rb_none group at binding 65. The _rb_unusual group starts right
        // after, with its row 1 at binding 66.
        view=(View)finder.findRequiredView(source,R.id.base_detail_62_rb_none,"field 'base_detail_62_rb_none'");
        target.base_detail_62_rb_none=finder.castView(view,R.id.base_detail_62_rb_none,"field 'base_detail_62_rb_none'");



        // The _rb_unusual group repeats rows 1 to 62 with its own ids and fields, and its row N is
        // binding 65 + N. If row 30 of this group were missing, the pass would stop after 94
        // fields: the top bar, all 62 _rb_none fields and rows 1 to 29 here.
        view=(View)finder.findRequiredView(source,R.id.base_detail_1_rb_unusual,"field 'base_detail_1_rb_unusual'");
        // The suffix, not the number, is what tells the groups apart: base_detail_1_rb_unusual and
        // base_detail_1_rb_none are separate ids and separate fields. A pair pasted from the group
        // before, with the suffix left unchanged in any of its five places, would bind an _rb_none
        // view again or store into the wrong field.
        target.base_detail_1_rb_unusual=finder.castView(view,R.id.base_detail_1_rb_unusual,"field 'base_detail_1_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_2_rb_unusual,"field 'base_detail_2_rb_unusual'");
        target.base_detail_2_rb_unusual=finder.castView(view,R.id.base_detail_2_rb_unusual,"field 'base_detail_2_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_3_rb_unusual,"field 'base_detail_3_rb_unusual'");
        target.base_detail_3_rb_unusual=finder.castView(view,R.id.base_detail_3_rb_unusual,"field 'base_detail_3_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_4_rb_unusual,"field 'base_detail_4_rb_unusual'");
        target.base_detail_4_rb_unusual=finder.castView(view,R.id.base_detail_4_rb_unusual,"field 'base_detail_4_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_5_rb_unusual,"field 'base_detail_5_rb_unusual'");
        target.base_detail_5_rb_unusual=finder.castView(view,R.id.base_detail_5_rb_unusual,"field 'base_detail_5_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_6_rb_unusual,"field 'base_detail_6_rb_unusual'");
        target.base_detail_6_rb_unusual=finder.castView(view,R.id.base_detail_6_rb_unusual,"field 'base_detail_6_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_7_rb_unusual,"field 'base_detail_7_rb_unusual'");
        target.base_detail_7_rb_unusual=finder.castView(view,R.id.base_detail_7_rb_unusual,"field 'base_detail_7_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_8_rb_unusual,"field 'base_detail_8_rb_unusual'");
        target.base_detail_8_rb_unusual=finder.castView(view,R.id.base_detail_8_rb_unusual,"field 'base_detail_8_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_9_rb_unusual,"field 'base_detail_9_rb_unusual'");
        target.base_detail_9_rb_unusual=finder.castView(view,R.id.base_detail_9_rb_unusual,"field 'base_detail_9_rb_unusual'");

        // To see where a given field is bound, search for its name. Each of the 313 fields appears
        // in exactly one pair in bind and one line in unbind, with no loops or helper methods in
        // between.
        view=(View)finder.findRequiredView(source,R.id.base_detail_10_rb_unusual,"field 'base_detail_10_rb_unusual'");
        target.base_detail_10_rb_unusual=finder.castView(view,R.id.base_detail_10_rb_unusual,"field 'base_detail_10_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_11_rb_unusual,"field 'base_detail_11_rb_unusual'");
        target.base_detail_11_rb_unusual=finder.castView(view,R.id.base_detail_11_rb_unusual,"field 'base_detail_11_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_12_rb_unusual,"field 'base_detail_12_rb_unusual'");
        target.base_detail_12_rb_unusual=finder.castView(view,R.id.base_detail_12_rb_unusual,"field 'base_detail_12_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_13_rb_unusual,"field 'base_detail_13_rb_unusual'");
        target.base_detail_13_rb_unusual=finder.castView(view,R.id.base_detail_13_rb_unusual,"field 'base_detail_13_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_14_rb_unusual,"field 'base_detail_14_rb_unusual'");
        target.base_detail_14_rb_unusual=finder.castView(view,R.id.base_detail_14_rb_unusual,"field 'base_detail_14_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_15_rb_unusual,"field 'base_detail_15_rb_unusual'");
        target.base_detail_15_rb_unusual=finder.castView(view,R.id.base_detail_15_rb_unusual,"field 'base_detail_15_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_16_rb_unusual,"field 'base_detail_16_rb_unusual'");
        target.base_detail_16_rb_unusual=finder.castView(view,R.id.base_detail_16_rb_unusual,"field 'base_detail_16_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_17_rb_unusual,"field 'base_detail_17_rb_unusual'");
        target.base_detail_17_rb_unusual=finder.castView(view,R.id.base_detail_17_rb_unusual,"field 'base_detail_17_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_18_rb_unusual,"field 'base_detail_18_rb_unusual'");
        target.base_detail_18_rb_unusual=finder.castView(view,R.id.base_detail_18_rb_unusual,"field 'base_detail_18_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_19_rb_unusual,"field 'base_detail_19_rb_unusual'");
        target.base_detail_19_rb_unusual=finder.castView(view,R.id.base_detail_19_rb_unusual,"field 'base_detail_19_rb_unusual'");

        // A failure at row 20 of this group, binding 85, leaves the top bar and the whole _rb_none
        // group bound. Rows 20 to 62 here and all later groups keep their previous values.
        view=(View)finder.findRequiredView(source,R.id.base_detail_20_rb_unusual,"field 'base_detail_20_rb_unusual'");
        target.base_detail_20_rb_unusual=finder.castView(view,R.id.base_detail_20_rb_unusual,"field 'base_detail_20_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_21_rb_unusual,"field 'base_detail_21_rb_unusual'");
        target.base_detail_21_rb_unusual=finder.castView(view,R.id.base_detail_21_rb_unusual,"field 'base_detail_21_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_22_rb_unusual,"field 'base_detail_22_rb_unusual'");
        target.base_detail_22_rb_unusual=finder.castView(view,R.id.base_detail_22_rb_unusual,"field 'base_detail_22_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_23_rb_unusual,"field 'base_detail_23_rb_unusual'");
        target.base_detail_23_rb_unusual=finder.castView(view,R.id.base_detail_23_rb_unusual,"field 'base_detail_23_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_24_rb_unusual,"field 'base_detail_24_rb_unusual'");
        target.base_detail_24_rb_unusual=finder.castView(view,R.id.base_detail_24_rb_unusual,"field 'base_detail_24_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_25_rb_unusual,"field 'base_detail_25_rb_unusual'");
        target.base_detail_25_rb_unusual=finder.castView(view,R.id.base_detail_25_rb_unusual,"field 'base_detail_25_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_26_rb_unusual,"field 'base_detail_26_rb_unusual'");
        target.base_detail_26_rb_unusual=finder.castView(view,R.id.base_detail_26_rb_unusual,"field 'base_detail_26_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_27_rb_unusual,"field 'base_detail_27_rb_unusual'");
        target.base_detail_27_rb_unusual=finder.castView(view,R.id.base_detail_27_rb_unusual,"field 'base_detail_27_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_28_rb_unusual,"field 'base_detail_28_rb_unusual'");
        target.base_detail_28_rb_unusual=finder.castView(view,R.id.base_detail_28_rb_unusual,"field 'base_detail_28_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_29_rb_unusual,"field 'base_detail_29_rb_unusual'");
        target.base_detail_29_rb_unusual=finder.castView(view,R.id.base_detail_29_rb_unusual,"field 'base_detail_29_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_30_rb_unusual,"field 'base_detail_30_rb_unusual'");
        target.base_detail_30_rb_unusual=finder.castView(view,R.id.base_detail_30_rb_unusual,"field 'base_detail_30_rb_unusual'");

        // target is typed as T, which can be DetailTestActivity or any subclass of it. Every field
        // is reached through that bound, so each one must be declared on DetailTestActivity or on
        // a class it inherits from.
        view=(View)finder.findRequiredView(source,R.id.base_detail_31_rb_unusual,"field 'base_detail_31_rb_unusual'");
        target.base_detail_31_rb_unusual=finder.castView(view,R.id.base_detail_31_rb_unusual,"field 'base_detail_31_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_32_rb_unusual,"field 'base_detail_32_rb_unusual'");
        target.base_detail_32_rb_unusual=finder.castView(view,R.id.base_detail_32_rb_unusual,"field 'base_detail_32_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_33_rb_unusual,"field 'base_detail_33_rb_unusual'");
        target.base_detail_33_rb_unusual=finder.castView(view,R.id.base_detail_33_rb_unusual,"field 'base_detail_33_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_34_rb_unusual,"field 'base_detail_34_rb_unusual'");
        target.base_detail_34_rb_unusual=finder.castView(view,R.id.base_detail_34_rb_unusual,"field 'base_detail_34_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_35_rb_unusual,"field 'base_detail_35_rb_unusual'");
        target.base_detail_35_rb_unusual=finder.castView(view,R.id.base_detail_35_rb_unusual,"field 'base_detail_35_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_36_rb_unusual,"field 'base_detail_36_rb_unusual'");
        target.base_detail_36_rb_unusual=finder.castView(view,R.id.base_detail_36_rb_unusual,"field 'base_detail_36_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_37_rb_unusual,"field 'base_detail_37_rb_unusual'");
        target.base_detail_37_rb_unusual=finder.castView(view,R.id.base_detail_37_rb_unusual,"field 'base_detail_37_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_38_rb_unusual,"field 'base_detail_38_rb_unusual'");
        target.base_detail_38_rb_unusual=finder.castView(view,R.id.base_detail_38_rb_unusual,"field 'base_detail_38_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_39_rb_unusual,"field 'base_detail_39_rb_unusual'");
        target.base_detail_39_rb_unusual=finder.castView(view,R.id.base_detail_39_rb_unusual,"field 'base_detail_39_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_40_rb_unusual,"field 'base_detail_40_rb_unusual'");
        target.base_detail_40_rb_unusual=finder.castView(view,R.id.base_detail_40_rb_unusual,"field 'base_detail_40_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_41_rb_unusual,"field 'base_detail_41_rb_unusual'");
        target.base_detail_41_rb_unusual=finder.castView(view,R.id.base_detail_41_rb_unusual,"field 'base_detail_41_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_42_rb_unusual,"field 'base_detail_42_rb_unusual'");
        target.base_detail_42_rb_unusual=finder.castView(view,R.id.base_detail_42_rb_unusual,"field 'base_detail_42_rb_unusual'");

        // As in the group before, every row here must be present. The earliest missing row decides
        // where the pass stops: with rows 43 and 50 both absent, the exception names row 43 and
        // row 50's lookup never runs.
        view=(View)finder.findRequiredView(source,R.id.base_detail_43_rb_unusual,"field 'base_detail_43_rb_unusual'");
        target.base_detail_43_rb_unusual=finder.castView(view,R.id.base_detail_43_rb_unusual,"field 'base_detail_43_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_44_rb_unusual,"field 'base_detail_44_rb_unusual'");
        target.base_detail_44_rb_unusual=finder.castView(view,R.id.base_detail_44_rb_unusual,"field 'base_detail_44_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_45_rb_unusual,"field 'base_detail_45_rb_unusual'");
        target.base_detail_45_rb_unusual=finder.castView(view,R.id.base_detail_45_rb_unusual,"field 'base_detail_45_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_46_rb_unusual,"field 'base_detail_46_rb_unusual'");
        target.base_detail_46_rb_unusual=finder.castView(view,R.id.base_detail_46_rb_unusual,"field 'base_detail_46_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_47_rb_unusual,"field 'base_detail_47_rb_unusual'");
        target.base_detail_47_rb_unusual=finder.castView(view,R.id.base_detail_47_rb_unusual,"field 'base_detail_47_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_48_rb_unusual,"field 'base_detail_48_rb_unusual'");
        target.base_detail_48_rb_unusual=finder.castView(view,R.id.base_detail_48_rb_unusual,"field 'base_detail_48_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_49_rb_unusual,"field 'base_detail_49_rb_unusual'");
        target.base_detail_49_rb_unusual=finder.castView(view,R.id.base_detail_49_rb_unusual,"field 'base_detail_49_rb_unusual'");

        // Each pass makes its 313 lookups in the same fixed order, so a given broken layout fails
        // at the same binding each time. That makes the failing row easy to reproduce.
        view=(View)finder.findRequiredView(source,R.id.base_detail_50_rb_unusual,"field 'base_detail_50_rb_unusual'");
        target.base_detail_50_rb_unusual=finder.castView(view,R.id.base_detail_50_rb_unusual,"field 'base_detail_50_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_51_rb_unusual,"field 'base_detail_51_rb_unusual'");
        target.base_detail_51_rb_unusual=finder.castView(view,R.id.base_detail_51_rb_unusual,"field 'base_detail_51_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_52_rb_unusual,"field 'base_detail_52_rb_unusual'");
        target.base_detail_52_rb_unusual=finder.castView(view,R.id.base_detail_52_rb_unusual,"field 'base_detail_52_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_53_rb_unusual,"field 'base_detail_53_rb_unusual'");
        target.base_detail_53_rb_unusual=finder.castView(view,R.id.base_detail_53_rb_unusual,"field 'base_detail_53_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_54_rb_unusual,"field 'base_detail_54_rb_unusual'");
        target.base_detail_54_rb_unusual=finder.castView(view,R.id.base_detail_54_rb_unusual,"field 'base_detail_54_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_55_rb_unusual,"field 'base_detail_55_rb_unusual'");
        target.base_detail_55_rb_unusual=finder.castView(view,R.id.base_detail_55_rb_unusual,"field 'base_detail_55_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_56_rb_unusual,"field 'base_detail_56_rb_unusual'");
        target.base_detail_56_rb_unusual=finder.castView(view,R.id.base_detail_56_rb_unusual,"field 'base_detail_56_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_57_rb_unusual,"field 'base_detail_57_rb_unusual'");
        target.base_detail_57_rb_unusual=finder.castView(view,R.id.base_detail_57_rb_unusual,"field 'base_detail_57_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_58_rb_unusual,"field 'base_detail_58_rb_unusual'");
        target.base_detail_58_rb_unusual=finder.castView(view,R.id.base_detail_58_rb_unusual,"field 'base_detail_58_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_59_rb_unusual,"field 'base_detail_59_rb_unusual'");
        target.base_detail_59_rb_unusual=finder.castView(view,R.id.base_detail_59_rb_unusual,"field 'base_detail_59_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_60_rb_unusual,"field 'base_detail_60_rb_unusual'");
        target.base_detail_60_rb_unusual=finder.castView(view,R.id.base_detail_60_rb_unusual,"field 'base_detail_60_rb_unusual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_61_rb_unusual,"field 'base_detail_61_rb_unusual'");
        target.base_detail_61_rb_unusual=finder.castView(view,R.id.base_detail_61_rb_unusual,"field 'base_detail_61_rb_unusual'");

        // Row 62 ends the _rb_unusual group at binding 127. The _rb_sometime group begins next, at
        // 128.
        view=(View)finder.findRequiredView(source,R.id.base_detail_62_rb_unusual,"field 'base_detail_62_rb_unusual'");
        target.base_detail_62_rb_unusual=finder.castView(view,R.id.base_detail_62_rb_unusual,"field 'base_detail_62_rb_unusual'");




        // The _rb_sometime group is the third block of 62, and its row N is binding 127 + N. Row 1
        // here is 128, so a failure on it leaves the top bar and both earlier groups, 127 fields,
        // in place.
        view=(View)finder.findRequiredView(source,R.id.base_detail_1_rb_sometime,"field 'base_detail_1_rb_sometime'");
        // The id passed to castView is not used to find anything, since the view is already in
        // hand. It and the description only go into the message castView throws when the type
        // check fails.
        target.base_detail_1_rb_sometime=finder.castView(view,R.id.base_detail_1_rb_sometime,"field 'base_detail_1_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_2_rb_sometime,"field 'base_detail_2_rb_sometime'");
        target.base_detail_2_rb_sometime=finder.castView(view,R.id.base_detail_2_rb_sometime,"field 'base_detail_2_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_3_rb_sometime,"field 'base_detail_3_rb_sometime'");
        target.base_detail_3_rb_sometime=finder.castView(view,R.id.base_detail_3_rb_sometime,"field 'base_detail_3_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_4_rb_sometime,"field 'base_detail_4_rb_sometime'");
        target.base_detail_4_rb_sometime=finder.castView(view,R.id.base_detail_4_rb_sometime,"field 'base_detail_4_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_5_rb_sometime,"field 'base_detail_5_rb_sometime'");
        target.base_detail_5_rb_sometime=finder.castView(view,R.id.base_detail_5_rb_sometime,"field 'base_detail_5_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_6_rb_sometime,"field 'base_detail_6_rb_sometime'");
        target.base_detail_6_rb_sometime=finder.castView(view,R.id.base_detail_6_rb_sometime,"field 'base_detail_6_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_7_rb_sometime,"field 'base_detail_7_rb_sometime'");
        target.base_detail_7_rb_sometime=finder.castView(view,R.id.base_detail_7_rb_sometime,"field 'base_detail_7_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_8_rb_sometime,"field 'base_detail_8_rb_sometime'");
        target.base_detail_8_rb_sometime=finder.castView(view,R.id.base_detail_8_rb_sometime,"field 'base_detail_8_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_9_rb_sometime,"field 'base_detail_9_rb_sometime'");
        target.base_detail_9_rb_sometime=finder.castView(view,R.id.base_detail_9_rb_sometime,"field 'base_detail_9_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_10_rb_sometime,"field 'base_detail_10_rb_sometime'");
        target.base_detail_10_rb_sometime=finder.castView(view,R.id.base_detail_10_rb_sometime,"field 'base_detail_10_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_11_rb_sometime,"field 'base_detail_11_rb_sometime'");
        target.base_detail_11_rb_sometime=finder.castView(view,R.id.base_detail_11_rb_sometime,"field 'base_detail_11_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_12_rb_sometime,"field 'base_detail_12_rb_sometime'");
        target.base_detail_12_rb_sometime=finder.castView(view,R.id.base_detail_12_rb_sometime,"field 'base_detail_12_rb_sometime'");

        // Adding a row 63 would need one new pair at the end of each group, five in all, plus
        // matching ids in the layout and five new fields in the activity. That would take the pass
        // from 313 bindings to 318. If one group were left out, that row's field in the missing
        // group would keep whatever value the activity gave it.
        view=(View)finder.findRequiredView(source,R.id.base_detail_13_rb_sometime,"field 'base_detail_13_rb_sometime'");
        target.base_detail_13_rb_sometime=finder.castView(view,R.id.base_detail_13_rb_sometime,"field 'base_detail_13_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_14_rb_sometime,"field 'base_detail_14_rb_sometime'");
        target.base_detail_14_rb_sometime=finder.castView(view,R.id.base_detail_14_rb_sometime,"field 'base_detail_14_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_15_rb_sometime,"field 'base_detail_15_rb_sometime'");
        target.base_detail_15_rb_sometime=finder.castView(view,R.id.base_detail_15_rb_sometime,"field 'base_detail_15_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_16_rb_sometime,"field 'base_detail_16_rb_sometime'");
        target.base_detail_16_rb_sometime=finder.castView(view,R.id.base_detail_16_rb_sometime,"field 'base_detail_16_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_17_rb_sometime,"field 'base_detail_17_rb_sometime'");
        target.base_detail_17_rb_sometime=finder.castView(view,R.id.base_detail_17_rb_sometime,"field 'base_detail_17_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_18_rb_sometime,"field 'base_detail_18_rb_sometime'");
        target.base_detail_18_rb_sometime=finder.castView(view,R.id.base_detail_18_rb_sometime,"field 'base_detail_18_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_19_rb_sometime,"field 'base_detail_19_rb_sometime'");
        target.base_detail_19_rb_sometime=finder.castView(view,R.id.base_detail_19_rb_sometime,"field 'base_detail_19_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_20_rb_sometime,"field 'base_detail_20_rb_sometime'");
        target.base_detail_20_rb_sometime=finder.castView(view,R.id.base_detail_20_rb_sometime,"field 'base_detail_20_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_21_rb_sometime,"field 'base_detail_21_rb_sometime'");
        target.base_detail_21_rb_sometime=finder.castView(view,R.id.base_detail_21_rb_sometime,"field 'base_detail_21_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_22_rb_sometime,"field 'base_detail_22_rb_sometime'");
        target.base_detail_22_rb_sometime=finder.castView(view,R.id.base_detail_22_rb_sometime,"field 'base_detail_22_rb_sometime'");

        // The field each pair writes is reached only through target, never through source, so
        // source and target can be different objects. The finder searches source while the results
        // land on target.
        view=(View)finder.findRequiredView(source,R.id.base_detail_23_rb_sometime,"field 'base_detail_23_rb_sometime'");
        target.base_detail_23_rb_sometime=finder.castView(view,R.id.base_detail_23_rb_sometime,"field 'base_detail_23_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_24_rb_sometime,"field 'base_detail_24_rb_sometime'");
        target.base_detail_24_rb_sometime=finder.castView(view,R.id.base_detail_24_rb_sometime,"field 'base_detail_24_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_25_rb_sometime,"field 'base_detail_25_rb_sometime'");
        target.base_detail_25_rb_sometime=finder.castView(view,R.id.base_detail_25_rb_sometime,"field 'base_detail_25_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_26_rb_sometime,"field 'base_detail_26_rb_sometime'");
        target.base_detail_26_rb_sometime=finder.castView(view,R.id.base_detail_26_rb_sometime,"field 'base_detail_26_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_27_rb_sometime,"field 'base_detail_27_rb_sometime'");
        target.base_detail_27_rb_sometime=finder.castView(view,R.id.base_detail_27_rb_sometime,"field 'base_detail_27_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_28_rb_sometime,"field 'base_detail_28_rb_sometime'");
        target.base_detail_28_rb_sometime=finder.castView(view,R.id.base_detail_28_rb_sometime,"field 'base_detail_28_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_29_rb_sometime,"field 'base_detail_29_rb_sometime'");
        target.base_detail_29_rb_sometime=finder.castView(view,R.id.base_detail_29_rb_sometime,"field 'base_detail_29_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_30_rb_sometime,"field 'base_detail_30_rb_sometime'");
        target.base_detail_30_rb_sometime=finder.castView(view,R.id.base_detail_30_rb_sometime,"field 'base_detail_30_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_31_rb_sometime,"field 'base_detail_31_rb_sometime'");
        target.base_detail_31_rb_sometime=finder.castView(view,R.id.base_detail_31_rb_sometime,"field 'base_detail_31_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_32_rb_sometime,"field 'base_detail_32_rb_sometime'");
        target.base_detail_32_rb_sometime=finder.castView(view,R.id.base_detail_32_rb_sometime,"field 'base_detail_32_rb_sometime'");

        // Checking the position for this row: 127 + 33 = 160. If bind fails here, 159 fields are
        // set and 154 are not.
        view=(View)finder.findRequiredView(source,R.id.base_detail_33_rb_sometime,"field 'base_detail_33_rb_sometime'");
        target.base_detail_33_rb_sometime=finder.castView(view,R.id.base_detail_33_rb_sometime,"field 'base_detail_33_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_34_rb_sometime,"field 'base_detail_34_rb_sometime'");
        target.base_detail_34_rb_sometime=finder.castView(view,R.id.base_detail_34_rb_sometime,"field 'base_detail_34_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_35_rb_sometime,"field 'base_detail_35_rb_sometime'");
        target.base_detail_35_rb_sometime=finder.castView(view,R.id.base_detail_35_rb_sometime,"field 'base_detail_35_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_36_rb_sometime,"field 'base_detail_36_rb_sometime'");
        target.base_detail_36_rb_sometime=finder.castView(view,R.id.base_detail_36_rb_sometime,"field 'base_detail_36_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_37_rb_sometime,"field 'base_detail_37_rb_sometime'");
        target.base_detail_37_rb_sometime=finder.castView(view,R.id.base_detail_37_rb_sometime,"field 'base_detail_37_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_38_rb_sometime,"field 'base_detail_38_rb_sometime'");
        target.base_detail_38_rb_sometime=finder.castView(view,R.id.base_detail_38_rb_sometime,"field 'base_detail_38_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_39_rb_sometime,"field 'base_detail_39_rb_sometime'");
        target.base_detail_39_rb_sometime=finder.castView(view,R.id.base_detail_39_rb_sometime,"field 'base_detail_39_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_40_rb_sometime,"field 'base_detail_40_rb_sometime'");
        target.base_detail_40_rb_sometime=finder.castView(view,R.id.base_detail_40_rb_sometime,"field 'base_detail_40_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_41_rb_sometime,"field 'base_detail_41_rb_sometime'");
        target.base_detail_41_rb_sometime=finder.castView(view,R.id.base_detail_41_rb_sometime,"field 'base_detail_41_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_42_rb_sometime,"field 'base_detail_42_rb_sometime'");
        target.base_detail_42_rb_sometime=finder.castView(view,R.id.base_detail_42_rb_sometime,"field 'base_detail_42_rb_sometime'");

        // Positions can be read backward too. Binding 170 falls in this group because 127 < 170 ≤
        // 189, and 170 − 127 = 43 gives row 43, this pair.
        view=(View)finder.findRequiredView(source,R.id.base_detail_43_rb_sometime,"field 'base_detail_43_rb_sometime'");
        target.base_detail_43_rb_sometime=finder.castView(view,R.id.base_detail_43_rb_sometime,"field 'base_detail_43_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_44_rb_sometime,"field 'base_detail_44_rb_sometime'");
        target.base_detail_44_rb_sometime=finder.castView(view,R.id.base_detail_44_rb_sometime,"field 'base_detail_44_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_45_rb_sometime,"field 'base_detail_45_rb_sometime'");
        target.base_detail_45_rb_sometime=finder.castView(view,R.id.base_detail_45_rb_sometime,"field 'base_detail_45_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_46_rb_sometime,"field 'base_detail_46_rb_sometime'");
        target.base_detail_46_rb_sometime=finder.castView(view,R.id.base_detail_46_rb_sometime,"field 'base_detail_46_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_47_rb_sometime,"field 'base_detail_47_rb_sometime'");
        target.base_detail_47_rb_sometime=finder.castView(view,R.id.base_detail_47_rb_sometime,"field 'base_detail_47_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_48_rb_sometime,"field 'base_detail_48_rb_sometime'");
        target.base_detail_48_rb_sometime=finder.castView(view,R.id.base_detail_48_rb_sometime,"field 'base_detail_48_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_49_rb_sometime,"field 'base_detail_49_rb_sometime'");
        target.base_detail_49_rb_sometime=finder.castView(view,R.id.base_detail_49_rb_sometime,"field 'base_detail_49_rb_sometime'");

        // ButterKnife's findRequiredView throws instead of returning null, so this pass never
        // stores null in a field. After a successful bind, all 313 fields hold views.
        view=(View)finder.findRequiredView(source,R.id.base_detail_50_rb_sometime,"field 'base_detail_50_rb_sometime'");
        target.base_detail_50_rb_sometime=finder.castView(view,R.id.base_detail_50_rb_sometime,"field 'base_detail_50_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_51_rb_sometime,"field 'base_detail_51_rb_sometime'");
        target.base_detail_51_rb_sometime=finder.castView(view,R.id.base_detail_51_rb_sometime,"field 'base_detail_51_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_52_rb_sometime,"field 'base_detail_52_rb_sometime'");
        target.base_detail_52_rb_sometime=finder.castView(view,R.id.base_detail_52_rb_sometime,"field 'base_detail_52_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_53_rb_sometime,"field 'base_detail_53_rb_sometime'");
        target.base_detail_53_rb_sometime=finder.castView(view,R.id.base_detail_53_rb_sometime,"field 'base_detail_53_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_54_rb_sometime,"field 'base_detail_54_rb_sometime'");
        target.base_detail_54_rb_sometime=finder.castView(view,R.id.base_detail_54_rb_sometime,"field 'base_detail_54_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_55_rb_sometime,"field 'base_detail_55_rb_sometime'");
        target.base_detail_55_rb_sometime=finder.castView(view,R.id.base_detail_55_rb_sometime,"field 'base_detail_55_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_56_rb_sometime,"field 'base_detail_56_rb_sometime'");
        target.base_detail_56_rb_sometime=finder.castView(view,R.id.base_detail_56_rb_sometime,"field 'base_detail_56_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_57_rb_sometime,"field 'base_detail_57_rb_sometime'");
        target.base_detail_57_rb_sometime=finder.castView(view,R.id.base_detail_57_rb_sometime,"field 'base_detail_57_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_58_rb_sometime,"field 'base_detail_58_rb_sometime'");
        target.base_detail_58_rb_sometime=finder.castView(view,R.id.base_detail_58_rb_sometime,"field 'base_detail_58_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_59_rb_sometime,"field 'base_detail_59_rb_sometime'");
        target.base_detail_59_rb_sometime=finder.castView(view,R.id.base_detail_59_rb_sometime,"field 'base_detail_59_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_60_rb_sometime,"field 'base_detail_60_rb_sometime'");
        target.base_detail_60_rb_sometime=finder.castView(view,R.id.base_detail_60_rb_sometime,"field 'base_detail_60_rb_sometime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_61_rb_sometime,"field 'base_detail_61_rb_sometime'");
        target.base_detail_61_rb_sometime=finder.castView(view,R.id.base_detail_61_rb_sometime,"field 'base_detail_61_rb_sometime'");

        // Row 62 ends _rb_sometime at binding 189, and 124 fields are still to come in the last
        // two groups.
        view=(View)finder.findRequiredView(source,R.id.base_detail_62_rb_sometime,"field 'base_detail_62_rb_sometime'");
        target.base_detail_62_rb_sometime=finder.castView(view,R.id.base_detail_62_rb_sometime,"field 'base_detail_62_rb_sometime'");


        // The _rb_usual group is the fourth block, with row N at binding 189 + N, running from 190
        // to 251. By the time it starts, three fifths of the numbered fields are set: 186 of 310.
        view=(View)finder.findRequiredView(source,R.id.base_detail_1_rb_usual,"field 'base_detail_1_rb_usual'");
        target.base_detail_1_rb_usual=finder.castView(view,R.id.base_detail_1_rb_usual,"field 'base_detail_1_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_2_rb_usual,"field 'base_detail_2_rb_usual'");
        target.base_detail_2_rb_usual=finder.castView(view,R.id.base_detail_2_rb_usual,"field 'base_detail_2_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_3_rb_usual,"field 'base_detail_3_rb_usual'");
        target.base_detail_3_rb_usual=finder.castView(view,R.id.base_detail_3_rb_usual,"field 'base_detail_3_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_4_rb_usual,"field 'base_detail_4_rb_usual'");
        target.base_detail_4_rb_usual=finder.castView(view,R.id.base_detail_4_rb_usual,"field 'base_detail_4_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_5_rb_usual,"field 'base_detail_5_rb_usual'");
        target.base_detail_5_rb_usual=finder.castView(view,R.id.base_detail_5_rb_usual,"field 'base_detail_5_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_6_rb_usual,"field 'base_detail_6_rb_usual'");
        target.base_detail_6_rb_usual=finder.castView(view,R.id.base_detail_6_rb_usual,"field 'base_detail_6_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_7_rb_usual,"field 'base_detail_7_rb_usual'");
        target.base_detail_7_rb_usual=finder.castView(view,R.id.base_detail_7_rb_usual,"field 'base_detail_7_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_8_rb_usual,"field 'base_detail_8_rb_usual'");
        target.base_detail_8_rb_usual=finder.castView(view,R.id.base_detail_8_rb_usual,"field 'base_detail_8_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_9_rb_usual,"field 'base_detail_9_rb_usual'");
        target.base_detail_9_rb_usual=finder.castView(view,R.id.base_detail_9_rb_usual,"field 'base_detail_9_rb_usual'");

        // Row 10 here is binding 199, the fourth of that row's five positions. Its _rb_alltime
        // partner comes 62 bindings later, at 261.
        view=(View)finder.findRequiredView(source,R.id.base_detail_10_rb_usual,"field 'base_detail_10_rb_usual'");
        target.base_detail_10_rb_usual=finder.castView(view,R.id.base_detail_10_rb_usual,"field 'base_detail_10_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_11_rb_usual,"field 'base_detail_11_rb_usual'");
        target.base_detail_11_rb_usual=finder.castView(view,R.id.base_detail_11_rb_usual,"field 'base_detail_11_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_12_rb_usual,"field 'base_detail_12_rb_usual'");
        target.base_detail_12_rb_usual=finder.castView(view,R.id.base_detail_12_rb_usual,"field 'base_detail_12_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_13_rb_usual,"field 'base_detail_13_rb_usual'");
        target.base_detail_13_rb_usual=finder.castView(view,R.id.base_detail_13_rb_usual,"field 'base_detail_13_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_14_rb_usual,"field 'base_detail_14_rb_usual'");
        target.base_detail_14_rb_usual=finder.castView(view,R.id.base_detail_14_rb_usual,"field 'base_detail_14_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_15_rb_usual,"field 'base_detail_15_rb_usual'");
        target.base_detail_15_rb_usual=finder.castView(view,R.id.base_detail_15_rb_usual,"field 'base_detail_15_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_16_rb_usual,"field 'base_detail_16_rb_usual'");
        target.base_detail_16_rb_usual=finder.castView(view,R.id.base_detail_16_rb_usual,"field 'base_detail_16_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_17_rb_usual,"field 'base_detail_17_rb_usual'");
        target.base_detail_17_rb_usual=finder.castView(view,R.id.base_detail_17_rb_usual,"field 'base_detail_17_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_18_rb_usual,"field 'base_detail_18_rb_usual'");
        target.base_detail_18_rb_usual=finder.castView(view,R.id.base_detail_18_rb_usual,"field 'base_detail_18_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_19_rb_usual,"field 'base_detail_19_rb_usual'");
        target.base_detail_19_rb_usual=finder.castView(view,R.id.base_detail_19_rb_usual,"field 'base_detail_19_rb_usual'");

        // _rb_usual and _rb_unusual differ by only two letters. When copying pairs between these
        // groups, check the suffix in all five places, because a slip still compiles whenever the
        // field types match.
        view=(View)finder.findRequiredView(source,R.id.base_detail_20_rb_usual,"field 'base_detail_20_rb_usual'");
        target.base_detail_20_rb_usual=finder.castView(view,R.id.base_detail_20_rb_usual,"field 'base_detail_20_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_21_rb_usual,"field 'base_detail_21_rb_usual'");
        target.base_detail_21_rb_usual=finder.castView(view,R.id.base_detail_21_rb_usual,"field 'base_detail_21_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_22_rb_usual,"field 'base_detail_22_rb_usual'");
        target.base_detail_22_rb_usual=finder.castView(view,R.id.base_detail_22_rb_usual,"field 'base_detail_22_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_23_rb_usual,"field 'base_detail_23_rb_usual'");
        target.base_detail_23_rb_usual=finder.castView(view,R.id.base_detail_23_rb_usual,"field 'base_detail_23_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_24_rb_usual,"field 'base_detail_24_rb_usual'");
        target.base_detail_24_rb_usual=finder.castView(view,R.id.base_detail_24_rb_usual,"field 'base_detail_24_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_25_rb_usual,"field 'base_detail_25_rb_usual'");
        target.base_detail_25_rb_usual=finder.castView(view,R.id.base_detail_25_rb_usual,"field 'base_detail_25_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_26_rb_usual,"field 'base_detail_26_rb_usual'");
        target.base_detail_26_rb_usual=finder.castView(view,R.id.base_detail_26_rb_usual,"field 'base_detail_26_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_27_rb_usual,"field 'base_detail_27_rb_usual'");
        target.base_detail_27_rb_usual=finder.castView(view,R.id.base_detail_27_rb_usual,"field 'base_detail_27_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_28_rb_usual,"field 'base_detail_28_rb_usual'");
        target.base_detail_28_rb_usual=finder.castView(view,R.id.base_detail_28_rb_usual,"field 'base_detail_28_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_29_rb_usual,"field 'base_detail_29_rb_usual'");
        target.base_detail_29_rb_usual=finder.castView(view,R.id.base_detail_29_rb_usual,"field 'base_detail_29_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_30_rb_usual,"field 'base_detail_30_rb_usual'");
        target.base_detail_30_rb_usual=finder.castView(view,R.id.base_detail_30_rb_usual,"field 'base_detail_30_rb_usual'");

        // Row 31 is binding 220, the midpoint of this group. A failure here leaves 219 fields
        // freshly set and the other 94 holding their earlier values.
        view=(View)finder.findRequiredView(source,R.id.base_detail_31_rb_usual,"field 'base_detail_31_rb_usual'");
        target.base_detail_31_rb_usual=finder.castView(view,R.id.base_detail_31_rb_usual,"field 'base_detail_31_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_32_rb_usual,"field 'base_detail_32_rb_usual'");
        target.base_detail_32_rb_usual=finder.castView(view,R.id.base_detail_32_rb_usual,"field 'base_detail_32_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_33_rb_usual,"field 'base_detail_33_rb_usual'");
        target.base_detail_33_rb_usual=finder.castView(view,R.id.base_detail_33_rb_usual,"field 'base_detail_33_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_34_rb_usual,"field 'base_detail_34_rb_usual'");
        target.base_detail_34_rb_usual=finder.castView(view,R.id.base_detail_34_rb_usual,"field 'base_detail_34_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_35_rb_usual,"field 'base_detail_35_rb_usual'");
        target.base_detail_35_rb_usual=finder.castView(view,R.id.base_detail_35_rb_usual,"field 'base_detail_35_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_36_rb_usual,"field 'base_detail_36_rb_usual'");
        target.base_detail_36_rb_usual=finder.castView(view,R.id.base_detail_36_rb_usual,"field 'base_detail_36_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_37_rb_usual,"field 'base_detail_37_rb_usual'");
        target.base_detail_37_rb_usual=finder.castView(view,R.id.base_detail_37_rb_usual,"field 'base_detail_37_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_38_rb_usual,"field 'base_detail_38_rb_usual'");
        target.base_detail_38_rb_usual=finder.castView(view,R.id.base_detail_38_rb_usual,"field 'base_detail_38_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_39_rb_usual,"field 'base_detail_39_rb_usual'");
        target.base_detail_39_rb_usual=finder.castView(view,R.id.base_detail_39_rb_usual,"field 'base_detail_39_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_40_rb_usual,"field 'base_detail_40_rb_usual'");
        target.base_detail_40_rb_usual=finder.castView(view,R.id.base_detail_40_rb_usual,"field 'base_detail_40_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_41_rb_usual,"field 'base_detail_41_rb_usual'");
        target.base_detail_41_rb_usual=finder.castView(view,R.id.base_detail_41_rb_usual,"field 'base_detail_41_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_42_rb_usual,"field 'base_detail_42_rb_usual'");
        target.base_detail_42_rb_usual=finder.castView(view,R.id.base_detail_42_rb_usual,"field 'base_detail_42_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_43_rb_usual,"field 'base_detail_43_rb_usual'");
        target.base_detail_43_rb_usual=finder.castView(view,R.id.base_detail_43_rb_usual,"field 'base_detail_43_rb_usual'");

        // The same check works for this group. Binding 233 lies between 190 and 251, and 233 − 189
        // = 44 points to this pair.
        view=(View)finder.findRequiredView(source,R.id.base_detail_44_rb_usual,"field 'base_detail_44_rb_usual'");
        target.base_detail_44_rb_usual=finder.castView(view,R.id.base_detail_44_rb_usual,"field 'base_detail_44_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_45_rb_usual,"field 'base_detail_45_rb_usual'");
        target.base_detail_45_rb_usual=finder.castView(view,R.id.base_detail_45_rb_usual,"field 'base_detail_45_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_46_rb_usual,"field 'base_detail_46_rb_usual'");
        target.base_detail_46_rb_usual=finder.castView(view,R.id.base_detail_46_rb_usual,"field 'base_detail_46_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_47_rb_usual,"field 'base_detail_47_rb_usual'");
        target.base_detail_47_rb_usual=finder.castView(view,R.id.base_detail_47_rb_usual,"field 'base_detail_47_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_48_rb_usual,"field 'base_detail_48_rb_usual'");
        target.base_detail_48_rb_usual=finder.castView(view,R.id.base_detail_48_rb_usual,"field 'base_detail_48_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_49_rb_usual,"field 'base_detail_49_rb_usual'");
        target.base_detail_49_rb_usual=finder.castView(view,R.id.base_detail_49_rb_usual,"field 'base_detail_49_rb_usual'");

        // Every row costs the same two calls per field, so the work of a full bind grows in step
        // with the field count. Removing one row saves ten calls: a lookup and a cast for each of
        // its five fields.
        view=(View)finder.findRequiredView(source,R.id.base_detail_50_rb_usual,"field 'base_detail_50_rb_usual'");
        target.base_detail_50_rb_usual=finder.castView(view,R.id.base_detail_50_rb_usual,"field 'base_detail_50_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_51_rb_usual,"field 'base_detail_51_rb_usual'");
        target.base_detail_51_rb_usual=finder.castView(view,R.id.base_detail_51_rb_usual,"field 'base_detail_51_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_52_rb_usual,"field 'base_detail_52_rb_usual'");
        target.base_detail_52_rb_usual=finder.castView(view,R.id.base_detail_52_rb_usual,"field 'base_detail_52_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_53_rb_usual,"field 'base_detail_53_rb_usual'");
        target.base_detail_53_rb_usual=finder.castView(view,R.id.base_detail_53_rb_usual,"field 'base_detail_53_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_54_rb_usual,"field 'base_detail_54_rb_usual'");
        target.base_detail_54_rb_usual=finder.castView(view,R.id.base_detail_54_rb_usual,"field 'base_detail_54_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_55_rb_usual,"field 'base_detail_55_rb_usual'");
        target.base_detail_55_rb_usual=finder.castView(view,R.id.base_detail_55_rb_usual,"field 'base_detail_55_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_56_rb_usual,"field 'base_detail_56_rb_usual'");
        target.base_detail_56_rb_usual=finder.castView(view,R.id.base_detail_56_rb_usual,"field 'base_detail_56_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_57_rb_usual,"field 'base_detail_57_rb_usual'");
        target.base_detail_57_rb_usual=finder.castView(view,R.id.base_detail_57_rb_usual,"field 'base_detail_57_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_58_rb_usual,"field 'base_detail_58_rb_usual'");
        target.base_detail_58_rb_usual=finder.castView(view,R.id.base_detail_58_rb_usual,"field 'base_detail_58_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_59_rb_usual,"field 'base_detail_59_rb_usual'");
        target.base_detail_59_rb_usual=finder.castView(view,R.id.base_detail_59_rb_usual,"field 'base_detail_59_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_60_rb_usual,"field 'base_detail_60_rb_usual'");
        target.base_detail_60_rb_usual=finder.castView(view,R.id.base_detail_60_rb_usual,"field 'base_detail_60_rb_usual'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_61_rb_usual,"field 'base_detail_61_rb_usual'");
        target.base_detail_61_rb_usual=finder.castView(view,R.id.base_detail_61_rb_usual,"field 'base_detail_61_rb_usual'");

        // Row 62 ends the _rb_usual group at binding 251. Only the 62 _rb_alltime fields remain.
        view=(View)finder.findRequiredView(source,R.id.base_detail_62_rb_usual,"field 'base_detail_62_rb_usual'");
        target.base_detail_62_rb_usual=finder.castView(view,R.id.base_detail_62_rb_usual,"field 'base_detail_62_rb_usual'");


        // The _rb_alltime group is the last block, with row N at binding 251 + N. Its row 1 is 252
        // and its row 62 is 313, the final binding of the pass.
        view=(View)finder.findRequiredView(source,R.id.base_detail_1_rb_alltime,"field 'base_detail_1_rb_alltime'");
        target.base_detail_1_rb_alltime=finder.castView(view,R.id.base_detail_1_rb_alltime,"field 'base_detail_1_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_2_rb_alltime,"field 'base_detail_2_rb_alltime'");
        target.base_detail_2_rb_alltime=finder.castView(view,R.id.base_detail_2_rb_alltime,"field 'base_detail_2_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_3_rb_alltime,"field 'base_detail_3_rb_alltime'");
        target.base_detail_3_rb_alltime=finder.castView(view,R.id.base_detail_3_rb_alltime,"field 'base_detail_3_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_4_rb_alltime,"field 'base_detail_4_rb_alltime'");
        target.base_detail_4_rb_alltime=finder.castView(view,R.id.base_detail_4_rb_alltime,"field 'base_detail_4_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_5_rb_alltime,"field 'base_detail_5_rb_alltime'");
        target.base_detail_5_rb_alltime=finder.castView(view,R.id.base_detail_5_rb_alltime,"field 'base_detail_5_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_6_rb_alltime,"field 'base_detail_6_rb_alltime'");
        target.base_detail_6_rb_alltime=finder.castView(view,R.id.base_detail_6_rb_alltime,"field 'base_detail_6_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_7_rb_alltime,"field 'base_detail_7_rb_alltime'");
        target.base_detail_7_rb_alltime=finder.castView(view,R.id.base_detail_7_rb_alltime,"field 'base_detail_7_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_8_rb_alltime,"field 'base_detail_8_rb_alltime'");
        target.base_detail_8_rb_alltime=finder.castView(view,R.id.base_detail_8_rb_alltime,"field 'base_detail_8_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_9_rb_alltime,"field 'base_detail_9_rb_alltime'");
        target.base_detail_9_rb_alltime=finder.castView(view,R.id.base_detail_9_rb_alltime,"field 'base_detail_9_rb_alltime'");

        // Row 10 here, binding 261, completes the positions listed for that row. A row's five
        // fields are all set only once this last group reaches it, so any failure after binding 4
        // leaves some row partly bound. Failing at this pair, for example, leaves rows 10 to 62
        // with four of their five fields set.
        view=(View)finder.findRequiredView(source,R.id.base_detail_10_rb_alltime,"field 'base_detail_10_rb_alltime'");
        target.base_detail_10_rb_alltime=finder.castView(view,R.id.base_detail_10_rb_alltime,"field 'base_detail_10_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_11_rb_alltime,"field 'base_detail_11_rb_alltime'");
        target.base_detail_11_rb_alltime=finder.castView(view,R.id.base_detail_11_rb_alltime,"field 'base_detail_11_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_12_rb_alltime,"field 'base_detail_12_rb_alltime'");
        target.base_detail_12_rb_alltime=finder.castView(view,R.id.base_detail_12_rb_alltime,"field 'base_detail_12_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_13_rb_alltime,"field 'base_detail_13_rb_alltime'");
        target.base_detail_13_rb_alltime=finder.castView(view,R.id.base_detail_13_rb_alltime,"field 'base_detail_13_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_14_rb_alltime,"field 'base_detail_14_rb_alltime'");
        target.base_detail_14_rb_alltime=finder.castView(view,R.id.base_detail_14_rb_alltime,"field 'base_detail_14_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_15_rb_alltime,"field 'base_detail_15_rb_alltime'");
        target.base_detail_15_rb_alltime=finder.castView(view,R.id.base_detail_15_rb_alltime,"field 'base_detail_15_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_16_rb_alltime,"field 'base_detail_16_rb_alltime'");
        target.base_detail_16_rb_alltime=finder.castView(view,R.id.base_detail_16_rb_alltime,"field 'base_detail_16_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_17_rb_alltime,"field 'base_detail_17_rb_alltime'");
        target.base_detail_17_rb_alltime=finder.castView(view,R.id.base_detail_17_rb_alltime,"field 'base_detail_17_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_18_rb_alltime,"field 'base_detail_18_rb_alltime'");
        target.base_detail_18_rb_alltime=finder.castView(view,R.id.base_detail_18_rb_alltime,"field 'base_detail_18_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_19_rb_alltime,"field 'base_detail_19_rb_alltime'");
        target.base_detail_19_rb_alltime=finder.castView(view,R.id.base_detail_19_rb_alltime,"field 'base_detail_19_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_20_rb_alltime,"field 'base_detail_20_rb_alltime'");
        target.base_detail_20_rb_alltime=finder.castView(view,R.id.base_detail_20_rb_alltime,"field 'base_detail_20_rb_alltime'");

        // No step of this pass reads a field after writing it. The order of the pairs therefore
        // never changes which views end up stored; it only decides which fields are already set
        // when a lookup fails.
        view=(View)finder.findRequiredView(source,R.id.base_detail_21_rb_alltime,"field 'base_detail_21_rb_alltime'");
        target.base_detail_21_rb_alltime=finder.castView(view,R.id.base_detail_21_rb_alltime,"field 'base_detail_21_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_22_rb_alltime,"field 'base_detail_22_rb_alltime'");
        target.base_detail_22_rb_alltime=finder.castView(view,R.id.base_detail_22_rb_alltime,"field 'base_detail_22_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_23_rb_alltime,"field 'base_detail_23_rb_alltime'");
        target.base_detail_23_rb_alltime=finder.castView(view,R.id.base_detail_23_rb_alltime,"field 'base_detail_23_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_24_rb_alltime,"field 'base_detail_24_rb_alltime'");
        target.base_detail_24_rb_alltime=finder.castView(view,R.id.base_detail_24_rb_alltime,"field 'base_detail_24_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_25_rb_alltime,"field 'base_detail_25_rb_alltime'");
        target.base_detail_25_rb_alltime=finder.castView(view,R.id.base_detail_25_rb_alltime,"field 'base_detail_25_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_26_rb_alltime,"field 'base_detail_26_rb_alltime'");
        target.base_detail_26_rb_alltime=finder.castView(view,R.id.base_detail_26_rb_alltime,"field 'base_detail_26_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_27_rb_alltime,"field 'base_detail_27_rb_alltime'");
        target.base_detail_27_rb_alltime=finder.castView(view,R.id.base_detail_27_rb_alltime,"field 'base_detail_27_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_28_rb_alltime,"field 'base_detail_28_rb_alltime'");
        target.base_detail_28_rb_alltime=finder.castView(view,R.id.base_detail_28_rb_alltime,"field 'base_detail_28_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_29_rb_alltime,"field 'base_detail_29_rb_alltime'");
        target.base_detail_29_rb_alltime=finder.castView(view,R.id.base_detail_29_rb_alltime,"field 'base_detail_29_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_30_rb_alltime,"field 'base_detail_30_rb_alltime'");
        target.base_detail_30_rb_alltime=finder.castView(view,R.id.base_detail_30_rb_alltime,"field 'base_detail_30_rb_alltime'");

        // The ids are resolved through the imported com.fq.android.fangtai.R. Every id named here
        // must therefore be a constant of that class's id table, or this file does not compile.
        view=(View)finder.findRequiredView(source,R.id.base_detail_31_rb_alltime,"field 'base_detail_31_rb_alltime'");
        target.base_detail_31_rb_alltime=finder.castView(view,R.id.base_detail_31_rb_alltime,"field 'base_detail_31_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_32_rb_alltime,"field 'base_detail_32_rb_alltime'");
        target.base_detail_32_rb_alltime=finder.castView(view,R.id.base_detail_32_rb_alltime,"field 'base_detail_32_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_33_rb_alltime,"field 'base_detail_33_rb_alltime'");
        target.base_detail_33_rb_alltime=finder.castView(view,R.id.base_detail_33_rb_alltime,"field 'base_detail_33_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_34_rb_alltime,"field 'base_detail_34_rb_alltime'");
        target.base_detail_34_rb_alltime=finder.castView(view,R.id.base_detail_34_rb_alltime,"field 'base_detail_34_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_35_rb_alltime,"field 'base_detail_35_rb_alltime'");
        target.base_detail_35_rb_alltime=finder.castView(view,R.id.base_detail_35_rb_alltime,"field 'base_detail_35_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_36_rb_alltime,"field 'base_detail_36_rb_alltime'");
        target.base_detail_36_rb_alltime=finder.castView(view,R.id.base_detail_36_rb_alltime,"field 'base_detail_36_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_37_rb_alltime,"field 'base_detail_37_rb_alltime'");
        target.base_detail_37_rb_alltime=finder.castView(view,R.id.base_detail_37_rb_alltime,"field 'base_detail_37_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_38_rb_alltime,"field 'base_detail_38_rb_alltime'");
        target.base_detail_38_rb_alltime=finder.castView(view,R.id.base_detail_38_rb_alltime,"field 'base_detail_38_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_39_rb_alltime,"field 'base_detail_39_rb_alltime'");
        target.base_detail_39_rb_alltime=finder.castView(view,R.id.base_detail_39_rb_alltime,"field 'base_detail_39_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_40_rb_alltime,"field 'base_detail_40_rb_alltime'");
        target.base_detail_40_rb_alltime=finder.castView(view,R.id.base_detail_40_rb_alltime,"field 'base_detail_40_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_41_rb_alltime,"field 'base_detail_41_rb_alltime'");
        target.base_detail_41_rb_alltime=finder.castView(view,R.id.base_detail_41_rb_alltime,"field 'base_detail_41_rb_alltime'");

        // Binding 293 maps to this pair: 293 − 251 = 42.
        view=(View)finder.findRequiredView(source,R.id.base_detail_42_rb_alltime,"field 'base_detail_42_rb_alltime'");
        target.base_detail_42_rb_alltime=finder.castView(view,R.id.base_detail_42_rb_alltime,"field 'base_detail_42_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_43_rb_alltime,"field 'base_detail_43_rb_alltime'");
        target.base_detail_43_rb_alltime=finder.castView(view,R.id.base_detail_43_rb_alltime,"field 'base_detail_43_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_44_rb_alltime,"field 'base_detail_44_rb_alltime'");
        target.base_detail_44_rb_alltime=finder.castView(view,R.id.base_detail_44_rb_alltime,"field 'base_detail_44_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_45_rb_alltime,"field 'base_detail_45_rb_alltime'");
        target.base_detail_45_rb_alltime=finder.castView(view,R.id.base_detail_45_rb_alltime,"field 'base_detail_45_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_46_rb_alltime,"field 'base_detail_46_rb_alltime'");
        target.base_detail_46_rb_alltime=finder.castView(view,R.id.base_detail_46_rb_alltime,"field 'base_detail_46_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_47_rb_alltime,"field 'base_detail_47_rb_alltime'");
        target.base_detail_47_rb_alltime=finder.castView(view,R.id.base_detail_47_rb_alltime,"field 'base_detail_47_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_48_rb_alltime,"field 'base_detail_48_rb_alltime'");
        target.base_detail_48_rb_alltime=finder.castView(view,R.id.base_detail_48_rb_alltime,"field 'base_detail_48_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_49_rb_alltime,"field 'base_detail_49_rb_alltime'");
        target.base_detail_49_rb_alltime=finder.castView(view,R.id.base_detail_49_rb_alltime,"field 'base_detail_49_rb_alltime'");

        // Row 50 here is binding 301, so only twelve bindings remain after it. A broken row late
        // in this group still costs every lookup and cast that comes before it.
        view=(View)finder.findRequiredView(source,R.id.base_detail_50_rb_alltime,"field 'base_detail_50_rb_alltime'");
        target.base_detail_50_rb_alltime=finder.castView(view,R.id.base_detail_50_rb_alltime,"field 'base_detail_50_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_51_rb_alltime,"field 'base_detail_51_rb_alltime'");
        target.base_detail_51_rb_alltime=finder.castView(view,R.id.base_detail_51_rb_alltime,"field 'base_detail_51_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_52_rb_alltime,"field 'base_detail_52_rb_alltime'");
        target.base_detail_52_rb_alltime=finder.castView(view,R.id.base_detail_52_rb_alltime,"field 'base_detail_52_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_53_rb_alltime,"field 'base_detail_53_rb_alltime'");
        target.base_detail_53_rb_alltime=finder.castView(view,R.id.base_detail_53_rb_alltime,"field 'base_detail_53_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_54_rb_alltime,"field 'base_detail_54_rb_alltime'");
        target.base_detail_54_rb_alltime=finder.castView(view,R.id.base_detail_54_rb_alltime,"field 'base_detail_54_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_55_rb_alltime,"field 'base_detail_55_rb_alltime'");
        target.base_detail_55_rb_alltime=finder.castView(view,R.id.base_detail_55_rb_alltime,"field 'base_detail_55_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_56_rb_alltime,"field 'base_detail_56_rb_alltime'");
        target.base_detail_56_rb_alltime=finder.castView(view,R.id.base_detail_56_rb_alltime,"field 'base_detail_56_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_57_rb_alltime,"field 'base_detail_57_rb_alltime'");
        target.base_detail_57_rb_alltime=finder.castView(view,R.id.base_detail_57_rb_alltime,"field 'base_detail_57_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_58_rb_alltime,"field 'base_detail_58_rb_alltime'");
        target.base_detail_58_rb_alltime=finder.castView(view,R.id.base_detail_58_rb_alltime,"field 'base_detail_58_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_59_rb_alltime,"field 'base_detail_59_rb_alltime'");
        target.base_detail_59_rb_alltime=finder.castView(view,R.id.base_detail_59_rb_alltime,"field 'base_detail_59_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_60_rb_alltime,"field 'base_detail_60_rb_alltime'");
        target.base_detail_60_rb_alltime=finder.castView(view,R.id.base_detail_60_rb_alltime,"field 'base_detail_60_rb_alltime'");

        view=(View)finder.findRequiredView(source,R.id.base_detail_61_rb_alltime,"field 'base_detail_61_rb_alltime'");
        target.base_detail_61_rb_alltime=finder.castView(view,R.id.base_detail_61_rb_alltime,"field 'base_detail_61_rb_alltime'");

        // This last pair is binding 313. When it returns, every field this binder knows about
        // holds a view from source, and bind ends with nothing else to do.
        view=(View)finder.findRequiredView(source,R.id.base_detail_62_rb_alltime,"field 'base_detail_62_rb_alltime'");
        target.base_detail_62_rb_alltime=finder.castView(view,R.id.base_detail_62_rb_alltime,"field 'base_detail_62_rb_alltime'");
    }

    /**
     * Reverses bind by setting the same 313 fields on target to null, in the same order: the top
     * bar, then the five numbered groups of 62. It reads nothing and calls nothing, so it runs the
     * same whether the last bind finished, failed partway or never happened. It can only throw on
     * a null target. After it returns, calling a method on any of these views through its field
     * fails with a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The views keep their state and their place in the layout,
        // so these nulls drop the target's references without changing what is on screen.
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_menu_btn = null;


        // The 62 _rb_none fields are cleared next, rows 1 to 62. Each null here matches one pair
        // in bind, so after this block 65 of the 313 fields are null.
        target.base_detail_1_rb_none=null;
        target.base_detail_2_rb_none=null;
        target.base_detail_3_rb_none=null;
        target.base_detail_4_rb_none=null;
        target.base_detail_5_rb_none=null;
        target.base_detail_6_rb_none=null;
        target.base_detail_7_rb_none=null;
        target.base_detail_8_rb_none=null;
        target.base_detail_9_rb_none=null;
        target.base_detail_10_rb_none=null;
        target.base_detail_11_rb_none=null;
        target.base_detail_12_rb_none=null;
        target.base_detail_13_rb_none=null;
        target.base_detail_14_rb_none=null;
        target.base_detail_15_rb_none=null;
        target.base_detail_16_rb_none=null;
        target.base_detail_17_rb_none=null;
        target.base_detail_18_rb_none=null;
        target.base_detail_19_rb_none=null;
        target.base_detail_20_rb_none=null;
        target.base_detail_21_rb_none=null;
        target.base_detail_22_rb_none=null;
        target.base_detail_23_rb_none=null;
        target.base_detail_24_rb_none=null;
        target.base_detail_25_rb_none=null;
        target.base_detail_26_rb_none=null;
        target.base_detail_27_rb_none=null;
        target.base_detail_28_rb_none=null;
        target.base_detail_29_rb_none=null;
        // The counts here, 62 per group plus three, match bind's 313, so no field that bind sets
        // keeps its view after unbind returns. A field added to bind without a line here would
        // keep its view.
        target.base_detail_30_rb_none=null;
        target.base_detail_31_rb_none=null;
        target.base_detail_32_rb_none=null;
        target.base_detail_33_rb_none=null;
        target.base_detail_34_rb_none=null;
        target.base_detail_35_rb_none=null;
        target.base_detail_36_rb_none=null;
        target.base_detail_37_rb_none=null;
        target.base_detail_38_rb_none=null;
        target.base_detail_39_rb_none=null;
        target.base_detail_40_rb_none=null;
        target.base_detail_41_rb_none=null;
        target.base_detail_42_rb_none=null;
        target.base_detail_43_rb_none=null;
        target.base_detail_44_rb_none=null;
        target.base_detail_45_rb_none=null;
        target.base_detail_46_rb_none=null;
        target.base_detail_47_rb_none=null;
        target.base_detail_48_rb_none=null;
        target.base_detail_49_rb_none=null;
        target.base_detail_50_rb_none=null;
        target.base_detail_51_rb_none=null;
        target.base_detail_52_rb_none=null;
        target.base_detail_53_rb_none=null;
        target.base_detail_54_rb_none=null;
        target.base_detail_55_rb_none=null;
        target.base_detail_56_rb_none=null;
        target.base_detail_57_rb_none=null;
        target.base_detail_58_rb_none=null;
        target.base_detail_59_rb_none=null;
        target.base_detail_60_rb_none=null;
        target.base_detail_61_rb_none=null;
        target.base_detail_62_rb_none=null;

        // The _rb_unusual fields follow, taking the count of cleared fields from 65 to 127.
        target.base_detail_1_rb_unusual=null;
        target.base_detail_2_rb_unusual=null;
        target.base_detail_3_rb_unusual=null;
        target.base_detail_4_rb_unusual=null;
        target.base_detail_5_rb_unusual=null;
        target.base_detail_6_rb_unusual=null;
        target.base_detail_7_rb_unusual=null;
        target.base_detail_8_rb_unusual=null;
        target.base_detail_9_rb_unusual=null;
        target.base_detail_10_rb_unusual=null;
        target.base_detail_11_rb_unusual=null;
        target.base_detail_12_rb_unusual=null;
        target.base_detail_13_rb_unusual=null;
        target.base_detail_14_rb_unusual=null;
        target.base_detail_15_rb_unusual=null;
        target.base_detail_16_rb_unusual=null;
        target.base_detail_17_rb_unusual=null;
        target.base_detail_18_rb_unusual=null;
        target.base_detail_19_rb_unusual=null;
        target.base_detail_20_rb_unusual=null;
        target.base_detail_21_rb_unusual=null;
        target.base_detail_22_rb_unusual=null;
        target.base_detail_23_rb_unusual=null;
        target.base_detail_24_rb_unusual=null;
        target.base_detail_25_rb_unusual=null;
        target.base_detail_26_rb_unusual=null;
        target.base_detail_27_rb_unusual=null;
        target.base_detail_28_rb_unusual=null;
        target.base_detail_29_rb_unusual=null;
        // A second call to unbind changes nothing, since it writes null over null.
        target.base_detail_30_rb_unusual=null;
        target.base_detail_31_rb_unusual=null;
        target.base_detail_32_rb_unusual=null;
        target.base_detail_33_rb_unusual=null;
        target.base_detail_34_rb_unusual=null;
        target.base_detail_35_rb_unusual=null;
        target.base_detail_36_rb_unusual=null;
        target.base_detail_37_rb_unusual=null;
        target.base_detail_38_rb_unusual=null;
        target.base_detail_39_rb_unusual=null;
        target.base_detail_40_rb_unusual=null;
        target.base_detail_41_rb_unusual=null;
        target.base_detail_42_rb_unusual=null;
        target.base_detail_43_rb_unusual=null;
        target.base_detail_44_rb_unusual=null;
        target.base_detail_45_rb_unusual=null;
        target.base_detail_46_rb_unusual=null;
        target.base_detail_47_rb_unusual=null;
        target.base_detail_48_rb_unusual=null;
        target.base_detail_49_rb_unusual=null;
        target.base_detail_50_rb_unusual=null;
        target.base_detail_51_rb_unusual=null;
        target.base_detail_52_rb_unusual=null;
        target.base_detail_53_rb_unusual=null;
        target.base_detail_54_rb_unusual=null;
        target.base_detail_55_rb_unusual=null;
        target.base_detail_56_rb_unusual=null;
        target.base_detail_57_rb_unusual=null;
        target.base_detail_58_rb_unusual=null;
        target.base_detail_59_rb_unusual=null;
        target.base_detail_60_rb_unusual=null;
        target.base_detail_61_rb_unusual=null;
        target.base_detail_62_rb_unusual=null;

        // The _rb_sometime fields are cleared next, taking the count from 127 to 189.
        target.base_detail_1_rb_sometime=null;
        target.base_detail_2_rb_sometime=null;
        target.base_detail_3_rb_sometime=null;
        target.base_detail_4_rb_sometime=null;
        target.base_detail_5_rb_sometime=null;
        target.base_detail_6_rb_sometime=null;
        target.base_detail_7_rb_sometime=null;
        target.base_detail_8_rb_sometime=null;
        target.base_detail_9_rb_sometime=null;
        target.base_detail_10_rb_sometime=null;
        target.base_detail_11_rb_sometime=null;
        target.base_detail_12_rb_sometime=null;
        target.base_detail_13_rb_sometime=null;
        target.base_detail_14_rb_sometime=null;
        target.base_detail_15_rb_sometime=null;
        target.base_detail_16_rb_sometime=null;
        target.base_detail_17_rb_sometime=null;
        target.base_detail_18_rb_sometime=null;
        target.base_detail_19_rb_sometime=null;
        target.base_detail_20_rb_sometime=null;
        target.base_detail_21_rb_sometime=null;
        target.base_detail_22_rb_sometime=null;
        target.base_detail_23_rb_sometime=null;
        target.base_detail_24_rb_sometime=null;
        target.base_detail_25_rb_sometime=null;
        target.base_detail_26_rb_sometime=null;
        target.base_detail_27_rb_sometime=null;
        target.base_detail_28_rb_sometime=null;
        target.base_detail_29_rb_sometime=null;
        // T may be a subclass of DetailTestActivity, but only the fields named here are cleared.
        // Any further view fields such a subclass adds are left untouched.
        target.base_detail_30_rb_sometime=null;
        target.base_detail_31_rb_sometime=null;
        target.base_detail_32_rb_sometime=null;
        target.base_detail_33_rb_sometime=null;
        target.base_detail_34_rb_sometime=null;
        target.base_detail_35_rb_sometime=null;
        target.base_detail_36_rb_sometime=null;
        target.base_detail_37_rb_sometime=null;
        target.base_detail_38_rb_sometime=null;
        target.base_detail_39_rb_sometime=null;
        target.base_detail_40_rb_sometime=null;
        target.base_detail_41_rb_sometime=null;
        target.base_detail_42_rb_sometime=null;
        target.base_detail_43_rb_sometime=null;
        target.base_detail_44_rb_sometime=null;
        target.base_detail_45_rb_sometime=null;
        target.base_detail_46_rb_sometime=null;
        target.base_detail_47_rb_sometime=null;
        target.base_detail_48_rb_sometime=null;
        target.base_detail_49_rb_sometime=null;
        target.base_detail_50_rb_sometime=null;
        target.base_detail_51_rb_sometime=null;
        target.base_detail_52_rb_sometime=null;
        target.base_detail_53_rb_sometime=null;
        target.base_detail_54_rb_sometime=null;
        target.base_detail_55_rb_sometime=null;
        target.base_detail_56_rb_sometime=null;
        target.base_detail_57_rb_sometime=null;
        target.base_detail_58_rb_sometime=null;
        target.base_detail_59_rb_sometime=null;
        target.base_detail_60_rb_sometime=null;
        target.base_detail_61_rb_sometime=null;
        target.base_detail_62_rb_sometime=null;


        // The _rb_usual fields follow, taking the count from 189 to 251.
        target.base_detail_1_rb_usual=null;
        target.base_detail_2_rb_usual=null;
        target.base_detail_3_rb_usual=null;
        target.base_detail_4_rb_usual=null;
        target.base_detail_5_rb_usual=null;
        target.base_detail_6_rb_usual=null;
        target.base_detail_7_rb_usual=null;
        target.base_detail_8_rb_usual=null;
        target.base_detail_9_rb_usual=null;
        target.base_detail_10_rb_usual=null;
        target.base_detail_11_rb_usual=null;
        target.base_detail_12_rb_usual=null;
        target.base_detail_13_rb_usual=null;
        target.base_detail_14_rb_usual=null;
        target.base_detail_15_rb_usual=null;
        target.base_detail_16_rb_usual=null;
        target.base_detail_17_rb_usual=null;
        target.base_detail_18_rb_usual=null;
        target.base_detail_19_rb_usual=null;
        target.base_detail_20_rb_usual=null;
        target.base_detail_21_rb_usual=null;
        target.base_detail_22_rb_usual=null;
        target.base_detail_23_rb_usual=null;
        target.base_detail_24_rb_usual=null;
        target.base_detail_25_rb_usual=null;
        target.base_detail_26_rb_usual=null;
        target.base_detail_27_rb_usual=null;
        target.base_detail_28_rb_usual=null;
        target.base_detail_29_rb_usual=null;
        // Rebinding after unbind simply runs bind again, which looks up all 313 ids anew. Nothing
        // from the earlier bind survives in these fields.
        target.base_detail_30_rb_usual=null;
        target.base_detail_31_rb_usual=null;
        target.base_detail_32_rb_usual=null;
        target.base_detail_33_rb_usual=null;
        target.base_detail_34_rb_usual=null;
        target.base_detail_35_rb_usual=null;
        target.base_detail_36_rb_usual=null;
        target.base_detail_37_rb_usual=null;
        target.base_detail_38_rb_usual=null;
        target.base_detail_39_rb_usual=null;
        target.base_detail_40_rb_usual=null;
        target.base_detail_41_rb_usual=null;
        target.base_detail_42_rb_usual=null;
        target.base_detail_43_rb_usual=null;
        target.base_detail_44_rb_usual=null;
        target.base_detail_45_rb_usual=null;
        target.base_detail_46_rb_usual=null;
        target.base_detail_47_rb_usual=null;
        target.base_detail_48_rb_usual=null;
        target.base_detail_49_rb_usual=null;
        target.base_detail_50_rb_usual=null;
        target.base_detail_51_rb_usual=null;
        target.base_detail_52_rb_usual=null;
        target.base_detail_53_rb_usual=null;
        target.base_detail_54_rb_usual=null;
        target.base_detail_55_rb_usual=null;
        target.base_detail_56_rb_usual=null;
        target.base_detail_57_rb_usual=null;
        target.base_detail_58_rb_usual=null;
        target.base_detail_59_rb_usual=null;
        target.base_detail_60_rb_usual=null;
        target.base_detail_61_rb_usual=null;
        target.base_detail_62_rb_usual=null;


        // The _rb_alltime block is last. After it the count reaches 313, every field that bind
        // sets.
        target.base_detail_1_rb_alltime=null;
        target.base_detail_2_rb_alltime=null;
        target.base_detail_3_rb_alltime=null;
        target.base_detail_4_rb_alltime=null;
        target.base_detail_5_rb_alltime=null;
        target.base_detail_6_rb_alltime=null;
        target.base_detail_7_rb_alltime=null;
        target.base_detail_8_rb_alltime=null;
        target.base_detail_9_rb_alltime=null;
        target.base_detail_10_rb_alltime=null;
        target.base_detail_11_rb_alltime=null;
        target.base_detail_12_rb_alltime=null;
        target.base_detail_13_rb_alltime=null;
        target.base_detail_14_rb_alltime=null;
        target.base_detail_15_rb_alltime=null;
        target.base_detail_16_rb_alltime=null;
        target.base_detail_17_rb_alltime=null;
        target.base_detail_18_rb_alltime=null;
        target.base_detail_19_rb_alltime=null;
        target.base_detail_20_rb_alltime=null;
        target.base_detail_21_rb_alltime=null;
        target.base_detail_22_rb_alltime=null;
        target.base_detail_23_rb_alltime=null;
        target.base_detail_24_rb_alltime=null;
        target.base_detail_25_rb_alltime=null;
        target.base_detail_26_rb_alltime=null;
        target.base_detail_27_rb_alltime=null;
        target.base_detail_28_rb_alltime=null;
        target.base_detail_29_rb_alltime=null;
        // Each field added to bind needs its null line in the matching block here. A row 63, for
        // example, would add five lines, one per block, for 318 in all.
        target.base_detail_30_rb_alltime=null;
        target.base_detail_31_rb_alltime=null;
        target.base_detail_32_rb_alltime=null;
        target.base_detail_33_rb_alltime=null;
        target.base_detail_34_rb_alltime=null;
        target.base_detail_35_rb_alltime=null;
        target.base_detail_36_rb_alltime=null;
        target.base_detail_37_rb_alltime=null;
        target.base_detail_38_rb_alltime=null;
        target.base_detail_39_rb_alltime=null;
        target.base_detail_40_rb_alltime=null;
        target.base_detail_41_rb_alltime=null;
        target.base_detail_42_rb_alltime=null;
        target.base_detail_43_rb_alltime=null;
        target.base_detail_44_rb_alltime=null;
        target.base_detail_45_rb_alltime=null;
        target.base_detail_46_rb_alltime=null;
        target.base_detail_47_rb_alltime=null;
        target.base_detail_48_rb_alltime=null;
        target.base_detail_49_rb_alltime=null;
        target.base_detail_50_rb_alltime=null;
        target.base_detail_51_rb_alltime=null;
        target.base_detail_52_rb_alltime=null;
        target.base_detail_53_rb_alltime=null;
        target.base_detail_54_rb_alltime=null;
        target.base_detail_55_rb_alltime=null;
        target.base_detail_56_rb_alltime=null;
        target.base_detail_57_rb_alltime=null;
        target.base_detail_58_rb_alltime=null;
        target.base_detail_59_rb_alltime=null;
        target.base_detail_60_rb_alltime=null;
        target.base_detail_61_rb_alltime=null;
        // The last line clears the 313th field, base_detail_62_rb_alltime, the same one bind sets
        // last. After it, no field of the target refers to a view bound by this class.
        target.base_detail_62_rb_alltime=null;
    }
}
