/*
 * Binds the five views of the health advice screen, a title bar and four content views, to the
 * target, and clears them in unbind. No listeners are attached.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HealthAdviceActivity$$ViewBinder<T extends HealthAdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all five ids. The advices_detils
    // spelling must match the id exactly for the lookup to succeed.
    view = finder.findRequiredView(source, R.id.doctor_advices_titlebar, "field 'doctorAdvicesTitlebar'");
    target.doctorAdvicesTitlebar = finder.castView(view, R.id.doctor_advices_titlebar, "field 'doctorAdvicesTitlebar'");
    view = finder.findRequiredView(source, R.id.possible_problem, "field 'possibleProblem'");
    target.possibleProblem = finder.castView(view, R.id.possible_problem, "field 'possibleProblem'");
    view = finder.findRequiredView(source, R.id.doctor_advices, "field 'doctorAdvices'");
    target.doctorAdvices = finder.castView(view, R.id.doctor_advices, "field 'doctorAdvices'");
    view = finder.findRequiredView(source, R.id.advices_detils, "field 'advicesDetils'");
    target.advicesDetils = finder.castView(view, R.id.advices_detils, "field 'advicesDetils'");
    view = finder.findRequiredView(source, R.id.food_advices, "field 'foodAdvices'");
    target.foodAdvices = finder.castView(view, R.id.food_advices, "field 'foodAdvices'");
  }

  /**
   * Leaves all five advice fields null, so the target must not fill them after this point.
   */
  @Override public void unbind(T target) {
    target.doctorAdvicesTitlebar = null;
    target.possibleProblem = null;
    target.doctorAdvices = null;
    target.advicesDetils = null;
    target.foodAdvices = null;
  }
}
