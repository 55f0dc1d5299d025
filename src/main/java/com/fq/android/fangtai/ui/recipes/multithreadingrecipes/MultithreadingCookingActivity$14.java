package com.fq.android.fangtai.ui.recipes.multithreadingrecipes;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MultithreadingCookingActivity$14 implements View.OnClickListener {
    final MultithreadingCookingActivity this$0;

    MultithreadingCookingActivity$14(MultithreadingCookingActivity activity) {
        this.this$0 = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Enter must come before and exit after the handler work so the trace brackets the dialog
        // call. Add new click work between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        this.this$0.hidenextRecipesDialog();
        NBSEventTraceEngine.onClickEventExit();
    }
}
