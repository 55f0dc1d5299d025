/*
 * Connects PointsChangeActivity's six view fields to views in its inflated layout. bind looks up
 * each id in the source through the ButterKnife finder and casts the view to the field's declared
 * type, and unbind sets the same six fields back to null. bind has to run before the activity
 * touches any of these fields, and after unbind they hold null again.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class PointsChangeActivity$$ViewBinder<T extends PointsChangeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first looks up the required view by id, then casts it to the field type.
     * The quoted text names the field, so a missing id or a wrong view type is reported against
     * that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = (View) finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
        target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
        view = (View) finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
        target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
        view = (View) finder.findRequiredView(source, R.id.my_point_textview, "field 'my_point_textview'");
        target.my_point_textview = (TextView) finder.castView(view, R.id.my_point_textview, "field 'my_point_textview'");
        view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
        target.current_college_site_activities_scrl = (PullToRefreshScrollView) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
        view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
        target.current_college_site_activities_list = (RecyclerView) finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding references to views
     * of the released layout.
     */
    @Override public void unbind(T target) {
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;
        target.my_point_textview = null;
        target.current_college_site_activities_scrl = null;
        target.current_college_site_activities_list = null;
    }
}
