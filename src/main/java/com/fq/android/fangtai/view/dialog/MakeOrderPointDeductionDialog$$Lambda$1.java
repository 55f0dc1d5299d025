package com.fq.android.fangtai.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that forwards to the dialog's _lambda$initView$0 between the trace enter and exit
 * calls.
 */
@NBSInstrumented
final class MakeOrderPointDeductionDialog$$Lambda$1 implements View.OnClickListener {
    private final MakeOrderPointDeductionDialog dialog;

    private MakeOrderPointDeductionDialog$$Lambda$1(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
        this.dialog = makeOrderPointDeductionDialog;
    }

    private static View.OnClickListener wrap(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
        return new MakeOrderPointDeductionDialog$$Lambda$1(makeOrderPointDeductionDialog);
    }

    /**
     * Each call returns a new listener bound to the given dialog. The private wrap builds the same
     * thing.
     */
    public static View.OnClickListener lambdaFactory$(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
        return new MakeOrderPointDeductionDialog$$Lambda$1(makeOrderPointDeductionDialog);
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
