/*
 * Binds the invitation detail screen's title bar, empty-state view and list into the activity's
 * fields, casting each found view to the field's declared type, and clears all three on unbind.
 * findRequiredView fails with a message naming the field when an id is absent from the layout.
 */
package com.fq.android.fangtai.ui.messages;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MemBerInviteDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.messages.MemBerInviteDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mbdTitle, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.mbdTitle, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.member_invite_detail_emptyview, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.member_invite_detail_emptyview, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.mbdRecycleView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.mbdRecycleView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.titleBar = null;
        target.emptyView = null;
        target.recyclerView = null;
    }
}
