/*
 * Converts GatewayDevicePassThroughRequest to and from a big-endian frame. The frame is a 9-byte
 * header, cmd (1), deviceId (4), messageId (2) and dataLen (2), followed by dataLen payload bytes.
 * parse reads the header and then exactly dataLen bytes. toBytes writes the same layout into a
 * buffer of dataLen + 9 bytes from parseLen.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDevicePassThroughRequestPacketParser {
    public static final GatewayDevicePassThroughRequest parse(byte[] src) {
        GatewayDevicePassThroughRequest srcObject = new GatewayDevicePassThroughRequest();
        parse(src, srcObject);
        return srcObject;
    }

    public static final int parse(byte[] bytes, GatewayDevicePassThroughRequest src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.dataLen = byteBuffer.getShort();
            // A negative length, or one longer than the bytes left, sets data to an empty array
            // and throws to leave through the catch. For example, dataLen 5 with 3 bytes remaining
            // gives empty data and a return of 9.
            if (src.dataLen < 0 || src.dataLen > byteBuffer.remaining()) {
                src.data = new byte[0];
                throw new BufferUnderflowException();
            }
            // Bytes after the payload are not read. A 14-byte array with dataLen 3 fills data with
            // 3 bytes and returns 12.
            src.data = new byte[src.dataLen];
            if (src.data.length > 0) {
                byteBuffer.get(src.data);
            }
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayDevicePassThroughRequest src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.putShort(src.dataLen);
        // data must not be longer than dataLen, or put throws BufferOverflowException; a shorter
        // array leaves zero bytes at the end. When data is null or empty, dataLen zero bytes are
        // written instead.
        if (src.data != null && src.data.length != 0) {
            byteBuffer.put(src.data);
        } else {
            byteBuffer.put(new byte[src.dataLen]);
        }

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDevicePassThroughRequest src) {
        int bufferLen = 0;

        // The 9 is the header size, 1+4+2+2; dataLen 4 gives 13.
        bufferLen += src.dataLen + 9;

        return bufferLen;
    }
}
