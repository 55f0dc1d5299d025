/*
 * Converts a get-access-key reply between its object form and a big-endian packet whose length
 * depends on ret. parse, toBytes and parseLen all check the same condition: the reply carries cmd
 * (1), deviceId (4), messageId (2) and ret (1), and only when ret is 0 a trailing accessKey (4).
 * So a success packet is 12 bytes and a failure packet is 8 bytes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetAccessKeyResponsePacketParser {
    /**
     * Returns a new reply filled by the two-argument parse; fields missing from a short packet
     * keep their defaults.
     */
    public static final GatewayGetAccessKeyResponse parse(final byte[] src) {
        GatewayGetAccessKeyResponse srcObject = new GatewayGetAccessKeyResponse();
        GatewayGetAccessKeyResponsePacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns the number of bytes consumed: 12 for a complete success reply, 8 for a failure
     * reply, where no key bytes are read.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetAccessKeyResponse src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.ret = byteBuffer.get();
            // Any nonzero ret ends the read here, so bytes after the eighth are ignored and
            // accessKey stays at its current value.
            if(src.ret == 0){
                src.accessKey = byteBuffer.getInt();
            }

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // A success reply cut off inside the key returns 8, because the failed getInt leaves the
        // position unchanged.
        return byteBuffer.position();

    }

    /**
     * The write order and the ret test must match parseLen; otherwise the put calls would not fill
     * the allocated buffer exactly, or would run past its end.
     */
    public static final byte[] toBytes(final GatewayGetAccessKeyResponse src) {
        int bufferLen = GatewayGetAccessKeyResponsePacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.ret);
        // With ret 5 the packet ends after ret, even if accessKey holds a value.
        if(src.ret == 0){
            byteBuffer.putInt(src.accessKey);
        }

        return byteBuffer.array();

    }

    /**
     * Adds the 4 key bytes before the fixed 8, for example 12 when ret is 0 and 8 when ret is 1.
     */
    public static final int parseLen(final GatewayGetAccessKeyResponse src) {
        int bufferLen = 0;
        if(src.ret == 0){
            bufferLen+=4;
        }

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;
        bufferLen += 1;

        return bufferLen;

    }
}
