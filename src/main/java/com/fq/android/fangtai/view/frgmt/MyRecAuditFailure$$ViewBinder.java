/*
 * Binds the fragment's three view fields to their layout views and releases them again. bind finds
 * each id in source with findRequiredView, which takes the quoted field text for its error
 * message, then castView turns the view into the field's declared type; unbind nulls the same
 * three fields.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class MyRecAuditFailure$$ViewBinder <T extends MyRecAuditFailure> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_topic_scl, "field 'menu_topic_scl'");
        target.menu_topic_scl = finder.castView(view, R.id.menu_topic_scl, "field 'menu_topic_scl'");

        view = finder.findRequiredView(source, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");
        target.menu_topic_rcy = finder.castView(view, R.id.menu_topic_rcy, "field 'menu_topic_rcy'");

        // The field is empty_view while its id is refresh_recylerview_emptyview; the description
        // string names the field, not the id.
        view = finder.findRequiredView(source, R.id.refresh_recylerview_emptyview, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.refresh_recylerview_emptyview, "field 'empty_view'");

    }

    @Override
    public void unbind(T target) {
        target.menu_topic_scl = null;
        target.menu_topic_rcy = null;
        target.empty_view = null;
    }

}
