/*
 * Confirmation dialog whose cancel and confirm views both forward their clicks to one
 * MsgDialog.DialogListener. The listener tells them apart by the view passed in and has to handle
 * dismissal, since onClick here does not dismiss the dialog.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 删除提示
 */
@NBSInstrumented
public class DeleteDialog extends Dialog implements View.OnClickListener {

    private MsgDialog.DialogListener dialogListener;
    private Context context;
    private TextView sure_textview;
    private TextView cancel_textview;

    /**
     * Sets neither a content view nor a listener, because the button wiring exists only in the
     * constructors that take a listener.
     */
    public DeleteDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DeleteDialog(Context context, int themeResId, MsgDialog.DialogListener dialogListener) {
        super(context, themeResId);
        this.dialogListener = dialogListener;
        setContentView(R.layout.view_dialog_delete);

        cancel_textview = (TextView) this.findViewById(R.id.cancel_textview);
        sure_textview = (TextView) this.findViewById(R.id.sure_textview);
        cancel_textview.setOnClickListener(this);
        sure_textview.setOnClickListener(this);

    }
    /**
     * A non-zero id selects the caller's layout, and 0 falls back to view_dialog_delete. Either
     * way the buttons are looked up as tv_cancel and tv_ok, so a layout passed in has to contain
     * those ids.
     */
    public DeleteDialog(Context context, int themeResId, MsgDialog.DialogListener dialogListener, int id) {
        super(context, themeResId);
        this.dialogListener = dialogListener;
        if(id != 0) {
            setContentView(id);
        }else {
            setContentView(R.layout.view_dialog_delete);
        }

        cancel_textview = (TextView) this.findViewById(R.id.tv_cancel);
        sure_textview = (TextView) this.findViewById(R.id.tv_ok);
        cancel_textview.setOnClickListener(this);
        sure_textview.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        dialogListener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }
}
