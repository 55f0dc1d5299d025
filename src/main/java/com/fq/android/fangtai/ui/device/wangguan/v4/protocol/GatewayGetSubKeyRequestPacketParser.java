/*
 * Converts a get-sub-key request between its object form and a 15-byte big-endian packet of cmd
 * (1), deviceId (4), messageId (2), accessKey (4) and timeout (4). parse reads those fields from
 * offset 0 in order, toBytes writes them in the same order into a buffer of parseLen bytes, and
 * the three must stay in step.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetSubKeyRequestPacketParser {
    /**
     * Returns a new request from the two-argument parse; if the packet is short, the remaining
     * fields keep their zero defaults.
     */
    public static final GatewayGetSubKeyRequest parse(final byte[] src) {
        GatewayGetSubKeyRequest srcObject = new GatewayGetSubKeyRequest();
        GatewayGetSubKeyRequestPacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns the bytes consumed: 15 when complete. A 12-byte input fills up to accessKey and
     * returns 11, because the timeout read throws before it moves the position.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetSubKeyRequest src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.accessKey = byteBuffer.getInt();
            src.timeout = byteBuffer.getInt();

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // Bytes after the fifteenth are left unread and not counted.
        return byteBuffer.position();

    }

    /**
     * The five puts fill the 15-byte buffer exactly, so array() is the full packet.
     */
    public static final byte[] toBytes(final GatewayGetSubKeyRequest src) {
        int bufferLen = GatewayGetSubKeyRequestPacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.putInt(src.accessKey);
        byteBuffer.putInt(src.timeout);

        return byteBuffer.array();

    }

    /**
     * Fixed at 1 + 4 + 2 + 4 + 4 = 15 bytes.
     */
    public static final int parseLen(final GatewayGetSubKeyRequest src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;
        bufferLen += 4;
        bufferLen += 4;

        return bufferLen;

    }
}
