/*
 * Shows a dialog whose only interactive view is an image, and passes each tap on it to a
 * DialogListener given at construction.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MsgDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;  //监听
    private Context context;
    private ImageView imageview;

    /**
     * Receives the tapped view; the dialog does not dismiss itself when tapped.
     */
    public interface DialogListener {//接口回调
        @Instrumented
        public void onClick(View view);
    }

    /**
     * Stores the context but sets no content view, image or listener, unlike the three-argument
     * constructor.
     */
    public MsgDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates view_dialog_alter_msg and registers this dialog as the image's click listener, so
     * taps reach onClick below.
     */
    public MsgDialog(Context context, int theme, DialogListener dialogListener) {
        super(context, theme);
        this.dialogListener = dialogListener;
        setContentView(R.layout.view_dialog_alter_msg);
        imageview = (ImageView) findViewById(R.id.imageview);
        imageview.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards the tapped image view to dialogListener, which only the three-argument constructor
     * sets.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        dialogListener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

}
