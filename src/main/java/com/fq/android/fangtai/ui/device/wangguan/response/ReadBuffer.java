/*
 * Each read advances one shared position. Reading past the end throws BufferUnderflowException,
 * which the callers' parse methods catch.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Reads a gateway reply in wire order (big-endian) from a start offset.
 */
public class ReadBuffer {
    private final ByteBuffer buffer;

    public ReadBuffer(byte[] data, int offset) {
        // An offset past the array's length throws here, before any field is read.
        buffer = ByteBuffer.wrap(data, offset, data.length - offset);
    }

    public byte readByte() {
        return buffer.get();
    }

    public short readShort() {
        return buffer.getShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    /** Everything not read yet. */
    public byte[] readEndByte() {
        // wrap keeps the whole array, so array indices equal buffer positions. The copy from
        // position to limit is the unread tail, after which the buffer counts as fully read.
        byte[] data = buffer.array();
        int from = buffer.position();
        buffer.position(buffer.limit());
        return Arrays.copyOfRange(data, from, buffer.limit());
    }
}
