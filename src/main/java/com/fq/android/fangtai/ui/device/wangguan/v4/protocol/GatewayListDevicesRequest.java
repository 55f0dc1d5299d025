/*
 * Request object for a device-list query; unlike the other requests it carries only a command byte
 * and a message id, with no device id.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * Filled either by the parser through the public constructor or by the builder, which also sets
 * cmd.
 */
public class GatewayListDevicesRequest {
    public byte cmd;
    public short messageId;

    public GatewayListDevicesRequest() {
    }


    /**
     * Sets cmd to CMD_LIST_DEVICES, so callers only choose the message id.
     */
    private GatewayListDevicesRequest(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_LIST_DEVICES;
        messageId = builder.messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * messageId stays 0 if withMessageId is never called.
     */
    public static final class Builder {
        private short messageId;

        private Builder() {
        }

        public Builder withMessageId(short val) {
            messageId = val;
            return this;
        }

        public GatewayListDevicesRequest build() {
            return new GatewayListDevicesRequest(this);
        }
    }
}
