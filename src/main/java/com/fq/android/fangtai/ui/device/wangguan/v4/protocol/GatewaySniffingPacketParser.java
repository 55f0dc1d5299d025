/*
 * Converts GatewaySniffing to and from a fixed 3-byte big-endian frame: a command byte followed by
 * the short timeout. parse and toBytes use the same field order.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewaySniffingPacketParser {

    public static final GatewaySniffing parse(byte[] src) {
        GatewaySniffing result = new GatewaySniffing();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewaySniffing dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            // With timeout 1000, the frame is 01 03 E8. A 2-byte input reads cmd, fails here, and
            // returns 1 with timeout unchanged.
            dest.timeout = buffer.getShort();
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewaySniffing src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putShort(src.timeout);
        return buffer.array();
    }

    public static final int parseLen(GatewaySniffing src) {
        // 1 command byte + 2 timeout bytes = 3.
        return 3;
    }
}
