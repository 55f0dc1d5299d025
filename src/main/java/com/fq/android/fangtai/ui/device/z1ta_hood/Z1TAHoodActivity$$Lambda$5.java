package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that passes every click, with the clicked view, to the activity's
 * _lambda$errorTipsFrameSetting$4.
 */
@NBSInstrumented
final /* synthetic */ class Z1TAHoodActivity$$Lambda$5 implements View.OnClickListener {
    private final Z1TAHoodActivity arg$1;

    private Z1TAHoodActivity$$Lambda$5(Z1TAHoodActivity z1TAHoodActivity) {
        this.arg$1 = z1TAHoodActivity;
    }

    private static View.OnClickListener get$Lambda(Z1TAHoodActivity z1TAHoodActivity) {
        return new Z1TAHoodActivity$$Lambda$5(z1TAHoodActivity);
    }

    public static View.OnClickListener lambdaFactory$(Z1TAHoodActivity z1TAHoodActivity) {
        return new Z1TAHoodActivity$$Lambda$5(z1TAHoodActivity);
    }

    @Instrumented
    public void onClick(View view) {
        // The enter and exit trace calls must wrap the delegated call, so the traced span covers
        // exactly the handler's work.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$errorTipsFrameSetting$4(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
