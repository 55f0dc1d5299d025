/*
 * Holds the fields of the gateway device state query and builds outgoing instances of it. The
 * request carries only the header: cmd, deviceId and messageId. build passes the Builder to the
 * private constructor, which sets cmd to CMD_GET_DEVICESTATE_REQUEST; the no-arg constructor is
 * used when decoding from bytes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayDeviceGetStateReq
 */
public class GatewayDeviceGetStateRequest {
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

    public GatewayDeviceGetStateRequest () {
    }

    /**
     * Only deviceId and messageId come from the builder, and either one stays 0 if its with method
     * was not called.
     */
    private GatewayDeviceGetStateRequest (Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GET_DEVICESTATE_REQUEST;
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

        public GatewayDeviceGetStateRequest build() {
            return new GatewayDeviceGetStateRequest(this);
        }
    }
}
