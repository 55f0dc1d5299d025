// Stand-in for the Xlink Wi-Fi SDK's ByteReader: reads big-endian values from a byte array, advancing a position.
package io.xlink.wifi.sdk.buffer;

import java.util.Arrays;

public class ByteReader {
    private final byte[] data;
    private int pos;

    public ByteReader(byte[] data, int offset) {
        this.data = data;
        this.pos = offset;
    }

    public byte readByte() {
        return data[pos++];
    }

    public short readShort() {
        return (short) ((readByte() & 0xFF) << 8 | (readByte() & 0xFF));
    }

    public int readInt() {
        return (readShort() & 0xFFFF) << 16 | (readShort() & 0xFFFF);
    }

    public byte[] readBytes(int length) {
        byte[] out = Arrays.copyOfRange(data, pos, pos + length);
        pos += length;
        return out;
    }

    public byte[] readRemaining() {
        return readBytes(remaining());
    }

    public int remaining() {
        return Math.max(0, data.length - pos);
    }
}
