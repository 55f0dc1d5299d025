package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that forwards to the activity's _lambda$initView$0, wrapped in both analytics
 * agents' click hooks.
 */
@NBSInstrumented
final class CardVoucherDescriptionActivityListener1
        implements View.OnClickListener {
  private final CardVoucherDescriptionActivity activity;

  private CardVoucherDescriptionActivityListener1(CardVoucherDescriptionActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener create(CardVoucherDescriptionActivity activity) {
    return new CardVoucherDescriptionActivityListener1(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Keep the handler call between the enter and exit hooks so the traced click covers the
    // handler's work.
    NBSEventTraceEngine.onClickEventEnter(view, this);

        VdsAgent.onClick(this, view);
    activity._lambda$initView$0(view);
    NBSEventTraceEngine.onClickEventExit();
  }

    public static View.OnClickListener lambdaFactory$(CardVoucherDescriptionActivity activity) {
        return new CardVoucherDescriptionActivityListener1(activity);
    }
}
