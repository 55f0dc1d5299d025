package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Forwards clicks to _lambda$new$0. Listener2 and Listener3 call $1 and $2, so the class number
 * picks the handler.
 */
@NBSInstrumented
final class ConsumerCardListActivityListener1
        implements View.OnClickListener {
  private final ConsumerCardListActivity activity;

  private ConsumerCardListActivityListener1(ConsumerCardListActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener create(ConsumerCardListActivity activity) {
    return new ConsumerCardListActivityListener1(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The handler call must stay between enter and exit so the trace spans all of its work.
    NBSEventTraceEngine.onClickEventEnter(view, this);

        VdsAgent.onClick(this, view);
    activity._lambda$new$0(view);
    NBSEventTraceEngine.onClickEventExit();
  }

    public static View.OnClickListener lambdaFactory$(ConsumerCardListActivity activity) {
        return new ConsumerCardListActivityListener1(activity);
    }
}
