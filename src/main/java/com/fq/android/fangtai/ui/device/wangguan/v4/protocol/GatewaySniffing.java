/*
 * Holds a sniffing command, the shortest frame here, which carries only a two-byte timeout. Built
 * instances get cmd CMD_SNIFFING, while the no-argument constructor leaves both fields zero for
 * the parser.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewaySniffing {
    public byte cmd;

    // 超时时间
    public short timeout;

    public GatewaySniffing() {
    }

    private GatewaySniffing(Builder builder) {
        cmd = GatewayProtocolConstants.CMD_SNIFFING;
        timeout = builder.timeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private short timeout;

        private Builder() {
        }

        public Builder withTimeout(short val) {
            timeout = val;
            return this;
        }

        public GatewaySniffing build() {
            return new GatewaySniffing(this);
        }
    }
}
