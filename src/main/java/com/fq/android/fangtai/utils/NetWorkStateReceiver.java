/*
 * Receives connectivity broadcasts and reports the current network state by posting NetChangeEvent
 * objects to the default EventBus. Below API 21 it reads the WIFI and MOBILE infos through the
 * per-type getNetworkInfo and posts at most one combined event. From API 21 on it walks every
 * network returned by getAllNetworks and can post several events. The intent's contents are never
 * read; each broadcast queries ConnectivityManager afresh.
 */
package com.fq.android.fangtai.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * Description : 网络状态监测广播
 */

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Android needs a public no-argument constructor to create a receiver itself.
     */
    public NetWorkStateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("网络状态发生变化");
        //检测API是不是小于21，因为到了API 21之后getNetworkInfo(int networkType)方法被弃用
        if (Build.VERSION.SDK_INT < 21) {
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager no event is posted on this path.
            if (connMgr != null) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                //获取WIFI连接的信息
                NetworkInfo wifiNetworkInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                //获取移动数据连接的信息
                NetworkInfo dataNetworkInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A null per-type info counts as not connected; no event is posted only if both are
                // null. Codes: 1 error, 2 WIFI, 3 mobile, 4 both.
                boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
                boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
                if (wifiNetworkInfo != null || dataNetworkInfo != null) {
                    // The final else also covers an info that exists but is disconnected, e.g.
                    // WIFI present and disconnected with MOBILE null.
                    if (wifiConnected && dataConnected) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号和移动信号在线", 4));
                    }else if (wifiConnected && !dataConnected) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                    } else if (!wifiConnected && dataConnected) {
                        EventBus.getDefault().post(new NetChangeEvent("移动蜂窝信号在线", 3));
                    }else{
                        EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
                    }
                }
            }

        } else {//API 21及以上时使用下面的方式进行网络监听

            NetworkInfo networkInfo;
            StringBuilder sb = new StringBuilder();
            System.out.println("API level 大于23");
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取所有网络连接的信息
            if (connMgr != null) {

                // Posts one event per connected WIFI or MOBILE network. A single broadcast can
                // therefore post several events.
                boolean connected = false;
                // An empty array posts no per-network event and falls through to the error event.
                Network[] networks = connMgr.getAllNetworks();
                //通过循环将网络信息逐个取出来
                for (int i = 0; i < networks.length; i++) {
                    //获取ConnectivityManager对象对应的NetworkInfo对象
                    networkInfo = connMgr.getNetworkInfo(networks[i]);
                    // A null info skips only this network.
                    if(networkInfo == null){
                        continue;
                    }
                    // Entries are appended without separators and logged once after the loop.
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                    connected |= networkInfo.isConnected();
                    // Types are matched by name. A connected network of any other type still sets
                    // connected, which suppresses the error event, but it posts no event of its
                    // own.
                    if (networkInfo.isConnected() && "WIFI".equalsIgnoreCase(networkInfo.getTypeName())) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                    } else if (networkInfo.isConnected() && "MOBILE".equalsIgnoreCase(networkInfo.getTypeName())) {
                        EventBus.getDefault().post(new NetChangeEvent("移动蜂窝信号在线", 3));
                    }

                }
                LogUtils.e("网络状态" + sb.toString());
                // An error is posted when no network is connected.
                if (!connected) {
                    EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
                }
            }
        }
    }
}
