/*
 * Connects the views in an IntelligenceWashStateActivity layout to twenty fields of the activity,
 * and later clears them. bind looks up each id through the ButterKnife finder and casts the result
 * to the field's type; a missing or mistyped view ends bind with an error quoting the field
 * description. The layout holds two self-wash choices, each with a container, two text views and a
 * check view, plus a start control, clock_cloud, check_box, a water-level chooser and three level
 * rows with images. unbind nulls the same twenty fields, so the views can only be reached through
 * them between the two calls.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class IntelligenceWashStateActivity$$ViewBinder<T extends IntelligenceWashStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; target must expose these fields without private
   * access.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    // The bowl choice binds its container and its f and s text views.
    view = finder.findRequiredView(source, R.id.BowlWashMyself, "field 'BowlWashMyself'");
    target.BowlWashMyself = finder.castView(view, R.id.BowlWashMyself, "field 'BowlWashMyself'");
    view = finder.findRequiredView(source, R.id.txt_BowlWashMyself_f, "field 'txt_BowlWashMyself_f'");
    target.txt_BowlWashMyself_f = finder.castView(view, R.id.txt_BowlWashMyself_f, "field 'txt_BowlWashMyself_f'");
    view = finder.findRequiredView(source, R.id.txt_BowlWashMyself_s, "field 'txt_BowlWashMyself_s'");
    target.txt_BowlWashMyself_s = finder.castView(view, R.id.txt_BowlWashMyself_s, "field 'txt_BowlWashMyself_s'");
    // The fruits choice binds its container and its text views in the same pattern.
    view = finder.findRequiredView(source, R.id.FruitsWashMyself, "field 'FruitsWashMyself'");
    target.FruitsWashMyself = finder.castView(view, R.id.FruitsWashMyself, "field 'FruitsWashMyself'");
    view = finder.findRequiredView(source, R.id.txt_FruitsWashMyself_f, "field 'txt_FruitsWashMyself_f'");
    target.txt_FruitsWashMyself_f = finder.castView(view, R.id.txt_FruitsWashMyself_f, "field 'txt_FruitsWashMyself_f'");
    // Here the field name differs from the id: txt_softFruitsWashMyself_s is filled from
    // txt_FruitsWashMyself_s. The description quotes the field, so an error names the field rather
    // than the id, and renaming either side means updating this pair by hand.
    view = finder.findRequiredView(source, R.id.txt_FruitsWashMyself_s, "field 'txt_softFruitsWashMyself_s'");
    target.txt_softFruitsWashMyself_s = finder.castView(view, R.id.txt_FruitsWashMyself_s, "field 'txt_softFruitsWashMyself_s'");
    // The check views for the two choices are bound after both choices' text views.
    view = finder.findRequiredView(source, R.id.check_BowlWashMyself, "field 'check_BowlWashMyself'");
    target.check_BowlWashMyself = finder.castView(view, R.id.check_BowlWashMyself, "field 'check_BowlWashMyself'");
    view = finder.findRequiredView(source, R.id.check_FruitsWashMyself, "field 'check_FruitsWashMyself'");
    target.check_FruitsWashMyself = finder.castView(view, R.id.check_FruitsWashMyself, "field 'check_FruitsWashMyself'");
    view = finder.findRequiredView(source, R.id.txt_start_clean, "field 'txt_start_clean'");
    target.txt_start_clean = finder.castView(view, R.id.txt_start_clean, "field 'txt_start_clean'");
    // clock_cloud and check_box are bound on their own and are not tied to either choice in this
    // binder.
    view = finder.findRequiredView(source, R.id.clock_cloud, "field 'clock_cloud'");
    target.clock_cloud = finder.castView(view, R.id.clock_cloud, "field 'clock_cloud'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'check_box'");
    target.check_box = finder.castView(view, R.id.check_box, "field 'check_box'");
    // The water-level chooser has a container view and a separate image view, bound one after the
    // other.
    view = finder.findRequiredView(source, R.id.choose_waterlevel, "field 'choose_waterlevel'");
    target.choose_waterlevel = finder.castView(view, R.id.choose_waterlevel, "field 'choose_waterlevel'");
    view = finder.findRequiredView(source, R.id.choose_waterlevel_img, "field 'choose_waterlevel_img'");
    target.choose_waterlevel_img = finder.castView(view, R.id.choose_waterlevel_img, "field 'choose_waterlevel_img'");
    // The three level rows are bound first, then the three level images, so each row and its image
    // are bound in different blocks.
    view = finder.findRequiredView(source, R.id.rl_check_low, "field 'rl_check_low'");
    target.rl_check_low = finder.castView(view, R.id.rl_check_low, "field 'rl_check_low'");
    view = finder.findRequiredView(source, R.id.rl_check_middle, "field 'rl_check_middle'");
    target.rl_check_middle = finder.castView(view, R.id.rl_check_middle, "field 'rl_check_middle'");
    view = finder.findRequiredView(source, R.id.rl_check_high, "field 'rl_check_high'");
    target.rl_check_high = finder.castView(view, R.id.rl_check_high, "field 'rl_check_high'");
    view = finder.findRequiredView(source, R.id.img_low, "field 'img_low'");
    target.img_low = finder.castView(view, R.id.img_low, "field 'img_low'");
    view = finder.findRequiredView(source, R.id.img_middle, "field 'img_middle'");
    target.img_middle = finder.castView(view, R.id.img_middle, "field 'img_middle'");
    view = finder.findRequiredView(source, R.id.img_high, "field 'img_high'");
    target.img_high = finder.castView(view, R.id.img_high, "field 'img_high'");
  }

  /**
   * Nulls all twenty fields, including the renamed txt_softFruitsWashMyself_s, so the activity no
   * longer holds the views.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.BowlWashMyself = null;
    target.txt_BowlWashMyself_f = null;
    target.txt_BowlWashMyself_s = null;
    target.FruitsWashMyself = null;
    target.txt_FruitsWashMyself_f = null;
    target.txt_softFruitsWashMyself_s = null;
    target.check_BowlWashMyself = null;
    target.check_FruitsWashMyself = null;
    target.txt_start_clean = null;
    target.clock_cloud = null;
    target.check_box = null;
    target.choose_waterlevel = null;
    target.choose_waterlevel_img = null;
    target.rl_check_low = null;
    target.rl_check_middle = null;
    target.rl_check_high = null;
    target.img_low = null;
    target.img_middle = null;
    target.img_high = null;
  }
}
