/*
 * Binds CheckStateFrag's two answer buttons to its clickNext and clickFail handlers through
 * debouncing click listeners. The fragment has no bound fields, so unbind has nothing to clear.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CheckStateFrag$$ViewBinder<T extends CheckStateFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required; a layout missing either one makes bind throw instead of leaving a
        // button without a handler.
        view = finder.findRequiredView(source, R.id.fgt_connect_yes, "method 'clickNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        view = finder.findRequiredView(source, R.id.fgt_connect_no, "method 'clickFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFail();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
