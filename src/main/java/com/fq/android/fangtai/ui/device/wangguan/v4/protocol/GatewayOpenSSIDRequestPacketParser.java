/*
 * Converts GatewayOpenSSIDRequest to and from a fixed 7-byte big-endian frame: one command byte, a
 * four-byte deviceId and a two-byte messageId. parse reads the fields in that order, and toBytes
 * writes them in the same order into a buffer sized by parseLen.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayOpenSSIDRequestPacketParser {

    public static final GatewayOpenSSIDRequest parse(byte[] src) {
        GatewayOpenSSIDRequest result = new GatewayOpenSSIDRequest();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewayOpenSSIDRequest dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        // With a 3-byte input, cmd is read, then getInt finds only 2 bytes left and throws without
        // moving the position. deviceId and messageId keep their earlier values, and the method
        // returns 1.
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewayOpenSSIDRequest src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        return buffer.array();
    }

    public static final int parseLen(GatewayOpenSSIDRequest src) {
        return 7;
    }
}
