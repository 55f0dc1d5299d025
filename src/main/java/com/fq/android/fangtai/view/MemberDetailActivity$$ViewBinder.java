/*
 * Connects MemberDetailActivity's five annotated view fields to views found in the given source,
 * and clears them again on unbind. ButterKnife passes bind a Finder that looks up each id in the
 * source. Each view is then cast to the type of the field it is stored in.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MemberDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.view.MemberDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.act_tablayout_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.act_tablayout_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.act_tablayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_tablayout_viewpager, "field 'viewPager'");
  }

  /**
   * After this the activity's view fields are null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
