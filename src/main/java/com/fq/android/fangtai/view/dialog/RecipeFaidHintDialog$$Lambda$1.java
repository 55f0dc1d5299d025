package com.fq.android.fangtai.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener bound to one RecipeFaidHintDialog. It forwards every click to _lambda$initView$0
 * and keeps a reference to the dialog while attached.
 */
@NBSInstrumented
final class RecipeFaidHintDialog$$Lambda$1 implements View.OnClickListener {
    private final RecipeFaidHintDialog arg$1;

    private RecipeFaidHintDialog$$Lambda$1(RecipeFaidHintDialog recipeFaidHintDialog) {
        this.arg$1 = recipeFaidHintDialog;
    }

    private static View.OnClickListener get$Lambda(RecipeFaidHintDialog recipeFaidHintDialog) {
        return new RecipeFaidHintDialog$$Lambda$1(recipeFaidHintDialog);
    }

    public static View.OnClickListener lambdaFactory$(RecipeFaidHintDialog recipeFaidHintDialog) {
        return new RecipeFaidHintDialog$$Lambda$1(recipeFaidHintDialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Enter comes before the forwarded call and exit after it, so the traced click covers the
        // handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
