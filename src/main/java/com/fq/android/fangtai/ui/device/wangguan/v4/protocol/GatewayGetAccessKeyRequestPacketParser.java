/*
 * Converts a get-access-key request between its object form and an 11-byte big-endian packet laid
 * out as cmd (1), deviceId (4), messageId (2), timeout (4). parse reads the fields in that order
 * from the start of the array, toBytes writes them in the same order into a buffer sized by
 * parseLen, and parseLen returns the fixed total, so the three methods must change together if the
 * layout changes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetAccessKeyRequestPacketParser {
    /**
     * Returns a new request filled by the two-argument parse, so a short packet yields an object
     * whose unread fields keep their defaults.
     */
    public static final GatewayGetAccessKeyRequest parse(final byte[] src) {
        GatewayGetAccessKeyRequest srcObject = new GatewayGetAccessKeyRequest();
        GatewayGetAccessKeyRequestPacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Fills the given object in wire order and returns the number of bytes consumed, which is 11
     * for a complete packet. A relative ByteBuffer read that lacks enough bytes throws without
     * moving the position, so a 9-byte input sets cmd, deviceId and messageId, skips timeout, and
     * returns 7.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetAccessKeyRequest src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.timeout = byteBuffer.getInt();
        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // On a truncated packet this is the offset of the first field that could not be read.
        return byteBuffer.position();

    }

    /**
     * The buffer is allocated at exactly parseLen bytes, so the four puts fill it completely and
     * array() returns the whole packet.
     */
    public static final byte[] toBytes(final GatewayGetAccessKeyRequest src) {
        int bufferLen = GatewayGetAccessKeyRequestPacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.putInt(src.timeout);

        return byteBuffer.array();

    }

    /**
     * Always 11 (1 + 4 + 2 + 4), whatever the field values are.
     */
    public static final int parseLen(final GatewayGetAccessKeyRequest src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;
        bufferLen += 4;

        return bufferLen;

    }
}
