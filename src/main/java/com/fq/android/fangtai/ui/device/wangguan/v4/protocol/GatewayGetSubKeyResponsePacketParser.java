/*
 * Converts a get-sub-key reply between its object form and a big-endian packet. A common 8-byte
 * header of cmd (1), deviceId (4), messageId (2) and ret (1) is followed by a 4-byte subKey only
 * when ret is 0. parse, toBytes and parseLen all test ret in the same way, so a success reply
 * takes 12 bytes and a failure reply takes 8.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayGetSubKeyResponsePacketParser {
    /**
     * Returns a new reply filled by the two-argument parse; fields missing from a short packet
     * keep their defaults.
     */
    public static final GatewayGetSubKeyResponse parse(final byte[] src) {
        GatewayGetSubKeyResponse srcObject = new GatewayGetSubKeyResponse();
        GatewayGetSubKeyResponsePacketParser.parse(src, srcObject);
        return srcObject;

    }

    /**
     * Returns bytes consumed: 12 for a full success reply, 8 for a failure reply.
     */
    public static final int parse(final byte[] bytes,
                                  final GatewayGetSubKeyResponse src) {
        int bufferLen = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, bufferLen, bytes.length
                - bufferLen);
        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            src.ret = byteBuffer.get();
            // A nonzero ret means no key is expected, so reading stops after the header.
            if(src.ret == 0){
                src.subKey = byteBuffer.getInt();
            }

        } catch (BufferUnderflowException e) {
            // truncated packet: keep the fields read so far
        }
        // A success reply with fewer than 4 key bytes returns 8 and leaves subKey unchanged.
        return byteBuffer.position();

    }

    /**
     * The put order and the ret check must match parseLen so that the allocated buffer is filled
     * exactly.
     */
    public static final byte[] toBytes(final GatewayGetSubKeyResponse src) {
        int bufferLen = GatewayGetSubKeyResponsePacketParser.parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);
        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.put(src.ret);
        // With ret 0 and subKey 7, the packet is 12 bytes and ends with the four bytes of 7.
        if(src.ret == 0){
            byteBuffer.putInt(src.subKey);
        }

        return byteBuffer.array();

    }

    /**
     * Returns 12 when ret is 0 and 8 otherwise.
     */
    public static final int parseLen(final GatewayGetSubKeyResponse src) {
        int bufferLen = 0;
        if(src.ret == 0){
            bufferLen += 4;
        }

        bufferLen += 1;
        bufferLen += 4;
        bufferLen += 2;
        bufferLen += 1;

        return bufferLen;

    }
}
