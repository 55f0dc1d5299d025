/*
 * Shows a full-width dialog anchored to the bottom of the window. It keeps the last instance shown
 * in a static field, so the static dismissDialog can close it from anywhere. show records the
 * instance; dismiss clears the record only if it still points here, so closing an older dialog
 * keeps a newer one's record.
 */
package com.fq.android.fangtai.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;

/**
 * Bottom sheet asking whether to delete a picture: "delete" runs the caller's listener and closes,
 * "cancel" (BottomDeleteImageDialogClickListener) closes the one showing.
 */
public class BottomDeleteImageDialog extends Dialog {
    private static BottomDeleteImageDialog showing;

    public BottomDeleteImageDialog(Context context, final View.OnClickListener onDelete) {
        super(context);
        setContentView(R.layout.dialog_bottom_delete_image);
        // Gravity and width are set after the content view, so the sheet sits on the bottom edge
        // at full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.bottom_delete_image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button first closes whatever dialog the static record holds, then
                // runs the caller's listener; with a null listener it only closes.
                dismissDialog();
                if (onDelete != null) {
                    onDelete.onClick(v);
                }
            }
        });
        findViewById(R.id.bottom_delete_image_cancel).setOnClickListener(new BottomDeleteImageDialogClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        showing = this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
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
