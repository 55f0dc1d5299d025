/*
 * Encodes and decodes gateway update responses with the same seven-byte big-endian layout as the
 * request parser: command byte, four-byte device id, two-byte message id, with ret left out of the
 * layout. parse returns how far it read, and toBytes allocates exactly parseLen bytes.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayUpdateResponsePacketParser {

    public static final GatewayUpdateResponse parse(byte[] src) {
        GatewayUpdateResponse srcObject = new GatewayUpdateResponse();
        parse(src, srcObject);
        return srcObject;
    }

    public static final int parse(byte[] bytes, GatewayUpdateResponse src){
        int reVal=0;
        ByteBuffer byteBuffer=ByteBuffer.wrap(bytes,reVal,bytes.length-reVal);
        try {
            // A short array stops parsing at the first field that no longer fits; for example, 3
            // bytes set only cmd and return 1.
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
        }catch (BufferUnderflowException e){

        }
        return byteBuffer.position();
    }
    
    public static final byte[] toBytes(GatewayUpdateResponse src) {
        int bufferLen= parseLen(src);
        ByteBuffer byteBuffer= ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        return byteBuffer.array();
    }

    /**
     * Always 1 + 4 + 2 = 7 bytes; the argument is not consulted.
     */
    public static final int parseLen(GatewayUpdateResponse src) {
        int reVal=0;
        reVal = reVal + 1;
        reVal = reVal + 4;
        reVal = reVal + 2;
        return reVal;
    }
};
