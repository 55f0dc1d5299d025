/*
 * Non-cancellable dialog with the upload-warning layout. The constructor writes msg into a text
 * view found by a numeric id and sends the confirm view's click to the given DialogListener. Back
 * press cannot close it, so that listener must dismiss it.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class UpLoadWarnDialog extends Dialog implements View.OnClickListener {
    private DialogListener listener;

    public UpLoadWarnDialog(Context context, String msg, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_recipe_upload_warning);
        TextView tv=(TextView)findViewById(2131757574);
        tv.setText(msg);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface DialogListener {
        void onClick(View v);
    }
}
