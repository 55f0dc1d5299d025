/*
 * Binds the grid view and title bar of a PhotoPickActivity to its gvPhoto and startClean fields,
 * and findRequiredView fails if either id is missing from the layout. unbind nulls both fields so
 * the activity no longer holds the views.
 */
package com.fq.android.fangtai.view.comment.photo;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class PhotoPickActivity$$ViewBinder<T extends PhotoPickActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object obj) {
        View view;
        view = (View) finder.findRequiredView(obj, R.id.gv_photo, "field 'gvPhoto'");
        target.gvPhoto = (GridView) finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
        view = (View) finder.findRequiredView(obj, R.id.start_clean, "field 'startClean'");
        target.startClean = (TitleBar) finder.castView(view, R.id.start_clean, "field 'startClean'");
    }

    public void unbind(T target) {
        target.gvPhoto = null;
        target.startClean = null;
    }
}
