/*
 * Fills SeachTitle's seven bound fields by finding each view by id in the source, and clears them
 * again in unbind.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class SeachTitle$$ViewBinder<T extends SeachTitle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is absent. leftItem
        // and rightItem take the plain View without any cast.
        View view = (View) finder.findRequiredView(source, R.id.search_left, "field 'leftItem'");
        target.leftItem = view;
        view = (View) finder.findRequiredView(source, R.id.search_left_image, "field 'leftImage'");
        // castView checks the found view against the field type and names the field if it does not
        // match.
        target.leftImage = (ImageView) finder.castView(view, R.id.search_left_image, "field 'leftImage'");
        view = (View) finder.findRequiredView(source, R.id.search_left_text, "field 'leftText'");
        target.leftText = (TextView) finder.castView(view, R.id.search_left_text, "field 'leftText'");
        view = (View) finder.findRequiredView(source, R.id.search_right, "field 'rightItem'");
        target.rightItem = view;
        view = (View) finder.findRequiredView(source, R.id.search_center_edit, "field 'editText'");
        // The search field must be an IosSearchView, since the cast is to that class.
        target.editText = (IosSearchView) finder.castView(view, R.id.search_center_edit, "field 'editText'");
        view = (View) finder.findRequiredView(source, R.id.search_right_image, "field 'rightImage'");
        target.rightImage = (ImageView) finder.castView(view, R.id.search_right_image, "field 'rightImage'");
        view = (View) finder.findRequiredView(source, R.id.search_right_text, "field 'rightText'");
        target.rightText = (TextView) finder.castView(view, R.id.search_right_text, "field 'rightText'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target holds none of the views found in bind.
        target.leftItem = null;
        target.leftImage = null;
        target.leftText = null;
        target.rightItem = null;
        target.editText = null;
        target.rightImage = null;
        target.rightText = null;
    }
}
