package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that carries a long set at creation. Each click passes that long and the clicked
 * view to the activity's _lambda$maintainRemind$6.
 */
@NBSInstrumented
final /* synthetic */ class Z1TAHoodActivity$$Lambda$7 implements View.OnClickListener {
    private final Z1TAHoodActivity arg$1;
    /**
     * Set once in the constructor. Every click on this listener sees the same number, whatever the
     * source value becomes later.
     */
    private final long arg$2;

    private Z1TAHoodActivity$$Lambda$7(Z1TAHoodActivity z1TAHoodActivity, long value) {
        this.arg$1 = z1TAHoodActivity;
        this.arg$2 = value;
    }

    private static View.OnClickListener get$Lambda(Z1TAHoodActivity z1TAHoodActivity, long value) {
        return new Z1TAHoodActivity$$Lambda$7(z1TAHoodActivity, value);
    }

    public static View.OnClickListener lambdaFactory$(Z1TAHoodActivity z1TAHoodActivity, long value) {
        return new Z1TAHoodActivity$$Lambda$7(z1TAHoodActivity, value);
    }

    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$maintainRemind$6(this.arg$2, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
