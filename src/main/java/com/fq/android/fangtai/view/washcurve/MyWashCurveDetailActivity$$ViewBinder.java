/*
 * Binds seven views of MyWashCurveDetailActivity by id and nulls the same seven fields on unbind.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * This follows the same required-lookup pattern as the other binders here: one findRequiredView
 * and one castView for each field.
 */
public class MyWashCurveDetailActivity$$ViewBinder<T extends MyWashCurveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The lookups search source for views that already exist, so the activity's layout must be
        // in place before bind runs.
        View view;
        view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = finder.findRequiredView(source, R.id.txt_optional, "field 'txt_optional'");
        target.txt_optional = finder.castView(view, R.id.txt_optional, "field 'txt_optional'");
        view = finder.findRequiredView(source, R.id.rv_detail, "field 'rv_detail'");
        target.rv_detail = finder.castView(view, R.id.rv_detail, "field 'rv_detail'");
        view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
        target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
        view = finder.findRequiredView(source, R.id.txt_clean_info, "field 'txt_clean_info'");
        target.txt_clean_info = finder.castView(view, R.id.txt_clean_info, "field 'txt_clean_info'");
        // These ids also appear in OfficialWashCurveDetailActivity's binder, and each activity
        // resolves them against its own source.
        view = finder.findRequiredView(source, R.id.image_cleancurve, "field 'image_cleancurve'");
        target.image_cleancurve = finder.castView(view, R.id.image_cleancurve, "field 'image_cleancurve'");
        view = finder.findRequiredView(source, R.id.txt_collect, "field 'txt_collect'");
        target.txt_collect = finder.castView(view, R.id.txt_collect, "field 'txt_collect'");
    }

    /**
     * The clearing order does not matter, because each assignment stands alone.
     */
    @Override public void unbind(T target) {
        target.startClean = null;
        target.txt_optional = null;
        target.rv_detail = null;
        target.txt_start_clean = null;
        target.txt_clean_info = null;
        target.image_cleancurve = null;
        target.txt_collect = null;
    }
}
