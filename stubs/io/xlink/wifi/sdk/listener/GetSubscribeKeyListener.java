// Stand-in for the Xlink Wi-Fi SDK's GetSubscribeKeyListener: the subscribe key a device hands out.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class GetSubscribeKeyListener implements ResponseListener {
    public abstract void onGetSubscribeKey(XDevice device, int code, int subKey);

    @Override
    public void onResponse(final UdpResponse response) {
        final int subKey = response.data.length >= 4 ? new ByteReader(response.data, 0).readInt() : 0;
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onGetSubscribeKey(response.device, response.code, subKey);
            }
        });
    }
}
