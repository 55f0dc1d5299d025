/*
 * Binds eight views of RecipeCookflowActivity into its fields with ButterKnife and wires two click
 * handlers to it. The start button calls clickCookStart, and the layoutDetail view calls
 * goMaterialDetail. unbind clears the eight fields but leaves both listeners on their views.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import com.fq.android.fangtai.R;

public class RecipeCookflowActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.multithread.RecipeCookflowActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multirecipe_cookflow_title, "field 'multiRecipeCookFlowTitlebar'");
    target.multiRecipeCookFlowTitlebar = finder.castView(view, R.id.multirecipe_cookflow_title, "field 'multiRecipeCookFlowTitlebar'");
    view = finder.findRequiredView(source, R.id.tvCookTimeTotal, "field 'mTvTimeTotal'");
    target.mTvTimeTotal = finder.castView(view, R.id.tvCookTimeTotal, "field 'mTvTimeTotal'");
    view = finder.findRequiredView(source, R.id.tvCookMode, "field 'mTvCookMode'");
    target.mTvCookMode = finder.castView(view, R.id.tvCookMode, "field 'mTvCookMode'");
    view = finder.findRequiredView(source, R.id.tvCookTimeSave, "field 'mTvTimeSave'");
    target.mTvTimeSave = finder.castView(view, R.id.tvCookTimeSave, "field 'mTvTimeSave'");
    view = finder.findRequiredView(source, R.id.multicook_recyclerview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.multicook_recyclerview, "field 'mListView'");
    // This view is both stored in a field and given a listener, so the description names the field
    // and the method. A missing id fails with that text.
    view = finder.findRequiredView(source, R.id.tvRecipeCookStart, "field 'mTvCookStart' and method 'clickCookStart'");
    target.mTvCookStart = finder.castView(view, R.id.tvRecipeCookStart, "field 'mTvCookStart'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still waiting to be re-enabled on the main thread. So a quick double tap
    // calls clickCookStart only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCookStart();
        }
      });
    view = finder.findRequiredView(source, R.id.funt_mun_text, "field 'funtMun'");
    target.funtMun = finder.castView(view, R.id.funt_mun_text, "field 'funtMun'");
    view = finder.findRequiredView(source, R.id.ll_cook_flow_content, "field 'mCookFlowContentLl'");
    target.mCookFlowContentLl = finder.castView(view, R.id.ll_cook_flow_content, "field 'mCookFlowContentLl'");
    // layoutDetail is bound only for its click, so it has no field and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.layoutDetail, "method 'goMaterialDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goMaterialDetail();
        }
      });
  }

  /**
   * Clears exactly the eight fields set in bind. The click listeners still reference target until
   * the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.multiRecipeCookFlowTitlebar = null;
    target.mTvTimeTotal = null;
    target.mTvCookMode = null;
    target.mTvTimeSave = null;
    target.mListView = null;
    target.mTvCookStart = null;
    target.funtMun = null;
    target.mCookFlowContentLl = null;
  }
}
