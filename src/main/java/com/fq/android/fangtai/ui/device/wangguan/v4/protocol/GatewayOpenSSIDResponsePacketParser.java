/*
 * Reads and writes GatewayOpenSSIDResponse as a fixed 8-byte big-endian frame: the command byte, a
 * four-byte deviceId, a two-byte messageId, then the one-byte res. The command byte is stored as
 * read and is not checked against CMD_GATEWAY_OPENSSID_RESPONSE.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayOpenSSIDResponsePacketParser {

    public static final GatewayOpenSSIDResponse parse(byte[] src) {
        GatewayOpenSSIDResponse result = new GatewayOpenSSIDResponse();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewayOpenSSIDResponse dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
            // res is the last byte, at offset 7. A 7-byte input stops the read here, leaves res
            // unchanged and makes the method return 7.
            dest.res = buffer.get();
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewayOpenSSIDResponse src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        buffer.put(src.res);
        return buffer.array();
    }

    public static final int parseLen(GatewayOpenSSIDResponse src) {
        return 8;
    }
}
