/*
 * Reads and writes GatewayDevicePassthroughResponse as 8 big-endian bytes: cmd (1), deviceId (4),
 * messageId (2), ret (1). parse and toBytes follow that order, and parseLen returns the fixed
 * 1+4+2+1 size.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDevicePassthroughResponsePacketParser {
    public static final GatewayDevicePassthroughResponse parse(byte[] src) {
        GatewayDevicePassthroughResponse srcObject = new GatewayDevicePassthroughResponse();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the bytes consumed. When input runs out, later fields keep their previous values;
     * for example, 5 bytes set cmd and deviceId and return 5. Bytes past the eighth are ignored.
     */
    public static final int parse(byte[] bytes, GatewayDevicePassthroughResponse src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.ret = byteBuffer.get();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayDevicePassthroughResponse src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.ret);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDevicePassthroughResponse src) {
        int bufferLen = 0;

        bufferLen += 8;

        return bufferLen;
    }
}
