package com.fq.android.fangtai.view;

/**
 * Declares no behaviour of its own. Everything comes from BaseFragmentActivity.
 */
public class SplashActivity extends BaseFragmentActivity {
}
