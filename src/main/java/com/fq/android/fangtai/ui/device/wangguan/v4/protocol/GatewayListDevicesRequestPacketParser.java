/*
 * Converts a list-devices request between its object form and a 3-byte big-endian packet of cmd
 * (1) and messageId (2). parse reads those fields from offset 0, toBytes writes them in the same
 * order into a buffer of parseLen bytes, and the three methods must stay in step.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayListDevicesRequestPacketParser {
    /**
     * Returns a new request from the two-argument parse; if the packet is short, messageId stays
     * 0.
     */
    public static final GatewayListDevicesRequest parse(final byte[] src) {
        GatewayListDevicesRequest srcObject = new GatewayListDevicesRequest();
        GatewayListDevicesRequestPacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns bytes consumed: 3 for a full packet, 1 if only the command byte is present, 0 for an
     * empty array.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayListDevicesRequest src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.messageId = byteBuffer.getShort();

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // Trailing bytes after the third are ignored and not counted.
        return byteBuffer.position();

    }

    /**
     * The two puts fill the 3-byte buffer exactly.
     */
    public static final byte[] toBytes(final GatewayListDevicesRequest src) {
        int bufferLen = GatewayListDevicesRequestPacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putShort(src.messageId);

        return byteBuffer.array();

    }

    /**
     * Fixed at 1 + 2 = 3 bytes.
     */
    public static final int parseLen(final GatewayListDevicesRequest src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 2;

        return bufferLen;

    }
}
