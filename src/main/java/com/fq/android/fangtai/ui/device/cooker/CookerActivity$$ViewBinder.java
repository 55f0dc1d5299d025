/*
 * Binds CookerActivity's ten @Bind views by id, casting each to its field's type, and gives the
 * smart cookbook image a debounced click listener that calls clickSmart. unbind nulls the same ten
 * fields.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.stallswitchview.CookerSwitchBar;

public class CookerActivity$$ViewBinder<T extends CookerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cooker_bg, "field 'mBgLayout'");
        target.mBgLayout = finder.castView(view, R.id.cooker_bg, "field 'mBgLayout'");
        view = finder.findRequiredView(source, R.id.act_cooker_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.act_cooker_titlebar, "field 'mTitleBar'");
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.cooker_smartcookbook, "field 'mIvSmart' and method 'clickSmart'");
        target.mIvSmart = finder.castView(view, R.id.cooker_smartcookbook, "field 'mIvSmart'");
        // DebouncingOnClickListener ignores taps until it re-enables itself after a click, so a
        // quick double tap calls clickSmart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSmart();
            }
        });
        view = finder.findRequiredView(source, R.id.coooker_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.coooker_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.coooker_left_after_close, "field 'mTvLeftClose'");
        target.mTvLeftClose = finder.castView(view, R.id.coooker_left_after_close, "field 'mTvLeftClose'");
        view = finder.findRequiredView(source, R.id.coooker_right_after_close, "field 'mTvRightClose'");
        target.mTvRightClose = finder.castView(view, R.id.coooker_right_after_close, "field 'mTvRightClose'");
        view = finder.findRequiredView(source, R.id.cooker_left_msg, "field 'mTvLeftMsg'");
        target.mTvLeftMsg = finder.castView(view, R.id.cooker_left_msg, "field 'mTvLeftMsg'");
        view = finder.findRequiredView(source, R.id.cooker_right_msg, "field 'mTvRightMsg'");
        target.mTvRightMsg = finder.castView(view, R.id.cooker_right_msg, "field 'mTvRightMsg'");
        view = finder.findRequiredView(source, R.id.cooker_stallswitch_left, "field 'switchViewLeft'");
        target.switchViewLeft = finder.castView(view, R.id.cooker_stallswitch_left, "field 'switchViewLeft'");
        view = finder.findRequiredView(source, R.id.cooker_stallswitch_right, "field 'switchViewRight'");
        target.switchViewRight = finder.castView(view, R.id.cooker_stallswitch_right, "field 'switchViewRight'");
    }

    @Override
    public void unbind(T target) {
        target.mBgLayout = null;
        target.mTitleBar = null;
        target.mIvSmart = null;
        target.mTvState = null;
        target.mTvLeftClose = null;
        target.mTvRightClose = null;
        target.mTvLeftMsg = null;
        target.mTvRightMsg = null;
        target.switchViewLeft = null;
        target.switchViewRight = null;
    }
}
