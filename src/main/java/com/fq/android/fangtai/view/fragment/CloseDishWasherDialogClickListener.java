/*
 * Click listener that calls the static CloseDishWasherDialog.dismissDialog, with each click
 * wrapped in the enter and exit calls of the two tracing SDKs.
 */
package com.fq.android.fangtai.view.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseDishWasherDialogClickListener implements View.OnClickListener{
    /**
     * Stored at construction, but the click handler calls the static method and does not read it.
     */
    final CloseDishWasherDialog dialog;

    CloseDishWasherDialogClickListener(CloseDishWasherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        CloseDishWasherDialog.dismissDialog();
        NBSEventTraceEngine.onClickEventExit();
    }
}
