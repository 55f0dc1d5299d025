/*
 * General rounded dialog whose layout the caller chooses through a resource id. The first
 * constructor fills a content text view and, if the layout has a dismiss view, routes its taps to
 * the DialogListener. The second constructor only sets the layout and stores a ClickListener,
 * registering no click listeners on any view. setBottom docks the window at the bottom at full
 * width.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 自定义dialog
 */
@NBSInstrumented
public class CustomDialog extends Dialog implements View.OnClickListener {


    private DialogListener listener;
    private ClickListener clickListener;

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click registered with this dialog goes to the one DialogListener, between the
        // tracing enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogListener {
        @Instrumented
        void onClick(View v);
    }

    public interface ClickListener {
        void setListener();
    }

    public CustomDialog(@NonNull Context context, String content, DialogListener listener, int id) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(id);
        // The given layout must contain tv_dialog_content, because setText on it runs without a
        // null check; the dismiss view is optional.
        TextView tv_content = (TextView) findViewById(R.id.tv_dialog_content);
        View dismissView = findViewById(R.id.iv_dialog_dismiss);
        if (dismissView != null)
            dismissView.setOnClickListener(this);
        tv_content.setText(content);
    }

    public CustomDialog(@NonNull Context context, DialogListener listener, int id, ClickListener clickListener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        setContentView(id);
        this.clickListener = clickListener;
    }

    //自定义dialog弹出来的位置
    public void setBottom() {
        Window dialogWindow = this.getWindow(); //获取window对象
        //设置dialog的位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取window对应的参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置为满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height follows the content while width fills the screen; the edited params take effect
        // only once passed to setAttributes.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //WRAP_CONTENT
        dialogWindow.setAttributes(lp);
    }
}
