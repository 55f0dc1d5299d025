/*
 * Holds the fields of the gateway network-mode change request and builds outgoing instances of it.
 * Callers call newBuilder, set deviceId, messageId and netType through the with methods, then call
 * build. The private constructor stamps cmd with CMD_GATEWAY_NETTYPE_REQUEST, so cmd never comes
 * from the builder. The public no-arg constructor leaves every field at zero so that
 * GatewayChangeNetRequestPacketParser can fill it from bytes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayChangeNetReq
 */
public class GatewayChangeNetRequest {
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
     * protocol name:netType comments:联网mode,0:只连星贝网,1:只连路由器,2:星贝网&路由器双连,3:断网
     */
    public byte netType;

    public GatewayChangeNetRequest () {
    }

    private GatewayChangeNetRequest (Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GATEWAY_NETTYPE_REQUEST;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        netType = builder.netType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields not set before build stay 0; for example, netType is 0 when withNetType is skipped.
     */
    public static final class Builder {
        private int deviceId;
        private short messageId;
        private byte netType;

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

        public Builder withNetType(byte val) {
            netType = val;
            return this;
        }

        public GatewayChangeNetRequest build() {
            return new GatewayChangeNetRequest(this);
        }
    }
}
