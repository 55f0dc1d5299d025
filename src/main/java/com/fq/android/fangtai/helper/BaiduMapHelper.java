package com.fq.android.fangtai.helper;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Baidu location for MainActivity and LocationManager: built on a thread with its own Looper,
 * initLocation starts the client with the given listener, pauseMap stops it after the fix.
 */
public class BaiduMapHelper {

    private LocationClient mLocationClient;

    public BaiduMapHelper(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
    }

    public void initLocation(BDLocationListener listener) {
        LocationClientOption option = new LocationClientOption();
        // The city name and code are read from the fix.
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    public void pauseMap() {
        mLocationClient.stop();
    }
}
