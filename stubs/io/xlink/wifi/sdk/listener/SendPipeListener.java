// Stand-in for the Xlink Wi-Fi SDK's SendPipeListener: result of sending pipe data to a device on the LAN
// (0 = taken, -100 = no answer), with the message id that sendPipeData returned.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.packet.UdpResponse;

public abstract class SendPipeListener implements ResponseListener {
    public abstract void onSendLocalPipeData(XDevice device, int code, int msgId);

    @Override
    public void onResponse(final UdpResponse response) {
        XlinkAgent.post(new Runnable() {
            @Override
            public void run() {
                onSendLocalPipeData(response.device, response.code, response.msgId);
            }
        });
    }
}
