/*
 * Rounded confirmation dialog over the draft-deletion layout; taps on its OK and cancel views both
 * reach one DialogListener. No code here dismisses it, so the listener or caller closes it after
 * checking which view was tapped.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DeleteDraftDialog extends Dialog implements View.OnClickListener {


    private DialogListener listener;

    @Override
    @Instrumented
    public void onClick(View v) {
        // The listener call sits between the tracing enter and exit hooks, so a listener that
        // throws skips the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }

    public DeleteDraftDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(R.layout.dialog_delete_draft);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }
}
