// Stand-in for the Xlink Wi-Fi SDK's ConnectDeviceListener: result of a LAN connect (handshake).
// 0 = connected on the LAN, 102 = access key refused, 200 = no answer (timeout).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.callback.ResultListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class ConnectDeviceListener implements ResultListener {
    public abstract void onConnectDevice(XDevice device, int result);

    @Override
    public void onResponse(final UdpResponse response) {
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onConnectDevice(response.device, response.code == -100 ? 200 : response.code);
            }
        });
    }
}
