/*
 * Reads and writes GatewayDeviceAtmosphereResponse as 8 big-endian bytes: cmd (1), deviceId (4),
 * messageId (2), res (1). parse consumes the fields in that order, toBytes emits them in the same
 * order, and parseLen gives the fixed 1+4+2+1 length.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDeviceAtmosphereResponsePacketParser {
    public static final GatewayDeviceAtmosphereResponse parse(byte[] src) {
        GatewayDeviceAtmosphereResponse srcObject = new GatewayDeviceAtmosphereResponse();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the number of bytes read. An empty array fails at the first get and returns 0,
     * leaving the object untouched.
     */
    public static final int parse(byte[] bytes, GatewayDeviceAtmosphereResponse src) {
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

    /**
     * The buffer is freshly allocated at parseLen, so array() returns exactly 8 bytes with no
     * spare room.
     */
    public static final byte[] toBytes(GatewayDeviceAtmosphereResponse src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.res);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDeviceAtmosphereResponse src) {
        int bufferLen = 0;

        bufferLen += 8;

        return bufferLen;
    }
}
