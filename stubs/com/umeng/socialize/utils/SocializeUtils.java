// Stand-in for the Umeng share SDK dialog helpers: show or dismiss a dialog when that applies.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {

    private SocializeUtils() {
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
