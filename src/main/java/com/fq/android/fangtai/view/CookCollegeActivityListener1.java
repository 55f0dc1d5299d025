package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards clicks to CookCollegeActivity._lambda$new$1. Listener2 calls $2 and Listener3 calls
 * _lambda$initView$0.
 */
@NBSInstrumented
final class CookCollegeActivityListener1
        implements View.OnClickListener {
  private final CookCollegeActivity activity;

  private CookCollegeActivityListener1(CookCollegeActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener create(CookCollegeActivity activity) {
    return new CookCollegeActivityListener1(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Keep the handler call between enter and exit so the traced click includes its work.
    NBSEventTraceEngine.onClickEventEnter(view, this);

        VdsAgent.onClick(this, view);
    activity._lambda$new$1(view);
    NBSEventTraceEngine.onClickEventExit();
  }

    public static View.OnClickListener lambdaFactory$(CookCollegeActivity activity) {
        return new CookCollegeActivityListener1(activity);
    }
}
