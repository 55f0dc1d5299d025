package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards clicks to _lambda$new$2, holding the activity strongly for as long as the view keeps
 * this listener.
 */
@NBSInstrumented
final class CookCollegeActivityListener2
        implements View.OnClickListener {
  private final CookCollegeActivity activity;

  private CookCollegeActivityListener2(CookCollegeActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener create(CookCollegeActivity activity) {
    return new CookCollegeActivityListener2(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Keep the handler call between enter and exit so the traced click includes its work.
    NBSEventTraceEngine.onClickEventEnter(view, this);

        VdsAgent.onClick(this, view);
    activity._lambda$new$2(view);
    NBSEventTraceEngine.onClickEventExit();
  }

    public static View.OnClickListener lambdaFactory$(CookCollegeActivity activity) {
        return new CookCollegeActivityListener2(activity);
    }
}
