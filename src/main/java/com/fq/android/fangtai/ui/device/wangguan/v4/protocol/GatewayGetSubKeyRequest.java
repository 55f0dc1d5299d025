/*
 * Request object that asks for a sub key using a device id, message id, an access key and a
 * timeout. The builder path stamps cmd with CMD_GET_SUB_KEY and starts the timeout at 3000, while
 * the public no-argument constructor leaves every field at zero so that a packet parser can fill
 * them.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayGetSubKeyRequest {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public int accessKey;
    public int timeout;

    /**
     * Only build() reaches this constructor, so built requests always carry the sub-key command
     * byte.
     */
    private GatewayGetSubKeyRequest(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_GET_SUB_KEY;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        accessKey = builder.accessKey;
        timeout = builder.timeout;
    }

    /**
     * For the parser; all fields, including timeout, start at 0 here, not 3000.
     */
    public GatewayGetSubKeyRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * deviceId, messageId and accessKey default to 0 if their setters are never called.
     */
    public static final class Builder {
        private int deviceId;
        private short messageId;
        private int accessKey;
        /**
         * Applies whenever withTimeout is not called; the field is an int, written as four bytes
         * on the wire.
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


        public Builder withAccessKey(int val) {
            accessKey = val;
            return this;
        }

        public Builder withTimeout(int val) {
            timeout = val;
            return this;
        }

        /**
         * A new request is created on each call from the values held at that moment.
         */
        public GatewayGetSubKeyRequest build() {
            return new GatewayGetSubKeyRequest(this);
        }
    }
}
