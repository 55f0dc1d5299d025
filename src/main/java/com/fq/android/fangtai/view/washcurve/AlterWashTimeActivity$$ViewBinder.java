/*
 * Fills two view fields of AlterWashTimeActivity from their layout ids, and unbind clears them
 * again.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AlterWashTimeActivity$$ViewBinder<T extends AlterWashTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field description if source has no view
        // with this id.
        view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = finder.findRequiredView(source, R.id.mode_min, "field 'mViewMin'");
        target.mViewMin = finder.castView(view, R.id.mode_min, "field 'mViewMin'");
    }

    @Override public void unbind(T target) {
        target.startClean = null;
        target.mViewMin = null;
    }
}
