/*
 * Wires eleven views of EditWashCurveDetailActivity to fields, from the start button and the
 * detail list to the name field and the cover image, and nulls them all on unbind. The lookups run
 * in field order through one reused local. Because each lookup is required, binding fails at the
 * first missing id, and the fields after it stay unset.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * source is whatever the finder searches, and it is passed unchanged to each lookup.
 */
public class EditWashCurveDetailActivity$$ViewBinder<T extends EditWashCurveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused, and each lookup result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // The quoted string only describes the field for error messages and plays no part in
        // finding the view.
        view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = finder.findRequiredView(source, R.id.rv_detail, "field 'rv_detail'");
        target.rv_detail = finder.castView(view, R.id.rv_detail, "field 'rv_detail'");
        view = finder.findRequiredView(source, R.id.txt_delete_curve, "field 'txt_delete_curve'");
        target.txt_delete_curve = finder.castView(view, R.id.txt_delete_curve, "field 'txt_delete_curve'");
        view = finder.findRequiredView(source, R.id.txt_save_curve, "field 'txt_save_curve'");
        target.txt_save_curve = finder.castView(view, R.id.txt_save_curve, "field 'txt_save_curve'");
        view = finder.findRequiredView(source, R.id.txt_add_step, "field 'txt_add_step'");
        target.txt_add_step = finder.castView(view, R.id.txt_add_step, "field 'txt_add_step'");
        view = finder.findRequiredView(source, R.id.txt_alter_img, "field 'txt_alter_img'");
        target.txt_alter_img = finder.castView(view, R.id.txt_alter_img, "field 'txt_alter_img'");
        view = finder.findRequiredView(source, R.id.lin_add, "field 'lin_add'");
        target.lin_add = finder.castView(view, R.id.lin_add, "field 'lin_add'");
        view = finder.findRequiredView(source, R.id.edit_washcurve_name, "field 'edit_washcurve_name'");
        target.edit_washcurve_name = finder.castView(view, R.id.edit_washcurve_name, "field 'edit_washcurve_name'");
        view = finder.findRequiredView(source, R.id.txt_clean_info, "field 'txt_clean_info'");
        target.txt_clean_info = finder.castView(view, R.id.txt_clean_info, "field 'txt_clean_info'");
        view = finder.findRequiredView(source, R.id.txt_first, "field 'txt_first'");
        target.txt_first = finder.castView(view, R.id.txt_first, "field 'txt_first'");
        view = finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
        target.img_cover = finder.castView(view, R.id.img_cover, "field 'img_cover'");
    }

    /**
     * This nulls exactly the fields that bind assigned, so any field added to bind needs a
     * matching line here.
     */
    @Override public void unbind(T target) {
        target.startClean = null;
        target.rv_detail = null;
        target.txt_delete_curve = null;
        target.txt_save_curve = null;
        target.txt_add_step = null;
        target.txt_alter_img = null;
        target.lin_add = null;
        target.edit_washcurve_name = null;
        target.txt_clean_info = null;
        target.txt_first = null;
        target.img_cover = null;
    }
}
