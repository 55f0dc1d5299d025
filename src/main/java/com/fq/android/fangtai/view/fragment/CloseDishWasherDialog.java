/*
 * Keeps the last shown instance in a static field so dismissDialog can close it without a
 * reference. show sets the record, and onStop, which runs when the dialog is dismissed, clears it
 * if it still points here.
 */
package com.fq.android.fangtai.view.fragment;

import android.app.Dialog;
import android.content.Context;

import com.fq.android.fangtai.R;

/**
 * The dishwasher's "close" notice; its close button (CloseDishWasherDialogClickListener) dismisses
 * the one showing.
 */
public class CloseDishWasherDialog extends Dialog {
    private static CloseDishWasherDialog showing;

    public CloseDishWasherDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_close_dishwasher);
        findViewById(R.id.close_dishwasher_close).setOnClickListener(new CloseDishWasherDialogClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        showing = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (showing == this) {
            showing = null;
        }
    }

    public static void dismissDialog() {
        if (showing != null) {
            showing.dismiss();
            showing = null;
        }
    }
}
