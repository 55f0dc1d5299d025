package com.fq.android.fangtai.helper;

import android.app.Activity;
import android.content.Context;

/**
 * One app-wide loading dialog behind static calls: showDialog puts it up over the given screen
 * with a message, dismissDialog takes it down, isDlgShow tells whether it is up.
 */
public class LoadingDialog {
    private static com.fq.android.fangtai.widgets.LoadingDialog dialog;
    private static Context owner;

    public static void showDialog(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog left on another screen is closed before one is made for this screen.
        if (dialog != null && owner != context) {
            dismissDialog();
        }
        if (dialog == null) {
            dialog = new com.fq.android.fangtai.widgets.LoadingDialog(context);
            owner = context;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setTitle(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static boolean isDlgShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window's screen is already gone.
            }
            dialog = null;
            owner = null;
        }
    }
}
