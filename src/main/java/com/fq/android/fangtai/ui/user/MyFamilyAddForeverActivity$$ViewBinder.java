/*
 * Wires the two views that MyFamilyAddForeverActivity declares with @Bind. bind looks up each id
 * as a required view, casts it to the field's type and stores it in the activity. unbind clears
 * both fields so the activity stops holding the views.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.TitleBar;

public class MyFamilyAddForeverActivity$$ViewBinder<T extends MyFamilyAddForeverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_viewpager_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_viewpager_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.act_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.viewPager = null;
  }
}
