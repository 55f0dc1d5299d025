package com.fq.android.fangtai;

import android.support.v4.app.FragmentActivity;

import com.fq.android.fangtai.widgets.LoadingDialog;

/**
 * Base of the old screens that slide out to the right when they close; finishNoAnimation closes
 * one without the slide (e.g. when it is replaced by the screen it just opened). It also holds
 * the screen's loading dialog.
 */
public class AnimateActity extends FragmentActivity {
    private LoadingDialog watingDialog;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void finishNoAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void showWatingDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (watingDialog == null) {
                    watingDialog = new LoadingDialog(AnimateActity.this);
                    watingDialog.setCancelable(true);
                }
                watingDialog.setTitle(message);
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
        });
    }

    public void hideWatingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (watingDialog != null && watingDialog.isShowing()) {
                    watingDialog.dismiss();
                }
            }
        });
    }
}
