/*
 * Generated binding for DeviceRecipesListActivity: bind finds the title bar and the refreshing
 * recycler view by id in the source and casts them into the activity's fields. unbind sets both
 * back to null. A missing id makes findRequiredView fail with the quoted field name.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;

public class DeviceRecipesListActivity$$ViewBinder<T extends DeviceRecipesListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipeslist_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.recipeslist_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recipeslist_recyclerview, "field 'refreshRecyclerview'");
    target.refreshRecyclerview = finder.castView(view, R.id.recipeslist_recyclerview, "field 'refreshRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.refreshRecyclerview = null;
  }
}
