package com.fq.android.fangtai.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The phone's city for the old course screens. The first getManager starts one location fix;
 * getCity gives the city of the last fix, or "" until one has come.
 */
public class BaiduLocationManager implements BDLocationListener {
    private static BaiduLocationManager manager;
    private final LocationClient client;
    private String city = "";

    private BaiduLocationManager(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(this);
        client.start();
    }

    public static synchronized BaiduLocationManager getManager(Context context) {
        if (manager == null) {
            manager = new BaiduLocationManager(context);
        }
        return manager;
    }

    public String getCity() {
        return city;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null && location.getCity() != null) {
            city = location.getCity();
        }
        client.stop();
    }
}
