/*
 * Parses a packet header from a raw byte array, reading from offset 0 in fixed order: a one-byte
 * command, a one-byte flag field, a two-byte session id, a two-byte sequence, a one-byte code and
 * a one-byte payload length. The constructor does all the parsing, then splits the flag byte into
 * separate booleans that the getters expose.
 */
package io.xlink.wifi.sdk.udp;

import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.protocol.BaseHeader;
import io.xlink.wifi.sdk.util.ByteUtils;

public class PacketHeader extends BaseHeader {


    public PacketHeader(byte[] data) {
        this.data = data;
        ByteReader reader = new ByteReader(data, 0);
        command = reader.readByte();
        flags = reader.readByte();
        sessionId = reader.readShort();
        sequence = reader.readShort();
        code = reader.readByte();
        payloadLength = reader.readByte();
        // flag bits
        encrypted = ByteUtils.isBitSet(flags, 4);
        compressed = ByteUtils.isBitSet(flags, 3);
        fragmented = ByteUtils.isBitSet(flags, 2);
        // This flag is the inverse of its bit: a reply is needed when bit 1 is clear.
        needsReply = !ByteUtils.isBitSet(flags, 1);
        broadcast = ByteUtils.isBitSet(flags, 0);
    }

    /**
     * Field initializers run before the constructor body even though they appear after it, so the
     * values read in the constructor always replace these defaults.
     */
    private int command = 0;
    private short sessionId;
    private int sequence = -1;
    private byte flags;
    private int payloadLength;

    private boolean encrypted;
    private boolean compressed;
    private boolean fragmented;

    private boolean broadcast;
    private boolean needsReply;


    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getCommand() {
        return command;
    }

    public short getSessionId() {
        return sessionId;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public boolean isFragmented() {
        return fragmented;
    }

    @Override
    public boolean isCompressed() {
        return compressed;
    }

    private byte[] data;
}
