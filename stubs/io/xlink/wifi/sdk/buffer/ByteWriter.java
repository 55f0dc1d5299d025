// Stand-in for the Xlink Wi-Fi SDK's ByteWriter: writes big-endian values into a growing byte buffer.
package io.xlink.wifi.sdk.buffer;

import java.io.ByteArrayOutputStream;

public class ByteWriter {
    private final ByteArrayOutputStream out;

    /** The capacity is a first size only; the buffer grows as needed. */
    public ByteWriter(int capacity) {
        out = new ByteArrayOutputStream(Math.max(capacity, 1));
    }

    public void writeByte(byte value) {
        out.write(value);
    }

    public void writeUnsignedByte(int value) {
        out.write(value & 0xFF);
    }

    public void writeShort(short value) {
        out.write(value >> 8 & 0xFF);
        out.write(value & 0xFF);
    }

    public void writeInt(int value) {
        writeShort((short) (value >> 16));
        writeShort((short) value);
    }

    public void writeBytes(byte[] value) {
        out.write(value, 0, value.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
