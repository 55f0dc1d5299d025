/*
 * Runs a Baidu location request on its own Looper thread. Each received position is copied into
 * this singleton's fields and into the static fields of MyApplication. startLocation pauses any
 * previous BaiduMapHelper, quits the previous Looper, then starts a thread that builds a new
 * helper and registers mBdLocationListener. The listener replaces a missing latitude or longitude
 * with a fixed default and updates the city only when a coordinate is valid. It pauses the helper
 * after handling each fix.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.helper.BaiduMapHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.growingio.android.sdk.agent.VdsAgent;

public class LocationManager {

    /**
     * Created on the first getInstance call and then reused.
     */
    private static LocationManager sInstance;
    private BaiduMapHelper mBaiduMapHelper;
    /**
     * Written by the worker thread and read by the caller of startLocation. volatile makes the
     * latest Looper visible there for the next quit.
     */
    private volatile Looper mLooper;

    private double mCurrentLat;
    private double mCurrentLng;
    private String mCurrentCityName = "";
    private String mCurrentCityCode = "";

    private double mLat;
    private double mLng;
    private String mCityName = "";
    private String mCityCode = "";
    private boolean enableDebug = false;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new LocationManager();
        }
        return sInstance;
    }

    /**
     * A null location is ignored without touching any stored value.
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this,location);
            if (location == null) {
                return;
            }
            LogHelper.i("定位信息3:" + location);

            // 定位失败时纬度为 Double.MIN_VALUE，使用默认值
            if (Double.MIN_VALUE == location.getLatitude()) {
                // Latitude and longitude are checked separately, so one can fall back to its
                // default while the other keeps a real value. The city fields are not changed on
                // this branch.
                MyApplication.lat = MyApplication.currentLat = 30.3;
                mLat = mCurrentLat = 30.3;
                if (enableDebug) {
                    LogHelper.i("定位信息3:" + location.getCity() + " " + location.getCityCode());
                }
            } else {
                // The MyApplication statics and this instance's fields get the same values. The
                // city is written again in the longitude branch below.
                MyApplication.lat = MyApplication.currentLat = location.getLatitude();
                MyApplication.currentCityName = location.getCity();
                MyApplication.currentCityCode = location.getCityCode();
                mLat = mCurrentLat = location.getLatitude();
                mCurrentCityName = location.getCity();
                mCurrentCityCode = location.getCityCode();
                if (enableDebug) {
                    LogHelper.i("定位信息2:" + location.getCity() + " " + location.getCityCode());
                }
            }

            if (Double.MIN_VALUE == location.getLongitude()) {
                MyApplication.lng = MyApplication.currentLng = 120.2;
                mLng = mCurrentLng = 120.2;
                if (enableDebug) {
                    LogHelper.i("定位信息1:" + location.getCity() + " " + location.getCityCode());
                }
            } else {
                MyApplication.lng = MyApplication.currentLng = location.getLongitude();
                MyApplication.currentCityName = location.getCity();
                MyApplication.currentCityCode = location.getCityCode();
                mLng = mCurrentLng = location.getLongitude();
                mCurrentCityName = location.getCity();
                mCurrentCityCode = location.getCityCode();
                if (enableDebug) {
                    LogHelper.i("定位信息:" + location.getCity() + " " + location.getCityCode());
                }
            }

            // Pauses the helper once a location has been handled. Any exception from pausing is
            // swallowed.
            try {
                if (mBaiduMapHelper != null) {
                    mBaiduMapHelper.pauseMap();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    public void startLocation(final Context context) {
        try {
            if (mBaiduMapHelper != null) {
                mBaiduMapHelper.pauseMap();
            }
        } catch (Exception e) {
        }
        // Quitting the old Looper makes its Looper.loop() return, which lets the previous worker
        // thread finish.
        if (mLooper != null) {
            mLooper.quit();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // prepare gives this thread a message queue. Its Looper is stored before the
                    // helper is built, so a later startLocation can quit it. Looper.loop() then
                    // blocks until that quit.
                    Looper.prepare();
                    mLooper = Looper.myLooper();
                    mBaiduMapHelper = new BaiduMapHelper(context);
                    mBaiduMapHelper.initLocation(mBdLocationListener);
                    Looper.loop();// 进入loop中的循环，查看消息队列
                } catch (Exception ignore) {
                }
            }
        }).start();
    }
}
