/*
 * Fills BookingActivity's six @Bind fields by resource id from the given source: the title bar, a
 * text view, the booking toggle and three time wheels. unbind clears them all again. The activity
 * may use these fields only while they are bound.
 */
package com.fq.android.fangtai.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

public class BookingActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.BookingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name when the id is absent from the layout, and
     * castView fails on a view of another type. The three wheels must therefore be pickerview
     * WheelViews and the switch must be the zcw ToggleButton.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.booking_title, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.booking_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.booking_item_text, "field 'itemText'");
        target.itemText = (TextView) finder.castView(view, R.id.booking_item_text, "field 'itemText'");
        view = finder.findRequiredView(source, R.id.booking_switch, "field 'bookingSwitch'");
        target.bookingSwitch = (ToggleButton) finder.castView(view, R.id.booking_switch, "field 'bookingSwitch'");
        view = finder.findRequiredView(source, R.id.booking_select_day, "field 'dayWheelView'");
        target.dayWheelView = (WheelView) finder.castView(view, R.id.booking_select_day, "field 'dayWheelView'");
        view = finder.findRequiredView(source, R.id.booking_select_hour, "field 'hourWheelView'");
        target.hourWheelView = (WheelView) finder.castView(view, R.id.booking_select_hour, "field 'hourWheelView'");
        view = finder.findRequiredView(source, R.id.booking_select_min, "field 'minWheelView'");
        target.minWheelView = (WheelView) finder.castView(view, R.id.booking_select_min, "field 'minWheelView'");
    }

    /**
     * Clears every field so the activity no longer references the layout's views.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.itemText = null;
        target.bookingSwitch = null;
        target.dayWheelView = null;
        target.hourWheelView = null;
        target.minWheelView = null;
    }
}
