package com.fq.android.fangtai.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class OneStyleDialogClickListener implements View.OnClickListener {
    private final OneStyleDialog dialog;

    private OneStyleDialogClickListener(OneStyleDialog dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener getListener(OneStyleDialog dialog) {
        return new OneStyleDialogClickListener(dialog);
    }

    /**
     * Every call returns a new listener instance.
     */
    public static View.OnClickListener create(OneStyleDialog dialog) {
        return new OneStyleDialogClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // The clicked view is passed on unchanged to the dialog's handler, inside the trace enter
        // and exit calls.
        dialog._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
