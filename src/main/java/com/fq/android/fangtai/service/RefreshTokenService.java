package com.fq.android.fangtai.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.utils.AccountsUtil;

/**
 * Keeps the user's access token fresh while MainActivity lives (it starts and stops this
 * service): on start and then every REFRESH_INTERVAL, a logged-in user's tokens are refreshed
 * through HttpManage.refreshToken, which logs in again when the refresh is refused.
 */
public class RefreshTokenService extends Service {
    /** 30 minutes between two refreshes. */
    private static final long REFRESH_INTERVAL = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (AccountsUtil.hasLoginFromUserId()) {
                HttpManage.refreshToken();
            }
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(refresh);
        handler.post(refresh);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }
}
