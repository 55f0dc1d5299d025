/*
 * Binds the health main screen's views to fields of a HealthMainActivity by resource id, and wires
 * the breakfast, lunch, dinner and afternoon tea areas to click methods on the target. bind must
 * run after the target's layout exists, so that every lookup finds its view. unbind clears the
 * same ten fields, so the activity keeps no view references after teardown. The target's fields
 * and click methods are reached directly from this class, so none of them can be private.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HealthMainActivity$$ViewBinder<T extends HealthMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup stops binding if the id is absent from source, and the quoted description
   * names the field in the error. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_main_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.health_main_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.health_scroll_view, "field 'mBounceScrollView'");
    target.mBounceScrollView = finder.castView(view, R.id.health_scroll_view, "field 'mBounceScrollView'");
    view = finder.findRequiredView(source, R.id.health_viewpager_indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.health_viewpager_indicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.health_viewpager, "field 'mContentPager'");
    target.mContentPager = finder.castView(view, R.id.health_viewpager, "field 'mContentPager'");
    // The found view serves both as the field value and as the click source, so the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.area_breakfast, "field 'mLayoutBreakfast' and method 'clickLayoutBreakfast'");
    target.mLayoutBreakfast = finder.castView(view, R.id.area_breakfast, "field 'mLayoutBreakfast'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so clickLayoutBreakfast runs once per burst of taps. The lunch, dinner and afternoon tea
    // blocks below repeat this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutBreakfast();
      }
    });
    view = finder.findRequiredView(source, R.id.area_lunch, "field 'mLayoutLunch' and method 'clickLayoutLunch'");
    target.mLayoutLunch = finder.castView(view, R.id.area_lunch, "field 'mLayoutLunch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutLunch();
      }
    });
    view = finder.findRequiredView(source, R.id.area_dinner, "field 'mLayoutDinner' and method 'clickLayoutDinner'");
    target.mLayoutDinner = finder.castView(view, R.id.area_dinner, "field 'mLayoutDinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutDinner();
      }
    });
    view = finder.findRequiredView(source, R.id.area_afternoontea, "field 'mLayoutAfternoonTea' and method 'clickLayoutAfternoonTea'");
    target.mLayoutAfternoonTea = finder.castView(view, R.id.area_afternoontea, "field 'mLayoutAfternoonTea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutAfternoonTea();
      }
    });
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'mUserNickname'");
    target.mUserNickname = finder.castView(view, R.id.user_nickname, "field 'mUserNickname'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.user_image, "field 'mUserImage'");
  }

  /**
   * Nulls the fields set in bind; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mBounceScrollView = null;
    target.mPagerIndicator = null;
    target.mContentPager = null;
    target.mLayoutBreakfast = null;
    target.mLayoutLunch = null;
    target.mLayoutDinner = null;
    target.mLayoutAfternoonTea = null;
    target.mUserNickname = null;
    target.mUserImage = null;
  }
}
