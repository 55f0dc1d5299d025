/*
 * Converts GatewayDeviceAtmosphereRequest to and from an 8-byte big-endian frame: cmd (1 byte),
 * deviceId (4), messageId (2), state (1). parse and toBytes walk the fields in the same order, and
 * parseLen returns the fixed 1+4+2+1 size that toBytes allocates.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDeviceAtmosphereRequestPacketParser {
    public static final GatewayDeviceAtmosphereRequest parse(byte[] src) {
        GatewayDeviceAtmosphereRequest srcObject = new GatewayDeviceAtmosphereRequest();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns how far parsing got. With 3 bytes, only cmd is read, getInt fails and 1 is returned,
     * so every other field keeps its previous value.
     */
    public static final int parse(byte[] bytes, GatewayDeviceAtmosphereRequest src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.state = byteBuffer.get();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    /**
     * cmd is written as stored, so an instance made with the no-arg constructor that was never
     * parsed goes out with cmd 0.
     */
    public static final byte[] toBytes(GatewayDeviceAtmosphereRequest src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.state);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDeviceAtmosphereRequest src) {
        int bufferLen = 0;

        bufferLen += 8;

        return bufferLen;
    }
}
