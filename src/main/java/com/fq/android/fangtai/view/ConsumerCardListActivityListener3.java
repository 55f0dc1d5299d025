package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards clicks to _lambda$new$2. The activity is held strongly, so it stays reachable while a
 * view keeps this listener.
 */
@NBSInstrumented
final class ConsumerCardListActivityListener3
        implements View.OnClickListener {
  private final ConsumerCardListActivity activity;

  private ConsumerCardListActivityListener3(ConsumerCardListActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener create(ConsumerCardListActivity activity) {
    return new ConsumerCardListActivityListener3(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The handler call must stay between enter and exit so the trace spans all of its work.
    NBSEventTraceEngine.onClickEventEnter(view, this);

        VdsAgent.onClick(this, view);
    activity._lambda$new$2(view);
    NBSEventTraceEngine.onClickEventExit();
  }

    public static View.OnClickListener lambdaFactory$(ConsumerCardListActivity activity) {
        return new ConsumerCardListActivityListener3(activity);
    }
}
