/*
 * Holds the fields of the gateway atmosphere-light request and builds outgoing instances of it.
 * newBuilder returns a Builder, the with methods set deviceId, messageId and state, and build
 * passes them to the private constructor. That constructor fixes cmd at
 * CMD_GATEWAY_ATMOSPHERE_REQUEST. The public no-arg constructor leaves all fields at zero for
 * GatewayDeviceAtmosphereRequestPacketParser to fill from bytes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayDeviceAtmosphereReq
 */
public class GatewayDeviceAtmosphereRequest {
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
     * protocol name:state comments:灯的状态
     */
    public byte state;

    public GatewayDeviceAtmosphereRequest () {
    }

    private GatewayDeviceAtmosphereRequest (Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GATEWAY_ATMOSPHERE_REQUEST;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        state = builder.state;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;
        private byte state;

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
         * state is stored as the byte given; the builder applies no range check, and any field not
         * set stays 0.
         */
        public Builder withState(byte val) {
            state = val;
            return this;
        }

        public GatewayDeviceAtmosphereRequest build() {
            return new GatewayDeviceAtmosphereRequest(this);
        }
    }
}
