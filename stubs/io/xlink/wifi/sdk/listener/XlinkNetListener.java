// Stand-in for the Xlink Wi-Fi SDK's XlinkNetListener: SDK-wide events (start, login, link loss, data from devices).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.bean.EventNotify;

import java.util.List;

public interface XlinkNetListener {
    void onStart(int code);

    void onLogin(int code);

    void onLocalDisconnect(int code);

    void onDisconnect(int code);

    void onRecvPipeData(short msgId, XDevice device, byte[] data);

    void onRecvPipeSyncData(short msgId, XDevice device, byte[] data);

    void onDeviceStateChanged(XDevice device, int state);

    void onDataPointUpdate(XDevice device, List<DataPoint> dataPoints, int size);

    void onEventNotify(EventNotify eventNotify);
}
