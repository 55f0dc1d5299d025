/*
 * Rounded dialog built from a fixed layout whose five registered views, four choices and a cancel
 * entry, all report taps to one DialogListener, which tells them apart by the clicked view.
 * Nothing in the class dismisses the dialog. setBottom optionally docks it to the bottom of the
 * screen at full width.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CustomBottomDialog extends Dialog implements View.OnClickListener {


    private DialogListener listener;

    @Override
    @Instrumented
    public void onClick(View v) {
        // Tracing hooks bracket the forwarded click; the exit call runs only if the listener
        // returns without throwing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }

    public CustomBottomDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(R.layout.dialog_choose_difficulty);
        findViewById(R.id.tv_rudiments).setOnClickListener(this);
        findViewById(R.id.tv_junior).setOnClickListener(this);
        findViewById(R.id.tv_newcomer).setOnClickListener(this);
        findViewById(R.id.tv_difficult).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    //自定义dialog弹出来的位置
    public void setBottom() {
        Window window = this.getWindow(); //设置属性
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A MATCH_PARENT width with a WRAP_CONTENT height gives a full-width sheet whose height
        // follows the content; setAttributes pushes the edited params back to the window.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //WRAP_CONTENT
        window.setAttributes(layoutParams);
    }
}
