// Stand-in for the Xlink Wi-Fi SDK's SubscribeDeviceListener: result of subscribing to a device (0 = done, -100 timeout).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class SubscribeDeviceListener implements ResponseListener {
    public abstract void onSubscribeDevice(XDevice device, int code);

    @Override
    public void onResponse(final UdpResponse response) {
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onSubscribeDevice(response.device, response.code);
            }
        });
    }
}
