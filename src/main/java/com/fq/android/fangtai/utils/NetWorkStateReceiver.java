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
            if (connMgr != null) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                //获取WIFI连接的信息
                NetworkInfo wifiNetworkInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                //获取移动数据连接的信息
                NetworkInfo dataNetworkInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // If either per-type info is null, no event is posted. Codes: 1 error, 2 WIFI, 3
                // mobile, 4 both.
                if (wifiNetworkInfo != null && dataNetworkInfo != null) {
                    if (wifiNetworkInfo.isConnected() && dataNetworkInfo.isConnected()) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号和移动信号在线", 4));
                    }else if (wifiNetworkInfo.isConnected() && !dataNetworkInfo.isConnected()) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                    } else if (!wifiNetworkInfo.isConnected() && dataNetworkInfo.isConnected()) {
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

                // Posts one event per WIFI or MOBILE network, based on type name only and not on
                // isConnected(). A single broadcast can therefore post several events.
                Network[] networks = connMgr.getAllNetworks();
                //通过循环将网络信息逐个取出来
                for (int i = 0; i < networks.length; i++) {
                    //获取ConnectivityManager对象对应的NetworkInfo对象
                    networkInfo = connMgr.getNetworkInfo(networks[i]);
                    // A null info posts an error and skips every remaining network.
                    if(networkInfo == null){
                        EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
                        return;
                    }
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                    if (networkInfo != null && "WIFI".equalsIgnoreCase(networkInfo.getTypeName())) {
                        EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                    } else if (networkInfo != null && "MOBILE".equalsIgnoreCase(networkInfo.getTypeName())) {
                        EventBus.getDefault().post(new NetChangeEvent("移动蜂窝信号在线", 3));
                    }

                }
                LogUtils.e("网络状态" + sb.toString());
                // Empty only when there are no networks at all. Disconnected networks still append
                // text, so no error is posted for them.
                if (TextUtils.isEmpty(sb.toString())) {
                    EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
                }
            }
        }
    }
}
