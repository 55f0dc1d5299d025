/*
 * Wires the views of FoodBasketActivity's layout into its fields and clears them again. bind looks
 * up each of the four required views by resource id in the source, casts it to the field's
 * declared type and assigns it. unbind sets the same four fields to null, so both methods must
 * stay in step with the activity's @Bind fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class FoodBasketActivity$$ViewBinder<T extends com.fq.android.fangtai.view.FoodBasketActivity> implements butterknife.ButterKnife.ViewBinder<T>
{


    @Override
    @SuppressWarnings("all")
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails when the id is absent from the source, and the string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
        target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
        view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
        target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target)
    {
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;
        target.listview = null;
    }
}
