/*
 * Attaches each annotated field of OvenWorkActivity to its view by resource id and wires click
 * handlers for the setting and work buttons. The same fields are set back to null in unbind.
 * ButterKnife calls bind with a Finder and a source to search, which is the activity or a root
 * view. findRequiredView fails with an exception whose message uses the description string, so
 * every id listed here must exist in the inflated layout. This list has to stay in step with the
 * @Bind and @OnClick annotations in OvenWorkActivity, or fields go unset or handlers go missing.
 */
package com.fq.android.fangtai.ui.device.oven;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class OvenWorkActivity$$ViewBinder<T extends OvenWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local `view` is reused for every lookup, so each cast must follow its own find before
   * the next find overwrites it. castView casts to the type of the field being assigned, and the
   * description text appears only in failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.working_complex, "field 'mLlayout'");
    target.mLlayout = finder.castView(view, R.id.working_complex, "field 'mLlayout'");
    view = finder.findRequiredView(source, R.id.working_complex_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.working_complex_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.working_complex_bg_view, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.working_complex_bg_view, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.working_complex_circular_bg, "field 'mIvCircularBg'");
    target.mIvCircularBg = finder.castView(view, R.id.working_complex_circular_bg, "field 'mIvCircularBg'");
    view = finder.findRequiredView(source, R.id.working_complex_top_text, "field 'mTvCircularTop'");
    target.mTvCircularTop = finder.castView(view, R.id.working_complex_top_text, "field 'mTvCircularTop'");
    view = finder.findRequiredView(source, R.id.working_complex_center_text, "field 'mTvCircularCenter'");
    target.mTvCircularCenter = finder.castView(view, R.id.working_complex_center_text, "field 'mTvCircularCenter'");
    view = finder.findRequiredView(source, R.id.working_complex_bottom_text, "field 'mTvCircularBottom'");
    target.mTvCircularBottom = finder.castView(view, R.id.working_complex_bottom_text, "field 'mTvCircularBottom'");
    view = finder.findRequiredView(source, R.id.working_complex_progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.working_complex_progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.working_complex_function, "field 'mFunctionLayout'");
    target.mFunctionLayout = finder.castView(view, R.id.working_complex_function, "field 'mFunctionLayout'");
    // One lookup serves both the mTvSetting field and the clickSetting handler, which is why the
    // description names both the field and the method. The debouncing listener ignores repeat
    // clicks that arrive before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.working_complex_setting, "field 'mTvSetting' and method 'clickSetting'");
    target.mTvSetting = finder.castView(view, R.id.working_complex_setting, "field 'mTvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.working_complex_pause_start, "field 'mTvPause'");
    target.mTvPause = finder.castView(view, R.id.working_complex_pause_start, "field 'mTvPause'");
    // Same pattern as the setting view: the view stored in mTvWork also routes its clicks to
    // clickComplexButton.
    view = finder.findRequiredView(source, R.id.working_complex_button, "field 'mTvWork' and method 'clickComplexButton'");
    target.mTvWork = finder.castView(view, R.id.working_complex_button, "field 'mTvWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplexButton();
      }
    });
    // mViewFinish is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.working_finish, "field 'mViewFinish'");
    target.mViewFinish = view;
    view = finder.findRequiredView(source, R.id.working_step_info_layout, "field 'mStepInfoLayout'");
    target.mStepInfoLayout = finder.castView(view, R.id.working_step_info_layout, "field 'mStepInfoLayout'");
    view = finder.findRequiredView(source, R.id.step_detail_textView, "field 'mTvStepDetail'");
    target.mTvStepDetail = finder.castView(view, R.id.step_detail_textView, "field 'mTvStepDetail'");
    view = finder.findRequiredView(source, R.id.step_page_textView, "field 'mTvStepPageIndicator'");
    target.mTvStepPageIndicator = finder.castView(view, R.id.step_page_textView, "field 'mTvStepPageIndicator'");
  }

  /**
   * Sets every field assigned in bind back to null so the activity stops holding view references.
   * Click listeners already set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mLlayout = null;
    target.mTitleBar = null;
    target.mBgLayout = null;
    target.mIvCircularBg = null;
    target.mTvCircularTop = null;
    target.mTvCircularCenter = null;
    target.mTvCircularBottom = null;
    target.mProgressBar = null;
    target.mFunctionLayout = null;
    target.mTvSetting = null;
    target.mTvPause = null;
    target.mTvWork = null;
    target.mViewFinish = null;
    target.mStepInfoLayout = null;
    target.mTvStepDetail = null;
    target.mTvStepPageIndicator = null;
  }
}
