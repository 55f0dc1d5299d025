package com.fq.android.fangtai.view;

import android.content.Intent;

/**
 * Declares no behaviour of its own beyond leaving for the main screen, which the guide pages
 * (WelcomeFragment) call. Everything else comes from BaseFragmentActivity.
 */
public class SplashActivity extends BaseFragmentActivity {

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
