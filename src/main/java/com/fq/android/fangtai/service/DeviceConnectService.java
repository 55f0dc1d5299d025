package com.fq.android.fangtai.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;

import java.util.ArrayList;

/**
 * Keeps the appliances connected while MainActivity lives (it starts and stops this service):
 * every CHECK_INTERVAL, once the appliance cloud is logged in, each real device that is not
 * connected (state -3) is connected again through DeviceManage.
 */
public class DeviceConnectService extends Service {
    /** 30 s between two rounds. */
    private static final long CHECK_INTERVAL = 30 * 1000;
    private static final int STATE_CONNECTED = -3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            reconnect();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    private void reconnect() {
        if (!XlinkManage.getInstance().isLoginSdk()) {
            return;
        }
        for (FotileDevice device : new ArrayList<FotileDevice>(FotileDevices.getInstance().get())) {
            if (device.xDevice != null && device.state != STATE_CONNECTED && !device.isVirtual()) {
                DeviceManage.connectDevice(device.xDevice);
            }
        }
    }
}
