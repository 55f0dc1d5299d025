package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener that forwards to _lambda$initView$1 on the activity it holds. That reference
 * keeps the activity alive for as long as any view keeps this listener.
 */
@NBSInstrumented
final class BeforeCookClassesActActivity$$Lambda$2 implements View.OnClickListener {
    private final BeforeCookClassesActActivity arg$1;

    private BeforeCookClassesActActivity$$Lambda$2(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        this.arg$1 = beforeCookClassesActActivity;
    }

    private static View.OnClickListener get$Lambda(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        return new BeforeCookClassesActActivity$$Lambda$2(beforeCookClassesActActivity);
    }

    /**
     * Creates a new listener on every call; nothing is cached or shared between calls.
     */
    public static View.OnClickListener lambdaFactory$(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        return new BeforeCookClassesActActivity$$Lambda$2(beforeCookClassesActActivity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Enter and exit bracket the forwarded call, so the activity's work is timed as part of
        // this click. VdsAgent sees the click before the activity handles it.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$initView$1(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
