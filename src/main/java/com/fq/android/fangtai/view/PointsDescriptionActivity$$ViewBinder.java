/*
 * Connects PointsDescriptionActivity's four view fields to views in its layout. bind finds each
 * required id through the ButterKnife finder and casts the view to the field's type, and unbind
 * sets the same four fields to null so the activity drops its view references.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class PointsDescriptionActivity$$ViewBinder<T extends PointsDescriptionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field name lets a missing id or a wrong view type be reported against the field
     * it was meant for.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = (View) finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
        target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
        view = (View) finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
        target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
        view = (View) finder.findRequiredView(source, R.id.des_textview, "field 'des_textview'");
        target.des_textview = (TextView) finder.castView(view, R.id.des_textview, "field 'des_textview'");
    }

    @Override public void unbind(T target) {
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;
        target.des_textview = null;
    }
}
