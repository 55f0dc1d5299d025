/*
 * Looks up the four views of a history row in the row's view tree and stores them in the holder's
 * fields, then sets each field back to null on unbind. Every lookup is required, so a layout
 * missing any of the four ids makes bind fail, and the error message names the field.
 */
package com.fq.android.fangtai.ui.health.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HistoryHttpViewHolder$$ViewBinder<T extends HistoryHttpViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is used only in the error text when the view is absent or has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.time_of_item, "field 'timeOfItem'");
        target.timeOfItem = finder.castView(view, R.id.time_of_item, "field 'timeOfItem'");
        view = finder.findRequiredView(source, R.id.doctor_of_item, "field 'doctorOfItem'");
        target.doctorOfItem = finder.castView(view, R.id.doctor_of_item, "field 'doctorOfItem'");
        view = finder.findRequiredView(source, R.id.content_of_item, "field 'contentOfItem'");
        target.contentOfItem = finder.castView(view, R.id.content_of_item, "field 'contentOfItem'");
        view = finder.findRequiredView(source, R.id.item_of_history, "field 'itemOfHistory'");
        target.itemOfHistory = finder.castView(view, R.id.item_of_history, "field 'itemOfHistory'");
    }

    @Override
    public void unbind(T target) {
        target.timeOfItem = null;
        target.doctorOfItem = null;
        target.contentOfItem = null;
        target.itemOfHistory = null;

    }

}
