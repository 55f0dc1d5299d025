package com.fq.android.fangtai.view;

import android.support.v4.app.FragmentActivity;

/**
 * Plain FragmentActivity base of the search screens, FindBackPwdActivity and SplashActivity; each
 * of them sets its own layout, listeners and event registration.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
