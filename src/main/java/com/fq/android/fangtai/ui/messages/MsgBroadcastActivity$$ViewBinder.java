/*
 * Binds the two views of MsgBroadcastActivity from a source view or window: bind looks up the
 * title bar and refresh list by id, failing if either is missing, and casts each into the target's
 * field; unbind clears both fields.
 */
package com.fq.android.fangtai.ui.messages;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.view.TitleBar;

public class MsgBroadcastActivity$$ViewBinder<T extends MsgBroadcastActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.rr_recycleview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rr_recycleview, "field 'recyclerView'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing both fields drops the target's references to its views once it is unbound.
        target.titleBar = null;
        target.recyclerView = null;
    }
}
