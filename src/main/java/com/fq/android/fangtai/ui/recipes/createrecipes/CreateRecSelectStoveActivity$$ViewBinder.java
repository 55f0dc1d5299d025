/*
 * Generated ButterKnife binder that connects CreateRecSelectStoveActivity's title bar and its two
 * stove images to views found in the given source. It also routes clicks on those images to
 * clickLeftStove and clickRightStove. findRequiredView fails when a view is missing, and the
 * string argument names the field in that error. unbind clears the three fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecSelectStoveActivity$$ViewBinder<T extends CreateRecSelectStoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_createrec_select_stove_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_createrec_select_stove_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.act_createrec_select_stove_left, "field 'leftStove' and method 'clickLeftStove'");
    target.leftStove = finder.castView(view, R.id.act_createrec_select_stove_left, "field 'leftStove'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a double
    // tap runs clickLeftStove only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeftStove(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.act_createrec_select_stove_right, "field 'rightStove' and method 'clickRightStove'");
    target.rightStove = finder.castView(view, R.id.act_createrec_select_stove_right, "field 'rightStove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRightStove(
        );
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.leftStove = null;
    target.rightStove = null;
  }
}
