/*
 * Converts a device-info reply between its object form and a big-endian packet. The packet holds
 * cmd (1), deviceId (4), messageId (2), ret (1), a 32-byte productId, macLen (1), macLen bytes of
 * mac, and isOnline (1). Unlike the key replies, every field is present whatever ret is. parse,
 * toBytes and parseLen all read macLen as unsigned, so the MAC runs from 0 to 255 bytes, and
 * parseLen sizes the buffer that toBytes fills.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetDeviceInfoResponsePacketParser {
    public static final GatewayGetDeviceInfoResponse parse(final byte[] src) {
        GatewayGetDeviceInfoResponse srcObject = new GatewayGetDeviceInfoResponse();
        GatewayGetDeviceInfoResponsePacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns the number of bytes consumed, which is 42 plus the MAC length; a 6-byte MAC gives
     * 48.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetDeviceInfoResponse src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.ret = byteBuffer.get();

            // The product id is always a fixed 32-byte field here, so the length check that
            // follows always passes.
            src.productId = new byte[32];
            if (src.productId.length > 0) {
                byteBuffer.get(src.productId);
            }
            // The length byte comes right before the MAC, so it must be read before the MAC array
            // can be sized.
            src.macLen = byteBuffer.get();
            // Masking makes the length unsigned: a byte of 0x80 gives 128 MAC bytes, not a
            // negative size that would throw.
            src.mac = new byte[src.macLen & 0xFF];
            if (src.mac.length > 0) {
                byteBuffer.get(src.mac);
            }
            // If the MAC is cut short, the bulk get throws without copying anything, so mac stays
            // zero-filled and isOnline is never read.
            src.isOnline = byteBuffer.get();

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // On truncation, the count covers only the fields read whole; an array already allocated
        // for a field that failed is left zero-filled.
        return byteBuffer.position();

    }

    /**
     * macLen is written on its own, not taken from mac.length, so both it and the MAC must agree
     * with the size that parseLen used.
     */
    public static final byte[] toBytes(final GatewayGetDeviceInfoResponse src) {
        int bufferLen = GatewayGetDeviceInfoResponsePacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.ret);
        // When productId is null or empty, 32 zero bytes keep the fixed layout, so later fields
        // stay at their offsets.
        if ((src.productId == null) || (src.productId.length == 0)) {
            byteBuffer.put(new byte[32]);
        } else {
            byteBuffer.put(src.productId);
        }
        byteBuffer.put(src.macLen);
        // A missing MAC is filled with macLen zero bytes, so the packet still matches the length
        // that macLen declares.
        if ((src.mac == null) || (src.mac.length == 0)) {
            byteBuffer.put(new byte[src.macLen & 0xFF]);
        } else {
            byteBuffer.put(src.mac);
        }
        byteBuffer.put(src.isOnline);

        return byteBuffer.array();

    }

    /**
     * Totals the fixed 42 bytes and the unsigned MAC length.
     */
    public static final int parseLen(final GatewayGetDeviceInfoResponse src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;
        bufferLen += 1;
        bufferLen += 32;
        bufferLen += 1;
        // With macLen 6 the total is 1+4+2+1+32+1+6+1 = 48.
        bufferLen += src.macLen & 0xFF;
        bufferLen += 1;

        return bufferLen;

    }
}
