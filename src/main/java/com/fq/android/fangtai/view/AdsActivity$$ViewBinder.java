/*
 * Binds the splash screen's image and countdown text to the activity's fields and routes clicks on
 * the countdown text to the activity's no-argument onClick; unbind nulls both fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class AdsActivity$$ViewBinder<T extends com.fq.android.fangtai.view.AdsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_imageview, "field 'mSplashImageview'");
    target.mSplashImageview = finder.castView(view, R.id.splash_imageview, "field 'mSplashImageview'");
    view = finder.findRequiredView(source, R.id.splash_countdown_textview, "field 'mSplashCountdownTextview' and method 'onClick'");
    target.mSplashCountdownTextview = finder.castView(view, R.id.splash_countdown_textview, "field 'mSplashCountdownTextview'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
       public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
   public void unbind(T target) {
    target.mSplashImageview = null;
    target.mSplashCountdownTextview = null;
  }
}
