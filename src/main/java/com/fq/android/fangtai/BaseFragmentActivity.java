package com.fq.android.fangtai;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.fq.android.fangtai.widgets.LoadingDialog;

/**
 * Activity base of the old screens. A subclass sets its layout in onCreate and calls its own
 * init and initListener; this class adds title-bar fragments, the loading dialog and the closing
 * slide.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private LoadingDialog watingDialog;

    /**
     * Finds the views and fills them; a subclass calls it from onCreate.
     */
    protected void init() {
    }

    /**
     * Sets the listeners; a subclass calls it from onCreate after init.
     */
    protected void initListener() {
    }

    /**
     * Puts the fragment (e.g. a CommonTitleBarFragment) into the container view.
     */
    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Closes the screen, sliding it out to the right.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    protected void startTelephone(String telNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber)));
    }

    public void showWatingDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (watingDialog == null) {
                    watingDialog = new LoadingDialog(BaseFragmentActivity.this);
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
