/*
 * Holds a set-access-key request: deviceId, messageId, the accessKey to assign and a timeout.
 * Requests made through the builder get cmd CMD_SET_ACCESS_KEY and, unless withTimeout is called,
 * a timeout of DEFAULT_SET_ACCESS_KEY_TIMEOUT. The public constructor leaves every field zero for
 * a parser.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewaySetAccessKeyRequest {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;
    // 设备通信key
    public int accessKey;
    // 超时时间(毫秒)
    public int timeout;

    public GatewaySetAccessKeyRequest() {
    }

    /**
     * cmd is not taken from the builder, so every built request carries CMD_SET_ACCESS_KEY.
     */
    private GatewaySetAccessKeyRequest(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_SET_ACCESS_KEY;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        accessKey = builder.accessKey;
        timeout = builder.timeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;
        private int accessKey;
        /**
         * Starting from the shared default means a caller that never calls withTimeout still sends
         * 3000 rather than 0.
         */
        private int timeout = GatewayProtocolConstants.DEFAULT_SET_ACCESS_KEY_TIMEOUT;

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

        public Builder withAccessKey(int val) {
            accessKey = val;
            return this;
        }

        public Builder withTimeout(int val) {
            timeout = val;
            return this;
        }

        public GatewaySetAccessKeyRequest build() {
            return new GatewaySetAccessKeyRequest(this);
        }
    }
}
