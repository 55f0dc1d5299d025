/*
 * Looks up eight views of CleanMarketFruitWaterChooseActivity by id, casts each one to its field's
 * type and assigns it. Unbind sets the same eight fields back to null. Every lookup is required,
 * so a layout that lacks any of these ids makes binding fail rather than leaving a field null.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * T only has to extend the activity, so subclasses that inherit these fields can use the same
 * binder.
 */
public class CleanMarketFruitWaterChooseActivity$$ViewBinder<T extends CleanMarketFruitWaterChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        // castView casts to the field's declared type, so a view of an unrelated class under this
        // id fails here.
        target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = finder.findRequiredView(source, R.id.img_low, "field 'img_low'");
        target.img_low = finder.castView(view, R.id.img_low, "field 'img_low'");
        view = finder.findRequiredView(source, R.id.img_middle, "field 'img_middle'");
        target.img_middle = finder.castView(view, R.id.img_middle, "field 'img_middle'");
        view = finder.findRequiredView(source, R.id.img_high, "field 'img_high'");
        target.img_high = finder.castView(view, R.id.img_high, "field 'img_high'");
        view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
        target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
        view = finder.findRequiredView(source, R.id.rl_check_low, "field 'rl_check_low'");
        target.rl_check_low = finder.castView(view, R.id.rl_check_low, "field 'rl_check_low'");
        view = finder.findRequiredView(source, R.id.rl_check_middle, "field 'rl_check_middle'");
        target.rl_check_middle = finder.castView(view, R.id.rl_check_middle, "field 'rl_check_middle'");
        view = finder.findRequiredView(source, R.id.rl_check_high, "field 'rl_check_high'");
        target.rl_check_high = finder.castView(view, R.id.rl_check_high, "field 'rl_check_high'");
    }

    /**
     * Clears every bound field so the activity stops holding its views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.startClean = null;
        target.img_low = null;
        target.img_middle = null;
        target.img_high = null;
        target.txt_start_clean = null;
        target.rl_check_low = null;
        target.rl_check_middle = null;
        target.rl_check_high = null;
    }
}
