/*
 * Binds the detail screen's web view and title bar from the layout into the activity's fields, and
 * nulls both on unbind. Butter Knife's findRequiredView fails with an error naming the field if
 * either id is missing from the layout.
 */
package com.fq.android.fangtai.ui.messages;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class BroadcastDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.messages.BroadcastDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.wv_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.wv_title, "field 'titleBar'");
    }

    @Override public void unbind(T target) {
        target.wv = null;
        target.titleBar = null;
    }
}
