/*
 * Wraps the dialog_sign layout in a Dialog whose finish text view is wired to this class, which
 * forwards each click to the SignDialogListener passed in. Only the three-argument constructor
 * sets the layout, the view and the listener; the one-argument constructor only keeps the context.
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

@NBSInstrumented
public class SignDialog extends Dialog implements View.OnClickListener {

    private Context context; // 定义上下文对象
    /**
     * Receives every click on the finish view; set only by the three-argument constructor.
     */
    private SignDialogListener dialogListener;


    public SignDialog(Context context) {
        super(context);
        this.context = context;
    }
    private TextView finish_textview;

    public SignDialog(Context context, int themeResId, SignDialogListener dialogListener) {
        super(context, themeResId);
        this.dialogListener = dialogListener;
        // The layout must be set before findViewById, which searches the content view and would
        // find nothing earlier.
        setContentView(R.layout.dialog_sign);
        finish_textview=(TextView) findViewById(R.id.finish_textview);
        finish_textview.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface SignDialogListener {
        @Instrumented
        void onClick(View view);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The two tracking calls bracket the forwarded click as a paired enter and exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        dialogListener.onClick(v);//将监听传递到activity实现
        NBSEventTraceEngine.onClickEventExit();
    }

}
