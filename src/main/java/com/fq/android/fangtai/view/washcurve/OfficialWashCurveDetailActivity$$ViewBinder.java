/*
 * Binds twelve views of OfficialWashCurveDetailActivity, including the detail list, the comment
 * list and several text and image fields, and clears them on unbind. Each entry resolves an id in
 * source, requires the view to be present, casts it to the field's type and stores it on target.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The binder holds no state, so one instance can bind any number of targets.
 */
public class OfficialWashCurveDetailActivity$$ViewBinder<T extends OfficialWashCurveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of lines follows one order: find the required view, then cast and assign it.
        // The order of the pairs only decides which missing id is reported first.
        View view;
        view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = finder.findRequiredView(source, R.id.txt_collect, "field 'txt_collect'");
        target.txt_collect = finder.castView(view, R.id.txt_collect, "field 'txt_collect'");
        view = finder.findRequiredView(source, R.id.txt_optional, "field 'txt_optional'");
        target.txt_optional = finder.castView(view, R.id.txt_optional, "field 'txt_optional'");
        view = finder.findRequiredView(source, R.id.rv_detail, "field 'rv_detail'");
        target.rv_detail = finder.castView(view, R.id.rv_detail, "field 'rv_detail'");
        view = finder.findRequiredView(source, R.id.image_cleancurve, "field 'image_cleancurve'");
        target.image_cleancurve = finder.castView(view, R.id.image_cleancurve, "field 'image_cleancurve'");
        view = finder.findRequiredView(source, R.id.cleancurve_thumbUpNumber, "field 'cleancurve_thumbUpNumber'");
        target.cleancurve_thumbUpNumber = finder.castView(view, R.id.cleancurve_thumbUpNumber, "field 'cleancurve_thumbUpNumber'");
        view = finder.findRequiredView(source, R.id.txt_praise, "field 'txt_praise'");
        target.txt_praise = finder.castView(view, R.id.txt_praise, "field 'txt_praise'");
        view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
        target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
        view = finder.findRequiredView(source, R.id.txt_all_comment, "field 'txt_all_comment'");
        target.txt_all_comment = finder.castView(view, R.id.txt_all_comment, "field 'txt_all_comment'");
        // Here the field name rvComment differs from the id rv_comment, and the description string
        // follows the field, not the id.
        view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
        target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
        view = finder.findRequiredView(source, R.id.txt_washcurve_eye, "field 'txt_washcurve_eye'");
        target.txt_washcurve_eye = finder.castView(view, R.id.txt_washcurve_eye, "field 'txt_washcurve_eye'");
        view = finder.findRequiredView(source, R.id.txt_clean_info, "field 'txt_clean_info'");
        target.txt_clean_info = finder.castView(view, R.id.txt_clean_info, "field 'txt_clean_info'");
    }

    /**
     * Every field set in bind, twelve in all, goes back to null, so the target keeps no views once
     * it is unbound.
     */
    @Override public void unbind(T target) {
        target.startClean = null;
        target.txt_collect = null;
        target.txt_optional = null;
        target.rv_detail = null;
        target.image_cleancurve = null;
        target.cleancurve_thumbUpNumber = null;
        target.txt_praise = null;
        target.txt_start_clean = null;
        target.txt_all_comment = null;
        target.rvComment = null;
        target.txt_washcurve_eye = null;
        target.txt_clean_info = null;
    }
}
