/*
 * Non-cancellable update prompt showing msg, with cancel and update views that both forward their
 * clicks to one listener, which decides what each view does.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public UpdateVersionDialog(Context context, String msg, boolean isLock) {
        super(context, R.style.cornerdialog);
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_update_version);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        // isLock changes only the cancel view's label, to 关闭 instead of 暂不更新; both views still
        // forward to the same listener.
        tv_cancel.setText(isLock ? "关闭" : "暂不更新");
        findViewById(R.id.tv_update).setOnClickListener(this);
        // The message view is looked up by a numeric id, not by a named R.id constant.
        TextView tv=(TextView)findViewById(2131757574);
        tv.setText(msg);
    }

    @Override
    public void onClick(View v) {
        // The listener comes only from setListener, so it must be set before the dialog is shown
        // and clicked.
        listener.onClick(v);
    }

    public interface DialogListener {
        void onClick(View v);
    }
}
