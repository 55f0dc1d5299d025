package com.fq.android.fangtai.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener tied to one activity instance. Each click goes to that activity's
 * _lambda$initView$3, wrapped in tracing calls. Both factories return a new listener on every
 * call, so no listener is shared between activities.
 */
@NBSInstrumented
final class OfflineActMakeOrderActivity$$Lambda$4 implements OnClickListener {
    private final OfflineActMakeOrderActivity activity;

    private OfflineActMakeOrderActivity$$Lambda$4(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
        this.activity = offlineActMakeOrderActivity;
    }

    private static OnClickListener get$Lambda(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
        return new OfflineActMakeOrderActivity$$Lambda$4(offlineActMakeOrderActivity);
    }

    public static OnClickListener lambdaFactory$(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
        return new OfflineActMakeOrderActivity$$Lambda$4(offlineActMakeOrderActivity);
    }

    @Instrumented
    public void onClick(View view) {
        // Enter and exit must stay paired around the handler. If the handler throws,
        // onClickEventExit is never reached.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.activity._lambda$initView$3(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
