// Stand-in for the Xlink Wi-Fi SDK's UdpResponse: the answer to one sent packet (code, data), or a timeout (-100).
package io.xlink.wifi.sdk.packet;

import io.xlink.wifi.sdk.XDevice;

public class UdpResponse {
    public XDevice device;
    public int msgId;
    public int code;
    public byte[] data = new byte[0];

    public static UdpResponse fromCode(int code) {
        UdpResponse response = new UdpResponse();
        response.code = code;
        return response;
    }
}
