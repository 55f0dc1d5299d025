/*
 * Connects the fragment's four view fields to views in the inflated layout, looked up by resource
 * id, and clears them again on unbind. findRequiredView fails with the quoted field description
 * when a required id is absent. castView converts each found view to the type of the field it is
 * assigned to.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class C2CreateRecPromptPointFragment$$ViewBinder<T extends C2CreateRecPromptPointFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.step_recycleview, "field 'stepRecycleView'");
    target.stepRecycleView = finder.castView(view, R.id.step_recycleview, "field 'stepRecycleView'");
    view = finder.findRequiredView(source, R.id.no_point_bg, "field 'noPointBg'");
    target.noPointBg = finder.castView(view, R.id.no_point_bg, "field 'noPointBg'");
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    target.tipsLayout = finder.castView(view, R.id.tips_layout, "field 'tipsLayout'");
    view = finder.findRequiredView(source, R.id.node_step_desc1, "field 'nodeStepDesc1'");
    target.nodeStepDesc1 = finder.castView(view, R.id.node_step_desc1, "field 'nodeStepDesc1'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the fragment from holding references to views after they are
    // released.
    target.stepRecycleView = null;
    target.noPointBg = null;
    target.tipsLayout = null;
    target.nodeStepDesc1 = null;
  }
}
