/*
 * Converts a device-info request between its object form and a 7-byte big-endian packet of cmd
 * (1), deviceId (4) and messageId (2). parse reads from offset 0 in that order, and toBytes writes
 * the same order into a buffer of parseLen bytes, so the three methods must change together if the
 * layout changes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetDeviceInfoRequestPacketParser {
    /**
     * Returns a new request filled by the two-argument parse, with defaults for any field a short
     * packet lacks.
     */
    public static final GatewayGetDeviceInfoRequest parse(final byte[] src) {
        GatewayGetDeviceInfoRequest srcObject = new GatewayGetDeviceInfoRequest();
        GatewayGetDeviceInfoRequestPacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns the number of bytes consumed: 7 for a full packet. A 6-byte input reads cmd and
     * deviceId, fails on the two-byte read, and returns 5. Bytes after the seventh are ignored.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetDeviceInfoRequest src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // The position never includes a field that could not be read whole.
        return byteBuffer.position();

    }

    /**
     * The three puts fill the 7-byte buffer exactly, so the backing array is the complete packet.
     */
    public static final byte[] toBytes(final GatewayGetDeviceInfoRequest src) {
        int bufferLen = GatewayGetDeviceInfoRequestPacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);

        return byteBuffer.array();

    }

    /**
     * Fixed at 1 + 4 + 2 = 7 bytes.
     */
    public static final int parseLen(final GatewayGetDeviceInfoRequest src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;

        return bufferLen;

    }
}
