/*
 * Binds C2SterilizerMealsTimeActivity's title bar, meal-time recycler view and add button to their
 * layout views through ButterKnife. findRequiredView throws if an id is missing from the layout.
 * Clicks on the add button go through a debouncing listener to addMealsTime. unbind nulls all
 * three fields so the activity no longer holds its views.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2SterilizerMealsTimeActivity$$ViewBinder<T extends C2SterilizerMealsTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2sterilizer_three_meals_titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.c2sterilizer_three_meals_titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.c2sterilizer_three_meals_recycler, "field 'threeMealsRecyclerView'");
    target.threeMealsRecyclerView = finder.castView(view, R.id.c2sterilizer_three_meals_recycler, "field 'threeMealsRecyclerView'");
    view = finder.findRequiredView(source, R.id.add_three_meals_time, "field 'addTime' and method 'addMealsTime'");
    target.addTime = finder.castView(view, R.id.add_three_meals_time, "field 'addTime'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // call addMealsTime several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMealsTime();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.threeMealsRecyclerView = null;
    target.addTime = null;
  }
}
