/*
 * Connects each annotated view field of the activity to the view found under its layout id, and
 * wires the booking and start buttons to the activity's click methods. bind must run after the
 * layout is set so every lookup can succeed. unbind clears the same twelve fields so the activity
 * no longer holds its views.
 */
package com.fq.android.fangtai.ui.device.microsteam;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MicroSteamModeActivity$$ViewBinder<T extends MicroSteamModeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with an error
     * naming the field in its description string, instead of leaving the field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.more_mode_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.more_mode_title, "field 'titleBar'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.more_mode_recyclerview, "field 'recyclerView'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_pickerview_item, "field 'pickerViewItem'");
        // Fields typed as plain View are stored without castView. The others are cast to their
        // declared type, such as WheelView or TextView.
        target.pickerViewItem = view;

        view = (View) finder.findRequiredView(source, R.id.more_mode_select_data1, "field 'tempWheelView'");
        target.tempWheelView = finder.castView(view, R.id.more_mode_select_data1, "field 'tempWheelView'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_select_data2, "field 'minWheelView'");
        target.minWheelView = finder.castView(view, R.id.more_mode_select_data2, "field 'minWheelView'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_thaw, "field 'thawView'");
        target.thawView = view;

        view = (View) finder.findRequiredView(source, R.id.more_mode_thaw_temp, "field 'thawTempText'");
        target.thawTempText = finder.castView(view, R.id.more_mode_thaw_temp, "field 'thawTempText'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_thaw_min, "field 'minText'");
        target.minText = finder.castView(view, R.id.more_mode_thaw_min, "field 'minText'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_booking, "field 'bookingItem' and method 'clickbooking'");
        target.bookingItem = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a quick double tap calls clickbooking once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickbooking();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.more_mode_item_text, "field 'bookingName'");
        target.bookingName = finder.castView(view, R.id.more_mode_item_text, "field 'bookingName'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'isbookingView'");
        target.isbookingView = finder.castView(view, R.id.more_mode_isbooking, "field 'isbookingView'");

        view = (View) finder.findRequiredView(source, R.id.more_mode_enter, "field 'modeEnter' and method 'clickEnter'");
        target.modeEnter = finder.castView(view, R.id.more_mode_enter, "field 'modeEnter'");
        // The start button gets the same debounce, which matters because clickEnter sends a start
        // command to the device.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnter();
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.recyclerView = null;
        target.pickerViewItem = null;
        target.tempWheelView = null;
        target.minWheelView = null;
        target.thawView = null;
        target.thawTempText = null;
        target.minText = null;
        target.bookingItem = null;
        target.bookingName = null;
        target.isbookingView = null;
        target.modeEnter = null;
    }
}
