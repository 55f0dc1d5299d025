/*
 * Connects the step-editing fragment to its layout through ButterKnife. bind looks up each
 * required view by id, casts it into the matching fragment field, and wires debounced clicks to
 * addMoreSetUp and clickLabel. unbind clears the five view fields so the fragment no longer holds
 * those views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

import me.next.tagview.TagCloudView;

public class C2CreateRecStepFragment$$ViewBinder<T extends C2CreateRecStepFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required; the quoted text names the field in the error ButterKnife raises
        // when the id is absent from the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.step_desc, "field 'stepDesc'");
        target.stepDesc = (TextView) finder.castView(view, R.id.step_desc, "field 'stepDesc'");
        view = (View) finder.findRequiredView(source, R.id.setup_recycleview, "field 'setUpRecycleview'");
        target.setUpRecycleview = (RecyclerView) finder.castView(view, R.id.setup_recycleview, "field 'setUpRecycleview'");
        view = (View) finder.findRequiredView(source, R.id.add_more_setup, "field 'addMoreSetup' and method 'addMoreSetUp'");
        target.addMoreSetup = (TextView) finder.castView(view, R.id.add_more_setup, "field 'addMoreSetup'");
        // A debouncing listener drops a repeat tap that arrives before the previous click is
        // released, so a quick double tap does not call addMoreSetUp twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMoreSetUp();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_skill_view, "field 'skillView'");
        target.skillView = (EditText) finder.castView(view, R.id.fgt_editroughly_skill_view, "field 'skillView'");
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
        target.tagCloudView = (TagCloudView) finder.castView(view, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
        // The label row is bound only for its click, and no field keeps it, so unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_label, "method 'clickLabel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLabel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.stepDesc = null;
        target.setUpRecycleview = null;
        target.addMoreSetup = null;
        target.skillView = null;
        target.tagCloudView = null;
    }
}
