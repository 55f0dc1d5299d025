/*
 * Converts a new-device notification between its object form and a big-endian packet of cmd (1),
 * deviceId (4), a 32-byte productId, macLen (1) and then macLen bytes of MAC. parse reads those
 * fields in order, and toBytes writes them into a buffer whose size comes from parseLen. Both
 * treat macLen as unsigned, so all three methods depend on that one byte to agree on the packet
 * length.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayNewDeviceNotifyPacketParser {
    public static final GatewayNewDeviceNotify parse(final byte[] src) {
        GatewayNewDeviceNotify srcObject = new GatewayNewDeviceNotify();
        GatewayNewDeviceNotifyPacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns bytes consumed, which is 38 plus the MAC length; a 6-byte MAC gives 44.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayNewDeviceNotify src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            // The product id field is always 32 bytes, so this array is always read whole or not
            // at all.
            src.productId = new byte[32];
            if (src.productId.length > 0) {
                byteBuffer.get(src.productId);
            }
            // The length byte must come first, because it decides how large the next array is.
            src.macLen = byteBuffer.get();
            // Masking keeps the size unsigned: 0xFF gives 255 bytes, and 0 gives an empty array
            // with nothing read.
            src.mac = new byte[src.macLen & 0xFF];
            if (src.mac.length > 0) {
                byteBuffer.get(src.mac);
            }

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // If the product id or the MAC is cut short, the bulk get throws before copying, so that
        // array stays zero-filled and the count stops before it.
        return byteBuffer.position();

    }

    /**
     * The layout and order must match parseLen; macLen is written as given, not taken from
     * mac.length.
     */
    public static final byte[] toBytes(final GatewayNewDeviceNotify src) {
        int bufferLen = GatewayNewDeviceNotifyPacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        // A null or empty product id becomes 32 zero bytes so that macLen still sits at offset 37.
        if ((src.productId == null) || (src.productId.length == 0)) {
            byteBuffer.put(new byte[32]);
        } else {
            byteBuffer.put(src.productId);
        }
        byteBuffer.put(src.macLen);
        // With no MAC supplied, zero bytes fill the declared macLen so the packet length stays
        // consistent.
        if ((src.mac == null) || (src.mac.length == 0)) {
            byteBuffer.put(new byte[src.macLen & 0xFF]);
        } else {
            byteBuffer.put(src.mac);
        }

        return byteBuffer.array();

    }

    /**
     * Totals 38 fixed bytes and the unsigned MAC length.
     */
    public static final int parseLen(final GatewayNewDeviceNotify src) {
        int bufferLen = 0;

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 32;
        bufferLen += 1;
        // With macLen 6 the total is 1 + 4 + 32 + 1 + 6 = 44.
        bufferLen += src.macLen & 0xFF;

        return bufferLen;

    }
}
