/*
 * Converts GatewayChangeNetRequest to and from an 8-byte big-endian frame: cmd (1 byte), deviceId
 * (4), messageId (2), netType (1). parse reads the fields in that order, and toBytes writes them
 * in the same order into a buffer sized by parseLen. A layout change therefore has to be made in
 * all three methods together.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayChangeNetRequestPacketParser {
    public static final GatewayChangeNetRequest parse(byte[] src) {
        GatewayChangeNetRequest srcObject = new GatewayChangeNetRequest();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the number of bytes consumed. Short input stops at the first field that does not
     * fit, and earlier fields keep the values read. With 6 bytes, cmd and deviceId are set,
     * getShort fails and 5 is returned. A null array throws NullPointerException at bytes.length.
     */
    public static final int parse(byte[] bytes, GatewayChangeNetRequest src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.netType = byteBuffer.get();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayChangeNetRequest src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.netType);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayChangeNetRequest src) {
        int bufferLen = 0;

        bufferLen += 8;

        return bufferLen;
    }
}
