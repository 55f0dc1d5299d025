/*
 * Rounded confirmation dialog built from a fixed delete layout, with its OK and cancel views both
 * routed to one DialogListener. The dialog neither dismisses itself nor acts on its own, so
 * closing it falls to the caller.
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
public class DeleteDialog extends Dialog implements View.OnClickListener {


    private DialogListener listener;

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }

    public DeleteDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(R.layout.dialog_delete_item);
        // Both ids must exist in the layout; a null result from findViewById would fail here
        // during construction.
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }
}
