/*
 * Non-cancellable dialog with the upload-success layout whose confirm view passes its click to the
 * DialogListener given at construction. Back press cannot close it and onClick does nothing else,
 * so that listener must dismiss it.
 */
package com.fq.android.fangtai.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fq.android.fangtai.R;

public class UpLoadSuccessDialog extends Dialog implements View.OnClickListener {
    private DialogListener listener;

    public UpLoadSuccessDialog(Context context, DialogListener listener) {
        super(context, R.style.cornerdialog);
        this.listener = listener;
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_recipe_upload_success);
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
