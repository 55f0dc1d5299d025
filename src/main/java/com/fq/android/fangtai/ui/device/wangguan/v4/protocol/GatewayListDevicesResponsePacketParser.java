/*
 * Converts a device-list reply between its object form and a big-endian packet of cmd (1),
 * messageId (2), deviceNum (1), and then deviceNum four-byte device ids kept as raw bytes. The
 * unsigned device count sets both the size of the id block and the length that parseLen reports,
 * so that one byte governs parse, toBytes and parseLen alike.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayListDevicesResponsePacketParser {
    public static final GatewayListDevicesResponse parse(final byte[] src) {
        GatewayListDevicesResponse srcObject = new GatewayListDevicesResponse();
        GatewayListDevicesResponsePacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns bytes consumed: 4 plus 4 per device, for example 16 for three devices.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayListDevicesResponse src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.messageId = byteBuffer.getShort();
            src.deviceNum = byteBuffer.get();

            // The id array is allocated before reading, so a truncated id block leaves a
            // zero-filled array of the full size, because the bulk get copies nothing when it
            // fails.
            src.deviceIds = new byte[(src.deviceNum & 0xFF) * 4];
            if (src.deviceIds.length > 0) {
                byteBuffer.get(src.deviceIds);
            }

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // When the id block is short, the count stops at 4, after the header.
        return byteBuffer.position();

    }

    /**
     * The count byte is written as given, not taken from deviceIds.length, so the two must agree
     * for the buffer to be filled exactly.
     */
    public static final byte[] toBytes(final GatewayListDevicesResponse src) {
        int bufferLen = GatewayListDevicesResponsePacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.deviceNum);
        // With no ids supplied, zero bytes stand in for deviceNum ids so the packet length still
        // matches the count.
        if ((src.deviceIds == null) || (src.deviceIds.length == 0)) {
            byteBuffer.put(new byte[(src.deviceNum & 0xFF) * 4]);
        } else {
            byteBuffer.put(src.deviceIds);
        }

        return byteBuffer.array();

    }

    /**
     * Totals the 4 header bytes and 4 bytes per device read as unsigned; 255 devices give 1024.
     */
    public static final int parseLen(final GatewayListDevicesResponse src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 2;
        bufferLen += 1;
        bufferLen += (src.deviceNum & 0xFF) * 4;

        return bufferLen;

    }
}
