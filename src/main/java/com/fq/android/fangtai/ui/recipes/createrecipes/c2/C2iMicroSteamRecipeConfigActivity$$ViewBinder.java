/*
 * Binds the micro-steam recipe config screen into its activity with ButterKnife. bind fetches
 * eight required views by id and casts each into its field: the title bar, mode RecyclerView,
 * settings LinearLayout, mTxtCook, the three WheelViews mViewTemp, mViewHour and mViewMin, and
 * beginRecord. It routes debounced clicks on beginRecord to clickButton, and unbind nulls all
 * eight fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class C2iMicroSteamRecipeConfigActivity$$ViewBinder<T extends C2iMicroSteamRecipeConfigActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView fails if the widget in the layout is not the declared type, so changing a
        // widget type in the XML needs the matching field type here and in the activity.
        view = (View) finder.findRequiredView(source, R.id.c2device_titlebar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.c2device_titlebar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        target.mModeRecyclerview = (RecyclerView) finder.castView(view, R.id.c2devcie_mode_recyclerview, "field 'mModeRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        target.mLayoutSetting = (LinearLayout) finder.castView(view, R.id.c2i_mode_config, "field 'mLayoutSetting'");
        view = (View) finder.findRequiredView(source, R.id.txtCook, "field 'mTxtCook'");
        target.mTxtCook = (TextView) finder.castView(view, R.id.txtCook, "field 'mTxtCook'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_temp, "field 'mViewTemp'");
        target.mViewTemp = (WheelView) finder.castView(view, R.id.c2i_mode_temp, "field 'mViewTemp'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_hour, "field 'mViewHour'");
        target.mViewHour = (WheelView) finder.castView(view, R.id.c2i_mode_hour, "field 'mViewHour'");
        view = (View) finder.findRequiredView(source, R.id.c2i_mode_min, "field 'mViewMin'");
        target.mViewMin = (WheelView) finder.castView(view, R.id.c2i_mode_min, "field 'mViewMin'");
        // This one description names both a field and a method because the view fills beginRecord
        // and also gets the clickButton listener.
        view = (View) finder.findRequiredView(source, R.id.begin_record, "field 'beginRecord' and method 'clickButton'");
        target.beginRecord = (TextView) finder.castView(view, R.id.begin_record, "field 'beginRecord'");
        // The debounced listener drops a repeat tap that arrives before the previous click is
        // released, so a quick double tap calls clickButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButton();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mModeRecyclerview = null;
        target.mLayoutSetting = null;
        target.mTxtCook = null;
        target.mViewTemp = null;
        target.mViewHour = null;
        target.mViewMin = null;
        target.beginRecord = null;
    }
}
