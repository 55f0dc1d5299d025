/*
 * Holds the fields of the gateway access-key request and builds outgoing instances of it. The
 * Builder collects deviceId, messageId and timeout, and build passes them to the private
 * constructor, which sets cmd to CMD_GET_ACCESS_KEY. The public no-arg constructor leaves every
 * field at zero, including timeout.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayGetAccessKeyReq
 */
public class GatewayGetAccessKeyRequest {
    /**
     * protocol name:cmd comments:协议id
     */
    public byte cmd;
    /**
     * protocol name:deviceId comments:发起指令的设备
     */
    public int deviceId;
    /**
     * protocol name:messageId comments:消息id,回复类指令的回复消息中会带上相同id
     */
    public short messageId;
    /**
     * protocol name:timeout comments:超时时长(毫秒)
     */
    public int timeout;

    public GatewayGetAccessKeyRequest () {
    }

    private GatewayGetAccessKeyRequest (Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GET_ACCESS_KEY;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        timeout = builder.timeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;
        /**
         * timeout is 3000 (milliseconds, per the field comment) unless withTimeout is called,
         * while the other builder fields default to 0.
         */
        private int timeout = 3000;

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

        public Builder withTimeout(int val) {
            timeout = val;
            return this;
        }

        public GatewayGetAccessKeyRequest build() {
            return new GatewayGetAccessKeyRequest(this);
        }
    }
}
