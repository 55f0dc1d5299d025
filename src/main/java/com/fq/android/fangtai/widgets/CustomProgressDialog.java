package com.fq.android.fangtai.widgets;

import android.content.Context;

/**
 * Loading dialog that shows as soon as it is made; the caller dismisses it when its request ends.
 */
public class CustomProgressDialog extends LoadingDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        show();
    }
}
