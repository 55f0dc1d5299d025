/*
 * Converts GatewaySetAccessKeyResponse to and from a fixed 8-byte big-endian frame: command byte,
 * deviceId, messageId, then the ret result byte. The command value is stored as read rather than
 * checked.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewaySetAccessKeyResponsePacketParser {

    public static final GatewaySetAccessKeyResponse parse(byte[] src) {
        GatewaySetAccessKeyResponse result = new GatewaySetAccessKeyResponse();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewaySetAccessKeyResponse dest) {
        // Wrapping the whole array means a longer input is read only through its first 8 bytes.
        // The return value tells the caller how many bytes were consumed, so any remaining bytes
        // can be handled separately.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
            dest.ret = buffer.get();
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewaySetAccessKeyResponse src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        buffer.put(src.ret);
        return buffer.array();
    }

    public static final int parseLen(GatewaySetAccessKeyResponse src) {
        return 8;
    }
}
