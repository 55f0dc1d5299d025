/*
 * Binds WangGuanAtmosphereActivity's views once its layout is inflated. bind looks up the title
 * bar and the light switch icon by id, casts them into the activity's fields and routes taps on
 * the switch to clickLight; unbind clears both fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class WangGuanAtmosphereActivity$$ViewBinder<T extends WangGuanAtmosphereActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so a
    // renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.atmosphere_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.atmosphere_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.self_mode, "field 'lightState' and method 'clickLight'");
    target.lightState = finder.castView(view, R.id.self_mode, "field 'lightState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLight();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lightState = null;
  }
}
