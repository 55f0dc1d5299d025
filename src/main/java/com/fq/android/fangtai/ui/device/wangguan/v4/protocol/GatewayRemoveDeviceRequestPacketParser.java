/*
 * Converts GatewayRemoveDeviceRequest to and from bytes: an 8-byte big-endian header of command,
 * deviceId, messageId and macLen, followed by macLen MAC bytes. parse sizes the mac array from the
 * length byte before reading into it, and toBytes sizes its buffer with parseLen.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayRemoveDeviceRequestPacketParser {

    public static final GatewayRemoveDeviceRequest parse(byte[] src) {
        GatewayRemoveDeviceRequest result = new GatewayRemoveDeviceRequest();
        parse(src, result);
        return result;
    }

    /**
     * 解析到目标对象中，返回已读取的字节数
     */
    public static final int parse(byte[] bytes, GatewayRemoveDeviceRequest dest) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
        try {
            dest.cmd = buffer.get();
            dest.deviceId = buffer.getInt();
            dest.messageId = buffer.getShort();
            dest.macLen = buffer.get();
            // The mask reads the length as unsigned, so 0xFF gives 255 rather than -1. If fewer
            // bytes remain than that, the bulk get throws and copies nothing, so mac stays
            // zero-filled and the method returns 8.
            dest.mac = new byte[dest.macLen & 0xFF];
            if (dest.mac.length > 0) {
                buffer.get(dest.mac);
            }
        } catch (BufferUnderflowException e) {
            // 数据不完整时保留已读取的字段
        }
        return buffer.position();
    }

    public static final byte[] toBytes(GatewayRemoveDeviceRequest src) {
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(src));
        buffer.put(src.cmd);
        buffer.putInt(src.deviceId);
        buffer.putShort(src.messageId);
        buffer.put(src.macLen);
        // A null or empty mac still yields a full-length frame. With macLen 6, the tail is six
        // zero bytes, for 14 bytes in all.
        if (src.mac != null && src.mac.length != 0) {
            buffer.put(src.mac);
        } else {
            // 没有MAC时按长度补零
            buffer.put(new byte[src.macLen]);
        }
        return buffer.array();
    }

    public static final int parseLen(GatewayRemoveDeviceRequest src) {
        return src.macLen + 8;
    }
}
