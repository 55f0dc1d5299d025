package com.fq.android.fangtai.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fq.android.fangtai.MyApplication;

/**
 * Network checks made before a request or a live stream.
 */
public class Utils {

    /**
     * True when some network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when a live stream can be played now, that is when the app has a network.
     */
    public static boolean isLiveStreamingAvailable() {
        return isNetworkAvailable(MyApplication.getApp());
    }
}
