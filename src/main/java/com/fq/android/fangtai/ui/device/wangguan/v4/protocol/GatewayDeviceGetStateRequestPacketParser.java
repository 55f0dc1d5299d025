/*
 * Converts GatewayDeviceGetStateRequest to and from a 7-byte big-endian frame made of cmd (1
 * byte), deviceId (4) and messageId (2). parse and toBytes share that field order, and parseLen
 * supplies the size toBytes allocates.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDeviceGetStateRequestPacketParser {
    public static final GatewayDeviceGetStateRequest parse(byte[] src) {
        GatewayDeviceGetStateRequest srcObject = new GatewayDeviceGetStateRequest();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the bytes consumed, which is 7 for a complete frame. With 4 bytes, only cmd is read
     * and 1 is returned, because getInt cannot complete.
     */
    public static final int parse(byte[] bytes, GatewayDeviceGetStateRequest src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayDeviceGetStateRequest src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDeviceGetStateRequest src) {
        int bufferLen = 0;

        bufferLen += 7;

        return bufferLen;
    }
}
