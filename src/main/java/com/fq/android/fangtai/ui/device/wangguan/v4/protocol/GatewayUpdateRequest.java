/*
 * Holds the fields of a gateway update request. The builder supplies deviceId and messageId, and
 * the private constructor always sets cmd to CMD_UPDATE_IKCC_REQUEST. The no-argument constructor
 * leaves all three fields zero.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * 网关升级
 */
public class GatewayUpdateRequest {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;

    public GatewayUpdateRequest() {
    }

    private GatewayUpdateRequest(Builder builder) {
        // Because cmd is set here rather than taken from the builder, a built request cannot carry
        // any other command value.
        cmd = GatewayProtocolConstants.CMD_UPDATE_IKCC_REQUEST;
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

        public GatewayUpdateRequest build() {
            return new GatewayUpdateRequest(this);
        }
    }
}
