/*
 * Holds the fields of an open-hotspot request. The builder supplies deviceId and messageId, and
 * the private constructor sets cmd to CMD_GATEWAY_OPENSSID_REQUEST. The public no-argument
 * constructor leaves every field zero so a packet parser can fill it.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayOpenSSIDRequest {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;

    public GatewayOpenSSIDRequest() {
    }

    /**
     * cmd is not taken from the builder, so a built request cannot carry any other command byte;
     * builder fields that are never set stay 0.
     */
    private GatewayOpenSSIDRequest(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GATEWAY_OPENSSID_REQUEST;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;

        private Builder() {
        }

        public Builder withDeviceId(int val) {
            deviceId = val;
            return this;
        }

        public Builder withMessageId(short val) {
            messageId = val;
            return this;
        }

        public GatewayOpenSSIDRequest build() {
            return new GatewayOpenSSIDRequest(this);
        }
    }
}
