/*
 * Binds FeedBackActivity's title bar, image grid and two text inputs by id with ButterKnife, and
 * unbind nulls the same four fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source,R.id.title_bar_feedback,"field 'title_bar_feedback'");
        target.title_bar_feedback = finder.castView(view,R.id.title_bar_feedback,"field 'title_bar_feedback'");

        // The view with id grid_view goes into the field gridView; the quoted description uses the
        // field name, and that name is what a missing-view error reports.
        view = (View) finder.findRequiredView(source,R.id.grid_view,"field 'gridView'");
        target.gridView = finder.castView(view,R.id.grid_view,"field 'gridView'");
        view = (View) finder.findRequiredView(source,R.id.desc_edittext,"field 'desc_edittext'");
        target.desc_edittext = finder.castView(view,R.id.desc_edittext,"field 'desc_edittext'");
        view = (View) finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
        target.phone_edt = finder.castView(view, R.id.phone_edt, "field 'phone_edt'");

    }

    @Override
    public void unbind(T target) {

        // Every field set in bind is cleared here, so the two methods must stay in step.
        target.title_bar_feedback = null;
        target.gridView = null;
        target.desc_edittext = null;
        target.phone_edt = null;
    }
}
