/*
 * Reads and writes GatewayChangeNetResponse as 8 big-endian bytes: cmd (1), deviceId (4),
 * messageId (2), res (1). parse and toBytes use the same field order, and parseLen fixes the size
 * at 1+4+2+1.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayChangeNetResponsePacketParser {
    public static final GatewayChangeNetResponse parse(byte[] src) {
        GatewayChangeNetResponse srcObject = new GatewayChangeNetResponse();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the number of bytes read. With 7 bytes, cmd, deviceId and messageId are filled, res
     * is left unchanged and 7 is returned. Bytes after the eighth are ignored.
     */
    public static final int parse(byte[] bytes, GatewayChangeNetResponse src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.res = byteBuffer.get();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayChangeNetResponse src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.res);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayChangeNetResponse src) {
        int bufferLen = 0;

        bufferLen += 8;

        return bufferLen;
    }
}
