/*
 * Attaches the four views of a health-history row to the fields of a HistoryViewHolder and
 * releases them again. bind looks up each id under source and casts the result to the field's
 * type. unbind nulls the same four fields so the holder no longer holds those views.
 */
package com.fq.android.fangtai.ui.health.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HistoryViewHolder$$ViewBinder<T extends HistoryViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing under source, and the quoted field name only
     * appears in that error. castView then fits the found view to the TextView or LinearLayout
     * field it is assigned to.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time_of_item, "field 'timeOfItem'");
        target.timeOfItem = finder.castView(view, R.id.time_of_item, "field 'timeOfItem'");
        view = finder.findRequiredView(source, R.id.doctor_of_item, "field 'doctorOfItem'");
        target.doctorOfItem = finder.castView(view, R.id.doctor_of_item, "field 'doctorOfItem'");
        view = finder.findRequiredView(source, R.id.content_of_item, "field 'contentOfItem'");
        target.contentOfItem = finder.castView(view, R.id.content_of_item, "field 'contentOfItem'");
        view = finder.findRequiredView(source, R.id.item_of_history, "field 'itemOfHistory'");
        target.itemOfHistory = finder.castView(view, R.id.item_of_history, "field 'itemOfHistory'");
    }

    @Override public void unbind(T target) {
        target.timeOfItem = null;
        target.doctorOfItem = null;
        target.contentOfItem = null;
        target.itemOfHistory = null;
    }
}
