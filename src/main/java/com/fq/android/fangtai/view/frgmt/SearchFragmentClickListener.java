/*
 * Click listener that forwards each click to the given SearchFragment's _lambda$initLisener$0
 * method, with a tracing enter call before it and an exit call after it. The constructor is
 * private, so instances come only from get, and each one holds the fragment it was created for.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class SearchFragmentClickListener implements View.OnClickListener {
  private final SearchFragment fragment;

  private SearchFragmentClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    VdsAgent.onClick(this, view);
    fragment._lambda$initLisener$0(view);
    NBSEventTraceEngine.onClickEventExit();
  }

  public static View.OnClickListener get(SearchFragment fragment) {
    return new SearchFragmentClickListener(fragment);
  }
}
