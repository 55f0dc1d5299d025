package com.fq.android.fangtai.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener tied to one activity instance. Each click goes to that activity's
 * _lambda$initView$0, wrapped in tracing calls. Both factories return a new listener on every
 * call, so no listener is shared between activities.
 */
@NBSInstrumented
final class OfflineClassMakeOrderActivity$$Lambda$1 implements OnClickListener {
    private final OfflineClassMakeOrderActivity activity;

    private OfflineClassMakeOrderActivity$$Lambda$1(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        this.activity = offlineClassMakeOrderActivity;
    }

    private static OnClickListener get$Lambda(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        return new OfflineClassMakeOrderActivity$$Lambda$1(offlineClassMakeOrderActivity);
    }

    public static OnClickListener lambdaFactory$(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        return new OfflineClassMakeOrderActivity$$Lambda$1(offlineClassMakeOrderActivity);
    }

    @Instrumented
    public void onClick(View view) {
        // Enter and exit must stay paired around the handler. If the handler throws,
        // onClickEventExit is never reached for that click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.activity._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
