/*
 * Stores the two views of a chat time row in the holder's fields on bind and clears them on
 * unbind. Each lookup is required, so a layout missing either id makes bind fail.
 */
package com.fq.android.fangtai.ui.health.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ChatTimeViewHolder$$ViewBinder<T extends ChatTimeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
        // The quoted field name appears only in the error raised when the view is missing or has
        // the wrong type.
        target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
        view = finder.findRequiredView(source, R.id.center_layout, "field 'centerLayout'");
        target.centerLayout = finder.castView(view, R.id.center_layout, "field 'centerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the row's views.
        target.centerText = null;
        target.centerLayout = null;
    }
}
