/*
 * Holds a new-device notification: device id, fixed-size product id and a length-prefixed MAC. The
 * builder stamps cmd with CMD_NEW_DEVICE_NOTIFY and stores the given arrays, while the no-argument
 * constructor leaves fields empty for the packet parser. toString prints the arrays byte by byte
 * through Arrays.toString.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.util.Arrays;

/**
 * Carries no message id, unlike the request and reply types in the same package.
 */
public class GatewayNewDeviceNotify {
    public byte cmd;
    public int deviceId;
    public byte[] productId;
    public byte macLen;
    public byte[] mac;

    /**
     * Stores the builder's array references as they are, without copying, so later changes to
     * those arrays are seen here.
     */
    private GatewayNewDeviceNotify(Builder builder) {
        // The command byte is fixed here, so built notifications cannot carry another command.
        cmd = GatewayProtocolConstants.CMD_NEW_DEVICE_NOTIFY;
        deviceId = builder.deviceId;
        productId = builder.productId;
        macLen = builder.macLen;
        mac = builder.mac;
    }

    /**
     * For the parser; productId and mac stay null until parse sets them.
     */
    public GatewayNewDeviceNotify() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Arrays.toString shows each byte as a signed decimal and prints null for arrays that were
     * never set.
     */
    @Override
    public String toString() {
        return "GatewayNewDeviceNotify{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", productId=" + Arrays.toString(productId) +
                ", macLen=" + macLen +
                ", mac=" + Arrays.toString(mac) +
                '}';
    }

    /**
     * Nothing links macLen to mac; the packet parser uses macLen alone to size the MAC field, so
     * callers should set both to match.
     */
    public static final class Builder {
        private int deviceId;
        private byte[] productId;
        private byte macLen;
        private byte[] mac;

        private Builder() {
        }


        public Builder withDeviceId(int val) {
            deviceId = val;
            return this;
        }

        public Builder withProductId(byte[] val) {
            productId = val;
            return this;
        }

        /**
         * Should equal the MAC byte count; the packet code reads it as unsigned, 0 to 255.
         */
        public Builder withMacLen(byte val) {
            macLen = val;
            return this;
        }

        public Builder withMac(byte[] val) {
            mac = val;
            return this;
        }

        /**
         * Each call makes a new notification that shares the builder's arrays.
         */
        public GatewayNewDeviceNotify build() {
            return new GatewayNewDeviceNotify(this);
        }
    }
}
