/*
 * Binds the island hood working screen's views into IslandWorkAct's fields and wires two click
 * handlers, then releases those fields on unbind. bind looks up each required view by resource id
 * through the finder, casts it where the field type is narrower than View, and assigns it. The
 * working button and the small light icon also get a DebouncingOnClickListener that forwards to
 * clickButton and clickSwitch. unbind nulls the same twelve fields bind set, so the activity stops
 * holding the view tree.
 */
package com.fq.android.fangtai.ui.device.island;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class IslandWorkAct$$ViewBinder<T extends IslandWorkAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error rather than returning null when the id is absent from
        // source; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.working, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.working_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.working_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.working_finish_padding, "field 'workingPadding'");
        target.workingPadding = view;
        view = finder.findRequiredView(source, R.id.working_bg_view, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.working_circular_bg, "field 'circularImage'");
        target.circularImage = finder.castView(view, R.id.working_circular_bg, "field 'circularImage'");
        view = finder.findRequiredView(source, R.id.working_center_text, "field 'workMsgView'");
        target.workMsgView = finder.castView(view, R.id.working_center_text, "field 'workMsgView'");
        view = finder.findRequiredView(source, R.id.working_big_text, "field 'bigText'");
        target.bigText = finder.castView(view, R.id.working_big_text, "field 'bigText'");
        view = finder.findRequiredView(source, R.id.working_time_text, "field 'timeMsgView'");
        target.timeMsgView = finder.castView(view, R.id.working_time_text, "field 'timeMsgView'");
        // This view backs both a field and a click method, so its description names both for the
        // error message.
        view = finder.findRequiredView(source, R.id.working_button, "field 'workButton' and method 'clickButton'");
        target.workButton = finder.castView(view, R.id.working_button, "field 'workButton'");
        // The debouncing listener drops a repeated click that arrives before the main thread has
        // handled the first one, so a quick double tap cannot open the cancel dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButton();
            }
        });
        view = finder.findRequiredView(source, R.id.island_working_bottom_msg, "field 'bottomMsg'");
        target.bottomMsg = finder.castView(view, R.id.island_working_bottom_msg, "field 'bottomMsg'");
        view = finder.findRequiredView(source, R.id.island_working_bottom_msg2, "field 'bottomMsg2'");
        target.bottomMsg2 = finder.castView(view, R.id.island_working_bottom_msg2, "field 'bottomMsg2'");
        view = finder.findRequiredView(source, R.id.kitchen_small_light, "field 'smallLight' and method 'clickSwitch'");
        target.smallLight = finder.castView(view, R.id.kitchen_small_light, "field 'smallLight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSwitch();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views
        // themselves.
        target.view = null;
        target.titleBar = null;
        target.workingPadding = null;
        target.bgView = null;
        target.circularImage = null;
        target.workMsgView = null;
        target.bigText = null;
        target.timeMsgView = null;
        target.workButton = null;
        target.bottomMsg = null;
        target.bottomMsg2 = null;
        target.smallLight = null;
    }
}
