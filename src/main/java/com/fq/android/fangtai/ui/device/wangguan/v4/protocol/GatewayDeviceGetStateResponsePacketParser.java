/*
 * Converts GatewayDeviceGetStateResponse to and from a 12-byte big-endian frame. The fields are
 * cmd (1), deviceId (4), messageId (2), versionCode (2), atmosphereState (1), networkMode (1) and
 * workState (1). parse reads them in that order, toBytes writes them in the same order, and
 * parseLen returns their sum, 12.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GatewayDeviceGetStateResponsePacketParser {
    public static final GatewayDeviceGetStateResponse parse(byte[] src) {
        GatewayDeviceGetStateResponse srcObject = new GatewayDeviceGetStateResponse();
        parse(src, srcObject);
        return srcObject;
    }

    /**
     * Returns the bytes consumed. With 10 bytes, parsing gets through atmosphereState and then
     * fails on networkMode, so 10 is returned and networkMode and workState keep their previous
     * values.
     */
    public static final int parse(byte[] bytes, GatewayDeviceGetStateResponse src) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, bytes.length - 0);

        try {
            src.cmd = byteBuffer.get();
            src.deviceId = byteBuffer.getInt();
            src.messageId = byteBuffer.getShort();
            // versionCode is a signed Java short, so a wire value above 32767 reads as negative.
            src.versionCode = byteBuffer.getShort();
            src.atmosphereState = byteBuffer.get();
            src.networkMode = byteBuffer.get();
            src.workState = byteBuffer.get();
        } catch (BufferUnderflowException e) {
        }
        return byteBuffer.position();
    }

    public static final byte[] toBytes(GatewayDeviceGetStateResponse src) {
        final int bufferLen = parseLen(src);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferLen);

        byteBuffer.put(src.cmd);
        byteBuffer.putInt(src.deviceId);
        byteBuffer.putShort(src.messageId);
        byteBuffer.putShort(src.versionCode);
        byteBuffer.put(src.atmosphereState);
        byteBuffer.put(src.networkMode);
        byteBuffer.put(src.workState);

        return byteBuffer.array();
    }

    public static final int parseLen(GatewayDeviceGetStateResponse src) {
        int bufferLen = 0;

        bufferLen += 12;

        return bufferLen;
    }
}
