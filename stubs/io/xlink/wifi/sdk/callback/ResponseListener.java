// Stand-in for the Xlink Wi-Fi SDK's ResponseListener: receives the answer (or the -100 timeout) of one sent packet.
package io.xlink.wifi.sdk.callback;

import io.xlink.wifi.sdk.packet.UdpResponse;

public interface ResponseListener {
    void onResponse(UdpResponse response);
}
