/*
 * Looks up the four views the fragment uses in the given source, stores them on the target's
 * fields, and forwards clicks on the cancel view to clickCancel through a debouncing listener.
 * unbind clears the same four fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class PartialFailureFrag$$ViewBinder<T extends PartialFailureFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is missing, so a layout
        // without any of these ids fails at bind time; the description string names the field or
        // method in that error.
        view = finder.findRequiredView(source, R.id.part_failure_cancel, "field 'cancelView' and method 'clickCancel'");
        target.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.select_new_title, "field 'titleText'");
        // castView casts the found view to the field's declared type, here TextView.
        target.titleText = finder.castView(view, R.id.select_new_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.fgt_select_new_next, "field 'nextView'");
        target.nextView = finder.castView(view, R.id.fgt_select_new_next, "field 'nextView'");
    }

    @Override
    public void unbind(T target) {
        target.cancelView = null;
        target.titleText = null;
        target.recyclerView = null;
        target.nextView = null;
    }
}
