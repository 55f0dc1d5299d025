/*
 * Connects ImperialSteamerUpdateActivity's title bar, two version labels and three buttons to its
 * layout. It routes the button clicks to updateLater, updateNow and updateCheck. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target; unbind sets
 * those fields back to null.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ImperialSteamerUpdateActivity$$ViewBinder<T extends ImperialSteamerUpdateActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type makes findRequiredView or castView throw, naming
     * the field from its description string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.c2cooker_update_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.c2cooker_update_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.c2cooker_update_current_version,
                "field 'currentVersionText'");
        target.currentVersionText = finder
                .castView(view, R.id.c2cooker_update_current_version, "field 'currentVersionText'");
        view = finder.findRequiredView(source, R.id.c2cooker_update_newest_version,
                "field 'newestVersionText'");
        target.newestVersionText = finder
                .castView(view, R.id.c2cooker_update_newest_version, "field 'newestVersionText'");
        view = finder.findRequiredView(source, R.id.c2cooker_update_later,
                "field 'updateLaterButton' and method 'updateLater'");
        target.updateLaterButton = finder
                .castView(view, R.id.c2cooker_update_later, "field 'updateLaterButton'");
        // Debounced so that a rapid second tap is dropped before it reaches updateLater.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateLater();
            }
        });
        view = finder.findRequiredView(source, R.id.c2cooker_update_now,
                "field 'updateNowButton' and method 'updateNow'");
        target.updateNowButton = finder
                .castView(view, R.id.c2cooker_update_now, "field 'updateNowButton'");
        // Same debouncing, forwarding to updateNow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateNow();
            }
        });
        view = finder.findRequiredView(source, R.id.c2cooker_update_check,
                "field 'updateCheckButton' and method 'updateCheck'");
        target.updateCheckButton = finder
                .castView(view, R.id.c2cooker_update_check, "field 'updateCheckButton'");
        // Same debouncing, forwarding to updateCheck.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateCheck();
            }
        });
    }

    /**
     * Only the field references are released; the listeners set in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.currentVersionText = null;
        target.newestVersionText = null;
        target.updateLaterButton = null;
        target.updateNowButton = null;
        target.updateCheckButton = null;
    }
}
