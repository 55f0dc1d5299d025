/*
 * Fills twenty view fields of C2CreateRecActivity from the given source and attaches click
 * handlers to four of them. The save button goes to saveTemp, the light icon to clickLight, the
 * rotating image to clickLayout and the cistern icon to clickCistern. unbind sets the same twenty
 * fields back to null. Each lookup must succeed and match the field's declared type, so the layout
 * and the activity's field types have to be kept in step.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CreateRecActivity$$ViewBinder<T extends C2CreateRecActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. A listener must be attached before the next
   * lookup reassigns it, or it lands on the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    // castView converts the found view to the field's type and throws, naming the quoted field, if
    // the layout's view is of another class.
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.top_text, "field 'topText'");
    target.topText = finder.castView(view, R.id.top_text, "field 'topText'");
    view = finder.findRequiredView(source, R.id.modedata_text_layout, "field 'modeDataTextLayout'");
    target.modeDataTextLayout = finder.castView(view, R.id.modedata_text_layout, "field 'modeDataTextLayout'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = finder.findRequiredView(source, R.id.tv_minute_name, "field 'mTvMinuteName'");
    target.mTvMinuteName = finder.castView(view, R.id.tv_minute_name, "field 'mTvMinuteName'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
    target.mTvSecondName = finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText'");
    target.bottomText = finder.castView(view, R.id.bottom_text, "field 'bottomText'");
    view = finder.findRequiredView(source, R.id.c2steamer_circle_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.c2steamer_circle_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    target.tipsLayout = finder.castView(view, R.id.tips_layout, "field 'tipsLayout'");
    // The description names both the field and the method. A failed lookup here reports both the
    // save button and its handler.
    view = finder.findRequiredView(source, R.id.save, "field 'saveBt' and method 'saveTemp'");
    target.saveBt = finder.castView(view, R.id.save, "field 'saveBt'");
    // Repeated taps arriving before the first is handled are dropped, so one burst of taps
    // triggers saveTemp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveTemp();
      }
    });
    view = finder.findRequiredView(source, R.id.c2steamer_icon_light, "field 'lightImg' and method 'clickLight'");
    target.lightImg = finder.castView(view, R.id.c2steamer_icon_light, "field 'lightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLight();
      }
    });
    // The click handler for this image is clickLayout. Handler names do not follow field names, so
    // rename carefully.
    view = finder.findRequiredView(source, R.id.c2steamer_img_rotation, "field 'rotationImageView' and method 'clickLayout'");
    target.rotationImageView = finder.castView(view, R.id.c2steamer_img_rotation, "field 'rotationImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayout();
      }
    });
    // From here on, only the cistern icon gets a listener; the layouts and warning views are bound
    // for display only.
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
    view = finder.findRequiredView(source, R.id.set_param_text, "field 'setParamText'");
    target.setParamText = finder.castView(view, R.id.set_param_text, "field 'setParamText'");
    view = finder.findRequiredView(source, R.id.c2steamer_layout_warning, "field 'mLayoutWarning'");
    target.mLayoutWarning = finder.castView(view, R.id.c2steamer_layout_warning, "field 'mLayoutWarning'");
    view = finder.findRequiredView(source, R.id.warning_icon, "field 'mIvWarningIcon'");
    target.mIvWarningIcon = finder.castView(view, R.id.warning_icon, "field 'mIvWarningIcon'");
    view = finder.findRequiredView(source, R.id.c2_icon_cistern, "field 'cistern' and method 'clickCistern'");
    target.cistern = finder.castView(view, R.id.c2_icon_cistern, "field 'cistern'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCistern();
      }
    });
    view = finder.findRequiredView(source, R.id.warning_desc, "field 'mTvWarningDesc'");
    target.mTvWarningDesc = finder.castView(view, R.id.warning_desc, "field 'mTvWarningDesc'");
  }

  /**
   * After unbind, any activity code that still touches one of these twenty fields sees null. Work
   * that can outlive the view, such as delayed callbacks, must check for it.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.topText = null;
    target.modeDataTextLayout = null;
    target.centerText = null;
    target.mTvMinute = null;
    target.mTvMinuteName = null;
    target.mTvSecond = null;
    target.mTvSecondName = null;
    target.bottomText = null;
    target.progressBar = null;
    target.tipsLayout = null;
    target.saveBt = null;
    target.lightImg = null;
    target.rotationImageView = null;
    target.circleLayout = null;
    target.setParamText = null;
    target.mLayoutWarning = null;
    target.mIvWarningIcon = null;
    target.cistern = null;
    target.mTvWarningDesc = null;
  }
}
