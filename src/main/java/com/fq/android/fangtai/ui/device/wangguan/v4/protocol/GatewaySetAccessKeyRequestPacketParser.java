/*
 * Converts GatewaySetAccessKeyRequest to and from a fixed 15-byte big-endian frame: command byte,
 * deviceId, messageId, accessKey and timeout. parse and toBytes both handle the fields in that
 * order.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewaySetAccessKeyRequestPacketParser {

    public static final GatewaySetAccessKeyRequest parse(byte[] src) {
        GatewaySetAccessKeyRequest result = new GatewaySetAccessKeyRequest();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewaySetAccessKeyRequest dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
            dest.accessKey = buffer.getInt();
            // timeout occupies the last four bytes, offsets 11 to 14. A 13-byte input stops here,
            // keeps the old timeout and returns 11.
            dest.timeout = buffer.getInt();
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewaySetAccessKeyRequest src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        buffer.putInt(src.accessKey);
        buffer.putInt(src.timeout);
        return buffer.array();
    }

    public static final int parseLen(GatewaySetAccessKeyRequest src) {
        // 1 + 4 + 2 + 4 + 4 = 15 bytes, the same for every request since no field varies in
        // length.
        return 15;
    }
}
