package com.fq.android.fangtai.view.splash;


/**
 * Runnable that calls _lambda$goMainActivity$0 on the SplashActivity it was built with, and it
 * keeps that activity referenced while held.
 */
final class SplashActivity$$Lambda$1 implements Runnable {
    private final SplashActivity activity;

    private SplashActivity$$Lambda$1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    private static Runnable get$Lambda(SplashActivity splashActivity) {
        return new SplashActivity$$Lambda$1(splashActivity);
    }

    public static Runnable lambdaFactory$(SplashActivity splashActivity) {
        return new SplashActivity$$Lambda$1(splashActivity);
    }

    public void run() {
        this.activity._lambda$goMainActivity$0();
    }
}
