/*
 * Converts GatewayRemoveDeviceResponse to and from bytes: a 9-byte big-endian header of command,
 * deviceId, messageId, ret and macLen, followed by macLen MAC bytes. It mirrors the remove-device
 * request parser with ret inserted before the length byte, so every field from macLen onward sits
 * one byte later than in the request frame.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayRemoveDeviceResponsePacketParser {

    public static final GatewayRemoveDeviceResponse parse(byte[] src) {
        GatewayRemoveDeviceResponse result = new GatewayRemoveDeviceResponse();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewayRemoveDeviceResponse dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
            dest.ret = buffer.get();
            dest.macLen = buffer.get();
            // macLen is read as unsigned. With macLen 4 and only 2 bytes left, the bulk read
            // throws before copying, so mac stays four zero bytes and the return value is 9.
            dest.mac = new byte[dest.macLen & 0xFF];
            if (dest.mac.length > 0) {
                buffer.get(dest.mac);
            }
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewayRemoveDeviceResponse src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        buffer.put(src.ret);
        buffer.put(src.macLen);
        if (src.mac != null && src.mac.length != 0) {
            // When mac is null or empty, the else branch writes macLen zero bytes so the buffer is
            // filled to the length parseLen gave.
            buffer.put(src.mac);
        } else {
            // 没有MAC时按长度补零
            buffer.put(new byte[src.macLen]);
        }
        return buffer.array();
    }

    public static final int parseLen(GatewayRemoveDeviceResponse src) {
        // The header is 1 + 4 + 2 + 1 + 1 = 9 bytes, so a 6-byte MAC gives 15.
        return src.macLen + 9;
    }
}
