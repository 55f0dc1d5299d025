/*
 * Reads and writes a fixed seven-byte gateway update request: one command byte, a four-byte device
 * id and a two-byte message id, in ByteBuffer's default big-endian order. The one-argument parse
 * fills a new object through the two-argument one, and toBytes sizes its buffer with parseLen.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayUpdateRequestPacketParser {

    public static final GatewayUpdateRequest parse(byte[] src) {
        GatewayUpdateRequest srcObject = new GatewayUpdateRequest();
        parse(src, srcObject);
        return srcObject;
    }

    public static final int parse(byte[] bytes, GatewayUpdateRequest src){
        int reVal=0;
        ByteBuffer byteBuffer=ByteBuffer.wrap(bytes,reVal,bytes.length-reVal);
        try {
            // Fields are read in wire order; if the array runs out, later fields keep their old
            // values and the returned position counts the bytes consumed.
            src.cmd=byteBuffer.get();
            src.deviceId=byteBuffer.getInt();
            src.messageId=byteBuffer.getShort();
        }catch (BufferUnderflowException e){

        }
        return byteBuffer.position();
    }
    
    public static final byte[] toBytes(GatewayUpdateRequest src) {
        int bufferLen= parseLen(src);
        ByteBuffer byteBuffer= ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        return byteBuffer.array();
    }

    public static final int parseLen(GatewayUpdateRequest src) {
        int reVal=0;
        reVal = reVal + 1;
        reVal = reVal + 4;
        reVal = reVal + 2;
        return reVal;
    }
};
