// Stand-in for the Xlink Wi-Fi SDK's SetDeviceAccessKeyListener: result of setting a device's access key.
// On success the device object carries the new key before the callback runs.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class SetDeviceAccessKeyListener implements ResponseListener {
    public abstract void onSetLocalDeviceAccessKey(XDevice device, int code, int msgId);

    @Override
    public void onResponse(final UdpResponse response) {
        if (response.code == 0 && response.data.length >= 4 && response.device != null) {
            response.device.setAccessKey(new ByteReader(response.data, 0).readInt());
        }
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onSetLocalDeviceAccessKey(response.device, response.code, response.msgId);
            }
        });
    }
}
