/*
 * Wires the views and click handlers of AddFinishFrag's inflated layout into that fragment's
 * fields, and clears the fields again. bind looks up each id in source through the finder and
 * casts the view to the field's type where the field is narrower than View. It also attaches
 * debouncing click listeners that call back into the fragment, while unbind only nulls the fields.
 * Every lookup is required, so the ids here must all exist in the fragment's layout.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class AddFinishFrag$$ViewBinder<T extends AddFinishFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are final because the anonymous listeners below capture them;
     * findRequiredView throws an exception naming the quoted field or method when an id is absent,
     * so a layout missing any of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fgt_add_finish_success_title, "field 'successTitle'");
        target.successTitle = finder.castView(view, R.id.fgt_add_finish_success_title, "field 'successTitle'");
        view = finder.findRequiredView(source, R.id.fgt_add_finish_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.fgt_add_finish_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.add_finish_success_tips, "field 'successTips'");
        target.successTips = finder.castView(view, R.id.add_finish_success_tips, "field 'successTips'");
        view = finder.findRequiredView(source, R.id.fgt_add_finish_success, "field 'successView'");
        // successView, failView and partialFailureView are plain View fields, so the found view is
        // assigned directly without castView.
        target.successView = view;
        view = finder.findRequiredView(source, R.id.fgt_add_finish_fail, "field 'failView'");
        target.failView = view;
        view = finder.findRequiredView(source, R.id.add_finish_fail, "field 'failTips'");
        target.failTips = finder.castView(view, R.id.add_finish_fail, "field 'failTips'");
        view = finder.findRequiredView(source, R.id.add_finish_fail_1, "field 'failTips1'");
        target.failTips1 = finder.castView(view, R.id.add_finish_fail_1, "field 'failTips1'");
        view = finder.findRequiredView(source, R.id.add_finish_fail_2, "field 'failTips2'");
        target.failTips2 = finder.castView(view, R.id.add_finish_fail_2, "field 'failTips2'");
        view = finder.findRequiredView(source, R.id.add_finish_fail_3, "field 'failTips3'");
        target.failTips3 = finder.castView(view, R.id.add_finish_fail_3, "field 'failTips3'");
        view = finder.findRequiredView(source, R.id.add_finish_fail_image, "field 'failImageView'");
        target.failImageView = finder.castView(view, R.id.add_finish_fail_image, "field 'failImageView'");
        view = finder.findRequiredView(source, R.id.add_patial_failure, "field 'partialFailureView'");
        target.partialFailureView = view;
        view = finder.findRequiredView(source, R.id.add_patial_failure_details2, "field 'partialFailureView2' and method 'clickDetails2'");
        target.partialFailureView2 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap reaches clickDetails2
        // once rather than replacing the frame twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDetails2();
            }
        });
        view = finder.findRequiredView(source, R.id.fgt_add_finish_button, "field 'finishButton' and method 'clickFinish'");
        target.finishButton = finder.castView(view, R.id.fgt_add_finish_button, "field 'finishButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });
        // This id has only a click handler and no field, so nothing for it appears in unbind.
        view = finder.findRequiredView(source, R.id.add_patial_failure_details, "method 'clickDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDetails();
            }
        });
    }

    /**
     * Only fields are cleared; the listeners stay on the views and still reference target through
     * their captured variable until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.successTitle = null;
        target.titleText = null;
        target.successTips = null;
        target.successView = null;
        target.failView = null;
        target.failTips = null;
        target.failTips1 = null;
        target.failTips2 = null;
        target.failTips3 = null;
        target.failImageView = null;
        target.partialFailureView = null;
        target.partialFailureView2 = null;
        target.finishButton = null;
    }
}
