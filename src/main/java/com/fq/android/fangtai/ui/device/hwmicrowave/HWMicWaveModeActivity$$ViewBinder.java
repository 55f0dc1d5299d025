/*
 * Connects the mode-selection screen's view fields to their layout ids and routes clicks on the
 * start button to clickStartCooking. bind must run before the activity reads any of these fields,
 * and unbind sets them all back to null.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class HWMicWaveModeActivity$$ViewBinder<T extends HWMicWaveModeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with ButterKnife's error when the id is absent from the layout, and
        // the quoted text names the field for that message. castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.more_mode_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
        target.tempWheelView = finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");
        view = finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
        target.minWheelView = finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");
        // bookingItem is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem'");
        target.bookingItem = view;
        view = finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
        target.bookingName = finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");
        view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
        target.isbookingView = finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickStartCooking'");
        target.modeEnter = finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
        // The debouncing listener drops repeated taps that arrive together, so one quick double
        // tap cannot send the cooking command twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickStartCooking();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the start view.
        target.titleBar = null;
        target.recyclerView = null;
        target.tempWheelView = null;
        target.minWheelView = null;
        target.bookingItem = null;
        target.bookingName = null;
        target.isbookingView = null;
        target.modeEnter = null;
    }
}
