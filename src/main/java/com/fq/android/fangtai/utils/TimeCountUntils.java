package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait before a verify code may be asked for again: the button shows the seconds left and
 * is disabled; at the end it reads "重新获取" and can be tapped.
 */
public class TimeCountUntils extends CountDownTimer {
    private final Activity activity;
    private final TextView button;

    public TimeCountUntils(long millisInFuture, long countDownInterval, Activity activity, TextView button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
