// Stand-in for the Xlink Wi-Fi SDK's SetDataPointListener: result of writing data points to a device.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class SetDataPointListener implements ResponseListener {
    public abstract void onSetDataPoint(XDevice device, int code, int msgId);

    @Override
    public void onResponse(final UdpResponse response) {
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onSetDataPoint(response.device, response.code, response.msgId);
            }
        });
    }
}
