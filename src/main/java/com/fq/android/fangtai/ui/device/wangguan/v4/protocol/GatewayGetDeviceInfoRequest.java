/*
 * Request object for a device-info query, addressed by deviceId and tagged by messageId. The
 * builder path stamps cmd with CMD_GET_DEVICE_INFO, while the public no-argument constructor
 * leaves every field at zero so that a packet parser can fill them.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayGetDeviceInfoRequest {
    public byte cmd;
    public int deviceId;
    public short messageId;

    /**
     * Only build() reaches this constructor, which sets cmd itself, so built requests cannot carry
     * another command byte.
     */
    private GatewayGetDeviceInfoRequest(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GET_DEVICE_INFO;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
    }

    /**
     * Used by the packet parser; cmd stays 0 until parse sets it from the packet.
     */
    public GatewayGetDeviceInfoRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Unset values stay 0; no field is required before build().
     */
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


        /**
         * Each call returns a new request that holds the builder's current values.
         */
        public GatewayGetDeviceInfoRequest build() {
            return new GatewayGetDeviceInfoRequest(this);
        }
    }
}
