/*
 * Runs one timed search. startSearch resets the state, starts sending the Wi-Fi, and posts tick on
 * a main-thread handler. Each tick updates the countdown and asks XlinkAgent to scan. Scan results
 * arrive in onGotDeviceByScan and are moved onto the UI thread before found is changed. The
 * searching flag is shared by tick, the Cooee thread and the scan callback. stopSearch clears it
 * and removes all pending handler work, so whichever comes first, the timeout or the settle delay,
 * ends the search once; onDestroy stops it as well.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.broadcom.cooee.Cooee;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.v7.MulticastSmartLinker;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the Wi-Fi (WIFI_SSID, WIFI_PASSWORD) to the device by SmartLink and Cooee while scanning
 * for new devices of the product (PRODUCT_ID) once a second, counting down from 60 s. Two seconds
 * after the first new device answers, or when the time is up, the devices found go to
 * SearchResAct.
 */
public class SearchDeviceAct extends BaseActivity implements ScanDeviceListener {

    /**
     * tick shows 60 down to 0 and scans on each of those 61 ticks before ending.
     */
    private static final int SEARCH_SECONDS = 60;
    /**
     * Wait after the first new device, so that devices answering shortly after it are included
     * too.
     */
    private static final long SETTLE_MS = 2000L;

    TitleBar titleBar;
    TextView mWaitTimeTv;

    protected String productId;
    /**
     * Changed only on the main thread, inside runOnUiThread or by startSearch.
     */
    protected final List<XDevice> found = new ArrayList<>();
    private final Handler handler = new Handler();
    private ISmartLinker smartLinker;
    /**
     * Volatile because the Cooee thread reads it to know when to stop.
     */
    private volatile boolean searching;
    private int secondsLeft;

    @Override
    protected int initContentView() {
        return R.layout.act_search_device;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Product used for every scan; it stays null when the extra is absent.
        productId = getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID);
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.search_device));
        startSearch();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        stopSearch();
        super.onDestroy();
    }

    protected void startSearch() {
        found.clear();
        searching = true;
        secondsLeft = SEARCH_SECONDS;
        sendWifi();
        // The first tick runs on the next pass of the main loop, so the first scan happens at
        // once.
        handler.post(tick);
    }

    /** Sends the Wi-Fi to devices waiting for it; nothing when no SSID was given. */
    private void sendWifi() {
        final String ssid = getIntent().getStringExtra(ChooseDeviceAct.WIFI_SSID);
        final String password = getIntent().getStringExtra(ChooseDeviceAct.WIFI_PASSWORD);
        // Without an SSID nothing is sent, but scanning and the countdown still run.
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        smartLinker = MulticastSmartLinker.getInstance();
        try {
            // A SmartLink failure is only logged; Cooee and scanning carry on.
            smartLinker.start(getApplicationContext(), password, ssid);
        } catch (Exception e) {
            LogHelper.e("smart link", e);
        }
        // Resends through Cooee every 500 ms on its own thread. The flag is checked each round, so
        // sending stops within about half a second of stopSearch.
        new Thread() {
            @Override
            public void run() {
                while (searching) {
                    Cooee.send(ssid, password, 0);
                    try {
                        sleep(500L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }.start();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already running when the search stopped does nothing.
            if (!searching) {
                return;
            }
            mWaitTimeTv.setText(getString(R.string.search_wait_time, secondsLeft));
            XlinkAgent.getInstance().scanDeviceByProductId(productId, SearchDeviceAct.this);
            // The post-decrement compares the value just shown: at 0 the text reads 0 and the
            // search ends, otherwise the next tick comes one second later.
            if (secondsLeft-- <= 0) {
                endSearch.run();
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    private final Runnable endSearch = new Runnable() {
        @Override
        public void run() {
            // Reached both from the timeout and from the settle delay; the flag makes the second
            // call do nothing. A copy of found is passed on.
            if (searching) {
                stopSearch();
                onSearchEnd(new ArrayList<>(found));
            }
        }
    };

    @Override
    public void onGotDeviceByScan(final XDevice xDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips a device already in found and any device whose MAC FotileDevices already
                // holds, as well as results that arrive after the search stopped.
                if (searching && !found.contains(xDevice) && FotileDevices.getInstance().getByMac(xDevice.getMacAddress()) == null) {
                    found.add(xDevice);
                    // Only the first new device starts the settle delay; later ones just join the
                    // list.
                    if (found.size() == 1) {
                        handler.postDelayed(endSearch, SETTLE_MS);
                    }
                }
            }
        });
    }

    private void stopSearch() {
        searching = false;
        // A null token removes every pending tick and endSearch.
        handler.removeCallbacksAndMessages(null);
        if (smartLinker != null) {
            smartLinker.stop();
            // Cleared so that a second stopSearch, from onDestroy after endSearch, does not stop
            // it again.
            smartLinker = null;
        }
    }

    /** Shows the devices found (maybe none) on SearchResAct. */
    protected void onSearchEnd(List<XDevice> devices) {
        Intent intent = new Intent(this, SearchResAct.class);
        // Passes on this screen's extras (product, SSID, password) along with the DEVICES found,
        // then finishes, so going back skips the search.
        intent.putExtras(getIntent());
        intent.putExtra(ChooseDeviceAct.DEVICES, ChooseDeviceAct.toJson(devices));
        startActivity(intent);
        finish();
    }
}
