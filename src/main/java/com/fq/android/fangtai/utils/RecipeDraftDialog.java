/*
 * A dialog built on the delete-item layout whose save and cancel clicks both go straight to a
 * caller-supplied listener. The listener calls are wrapped by tracing and analytics hooks.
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
public class RecipeDraftDialog extends Dialog implements View.OnClickListener{
    /**
     * Not checked for null, so a null listener makes any click throw NullPointerException.
     */
    private DialogListener listener;
    public RecipeDraftDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(R.layout.dialog_delete_item);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Passes on the clicked view unchanged, so the listener tells save from cancel by its id.
        // The dialog does not dismiss itself.
        listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }

}
