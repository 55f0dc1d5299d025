/*
 * Holds the fields of the gateway pass-through message, a header followed by a variable-length
 * byte payload, and builds outgoing instances of it. The with methods set deviceId, messageId,
 * dataLen and data, and build hands them to the private constructor, which fixes cmd at
 * CMD_DEVICE_PASS_THROUGH. The no-arg constructor serves
 * GatewayDevicePassThroughRequestPacketParser when decoding.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayDevicePassThroughReq
 */
public class GatewayDevicePassThroughRequest {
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
     * protocol name:dataLen comments:数据长度
     */
    public short dataLen;
    /**
     * protocol name:data
     */
    public byte[] data;

    public GatewayDevicePassThroughRequest () {
    }

    private GatewayDevicePassThroughRequest (Builder builder) {
        cmd = GatewayProtocolConstants.CMD_DEVICE_PASS_THROUGH;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        dataLen = builder.dataLen;
        data = builder.data;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;
        private short dataLen;
        private byte[] data;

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

        /**
         * dataLen and data are set independently and build does not check that they agree. The
         * parser's toBytes sizes the frame from dataLen, so the caller has to keep the two
         * consistent.
         */
        public Builder withDataLen(short val) {
            dataLen = val;
            return this;
        }

        public Builder withData(byte[] val) {
            // The array reference is stored without copying, so later changes to the caller's
            // array show in the built request.
            data = val;
            return this;
        }

        public GatewayDevicePassThroughRequest build() {
            return new GatewayDevicePassThroughRequest(this);
        }
    }
}
