package com.fq.android.fangtai.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener bound to one DoubleStyleDialog; each click forwards to _lambda$initView$0 between
 * the tracing enter and exit calls.
 */
@NBSInstrumented
final class DoubleStyleDialog$$Lambda$1 implements View.OnClickListener {
    private final DoubleStyleDialog dialog;

    private DoubleStyleDialog$$Lambda$1(DoubleStyleDialog doubleStyleDialog) {
        this.dialog = doubleStyleDialog;
    }

    private static View.OnClickListener getInstance(DoubleStyleDialog doubleStyleDialog) {
        return new DoubleStyleDialog$$Lambda$1(doubleStyleDialog);
    }

    /**
     * Returns a new instance on every call, so no listener is shared between dialogs.
     */
    public static View.OnClickListener lambdaFactory$(DoubleStyleDialog doubleStyleDialog) {
        return new DoubleStyleDialog$$Lambda$1(doubleStyleDialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.dialog._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
