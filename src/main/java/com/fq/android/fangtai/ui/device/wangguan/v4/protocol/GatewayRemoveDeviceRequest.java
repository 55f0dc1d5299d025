/*
 * Holds a remove-device request whose frame carries a variable-length MAC after a one-byte length.
 * The builder sets mac and macLen together, and the private constructor fixes cmd to
 * CMD_REMOVE_DEVICE. The no-argument constructor leaves the numeric fields zero and mac null for
 * the parser.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayRemoveDeviceRequest {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;
    // MAC地址长度
    public byte macLen;

    // MAC地址
    public byte[] mac;

    public GatewayRemoveDeviceRequest() {
    }

    private GatewayRemoveDeviceRequest(Builder builder) {
        // cmd is fixed here rather than taken from the builder; mac holds the same array the
        // builder received.
        cmd = GatewayProtocolConstants.CMD_REMOVE_DEVICE;
        deviceId = builder.deviceId;
        messageId = builder.messageId;
        macLen = builder.macLen;
        mac = builder.mac;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int deviceId;
        private short messageId;
        private byte macLen;
        private byte[] mac;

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

        // 同时设置MAC地址长度
        public Builder withMac(byte[] val) {
            // Passing null throws NullPointerException at val.length. For a 6-byte MAC, macLen
            // becomes 6, which parseLen later turns into a 14-byte frame.
            mac = val;
            macLen = (byte) val.length;
            return this;
        }

        public GatewayRemoveDeviceRequest build() {
            return new GatewayRemoveDeviceRequest(this);
        }
    }
}
