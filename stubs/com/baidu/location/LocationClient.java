// Stand-in for the Baidu location SDK client. There is no location service here: start() delivers
// one location, on the main thread, read from the system property "fangtai.location"
// ("lat,lng[,city[,cityCode[,province[,district]]]]", e.g. "30.27,120.15,杭州市,179,浙江省,西湖区").
// Without it the fix fails (latitude and longitude Double.MIN_VALUE), as the SDK reports.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "fangtai.location";
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(System.getProperty(LOCATION_PROPERTY));
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
