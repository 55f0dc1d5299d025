/*
 * Connects ExChangeSuccessActivity to its layout through ButterKnife. bind finds each of five
 * views by id in the source and casts it into the target field of the same name, and unbind sets
 * those same five fields back to null.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class  ExChangeSuccessActivity$$ViewBinder<T extends ExChangeSuccessActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error naming the quoted field when the id is absent from
        // the source, so a layout change that drops one of these views stops binding here.
        view = (View)finder.findRequiredView(source,R.id.top_title_tv,"field 'top_title_tv'");
        target.top_title_tv = finder.castView(view,R.id.top_title_tv,"field 'top_title_tv'");
        view = (View) finder.findRequiredView(source,R.id.top_back_btn,"field 'top_back_btn'");
        target.top_back_btn = finder.castView(view,R.id.top_back_btn,"field 'top_back_btn'");
        view = (View) finder.findRequiredView(source,R.id.top_bg_iv,"field 'top_bg_iv'");
        target.top_bg_iv = finder.castView(view,R.id.top_bg_iv,"field 'top_bg_iv'");

        view = (View) finder.findRequiredView(source,R.id.sure_textview,"field 'sure_textview'");
        target.sure_textview = finder.castView(view,R.id.sure_textview,"field 'sure_textview'");

        view = (View) finder.findRequiredView(source,R.id.coupon_imageview,"field 'coupon_imageview'");
        target.coupon_imageview = finder.castView(view,R.id.coupon_imageview,"field 'coupon_imageview'");

    }

    @Override
    public void unbind(T target) {

        // Clearing the fields lets the activity stop holding views after unbinding; any field
        // added to bind needs a matching line here.
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;


        target.sure_textview = null;
        target.coupon_imageview = null;

    }
}
