/*
 * Copies the activity's layout views into its annotated fields and routes clicks on the next-step
 * and close views to clickNext and close. bind must run after the layout is set, since
 * findRequiredView looks each id up in source. unbind clears the eight fields so the activity no
 * longer holds the views.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SniffResActivity$$ViewBinder<T extends SniffResActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sniff_nextstep, "field 'sniffNextStep' and method 'clickNext'");
        target.sniffNextStep = finder.castView(view, R.id.sniff_nextstep, "field 'sniffNextStep'");
        // Clicks pass through DebouncingOnClickListener, which drops a repeat click fired in quick
        // succession, so a quick double tap reaches clickNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        view = finder.findRequiredView(source, R.id.subDevice_gridview, "field 'onLineGridView'");
        target.onLineGridView = finder.castView(view, R.id.subDevice_gridview, "field 'onLineGridView'");
        view = finder.findRequiredView(source, R.id.error_device, "field 'offLineText'");
        target.offLineText = finder.castView(view, R.id.error_device, "field 'offLineText'");
        view = finder.findRequiredView(source, R.id.configue_success_text, "field 'successText'");
        target.successText = finder.castView(view, R.id.configue_success_text, "field 'successText'");
        view = finder.findRequiredView(source, R.id.error_gridview, "field 'offLineGridView'");
        target.offLineGridView = finder.castView(view, R.id.error_gridview, "field 'offLineGridView'");
        view = finder.findRequiredView(source, R.id.sniff_none_res, "field 'sniffNoneRes'");
        target.sniffNoneRes = finder.castView(view, R.id.sniff_none_res, "field 'sniffNoneRes'");
        view = finder.findRequiredView(source, R.id.sniff_success, "field 'sniffSuccess'");
        target.sniffSuccess = finder.castView(view, R.id.sniff_success, "field 'sniffSuccess'");
        view = finder.findRequiredView(source, R.id.close_bt, "field 'closeImg' and method 'close'");
        target.closeImg = finder.castView(view, R.id.close_bt, "field 'closeImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.sniffNextStep = null;
        target.onLineGridView = null;
        target.offLineText = null;
        target.successText = null;
        target.offLineGridView = null;
        target.sniffNoneRes = null;
        target.sniffSuccess = null;
        target.closeImg = null;
    }
}
