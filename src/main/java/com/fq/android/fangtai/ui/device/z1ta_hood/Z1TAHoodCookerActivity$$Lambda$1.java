package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * This click listener forwards each click to the activity's _lambda$initView$0, between trace
 * enter and exit calls.
 */
@NBSInstrumented
final class Z1TAHoodCookerActivity$$Lambda$1 implements View.OnClickListener {
    private final Z1TAHoodCookerActivity activity;

    private Z1TAHoodCookerActivity$$Lambda$1(Z1TAHoodCookerActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener get$Lambda(Z1TAHoodCookerActivity activity) {
        return new Z1TAHoodCookerActivity$$Lambda$1(activity);
    }

    /**
     * Every call creates a new listener bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(Z1TAHoodCookerActivity activity) {
        return new Z1TAHoodCookerActivity$$Lambda$1(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The exit call is not in a finally block, so it is skipped if the handler throws.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.activity._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
