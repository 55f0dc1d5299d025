/*
 * Builds Xlink packets in a ByteWriter. Each constructor records the header fields and writes a
 * header: version 4, a flags byte, a 16-bit message id, the 32-bit data length, the type byte and
 * a zero byte. Callers then append the body. The message id comes from the caller or, when none is
 * set, from ByteUtils.nextMessageId through ensureMessageId. Once the body is written,
 * encryptPayload stores the checksum and encrypts everything past the sixth byte with the access
 * key, while rebuildPacket rewrites only the flags byte.
 */
package io.xlink.wifi.sdk.packet;

import android.text.TextUtils;

import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.buffer.ByteWriter;
import io.xlink.wifi.sdk.util.ByteUtils;

import java.net.InetAddress;

public class XlinkPacket extends BasePacket{

    private InetAddress sendAddress;

    /**
     * Starts at 1, and setSendAddress resets it to 1 whenever the destination changes.
     */
    private int hopCount = 1;

    private boolean ackRequired;
    private boolean encrypted;

    /**
     * Computed in int arithmetic, so an id of -32768 gives 32768 rather than wrapping back to a
     * negative short.
     */
    private int msgIdAbs;


    /***
     * 构建一个包含指定msgId 的报文
     */
    public XlinkPacket(int dataLength, int type, short msgId, boolean isResponse,boolean isEncrypted,int dataFormat,boolean hasReturnCode,boolean ackRequired) {
        this.buffer = new ByteWriter(dataLength + 8);
        this.size = dataLength + 8;
        this.encrypted = isEncrypted;
        initHeaderWithId(type,msgId,dataLength,isResponse,isEncrypted,dataFormat,hasReturnCode,ackRequired);
    }

    public XlinkPacket(int dataLength, int type, boolean isResponse,boolean isEncrypted,int dataFormat,boolean hasReturnCode,boolean ackRequired) {
        this.buffer = new ByteWriter(dataLength + 8 - 2);
        this.size = dataLength + 8;
        this.encrypted = isEncrypted;
        initHeader(type, dataLength, isResponse,isEncrypted,dataFormat,hasReturnCode,ackRequired);
    }

    // Rewrites the second header byte and keeps the rest of the packet as it is
    public void rebuildPacket(boolean needSetCheckSum) {
        // Buffers of 8 bytes or fewer are returned unchanged.
        if (buffer != null && buffer.toByteArray().length > 8) {
            ByteReader br = new ByteReader(buffer.toByteArray(), 0);
            byte ver = br.readByte();
            // The flags byte is passed through ByteUtils.setFlag with 2, and the version byte is
            // copied as read.
            byte type = ByteUtils.setFlag(2, br.readByte());
            ByteWriter bb = new ByteWriter(buffer.toByteArray().length);
            bb.writeByte(ver);
            bb.writeByte(type);
            // readRemaining takes everything from offset 2 on, so the id, length and body keep
            // their positions.
            bb.writeBytes(br.readRemaining());
            buffer = bb;
        }
    }

    private void initHeader(int type, int dataLength, boolean isResponse,boolean isEncrypted,int dataFormat,boolean hasReturnCode,boolean ackRequired) {
        this.type = type;
        this.response = isResponse;
        this.dataLength = dataLength;
        this.ackRequired = ackRequired;
        buffer.writeUnsignedByte(4);
        buffer.writeByte(ByteUtils.buildFlags(isEncrypted?1:0,dataFormat, hasReturnCode?1:0, isResponse?1:0, ackRequired?1:0));
        // ensureMessageId writes at the buffer's current position, so it must run right after the
        // flags byte for the id to land at offsets 2 and 3.
        ensureMessageId();
        buffer.writeInt(dataLength);
        buffer.writeUnsignedByte(type);
        buffer.writeUnsignedByte(0);
    }

    private void initHeaderWithId(int type, short msgId, int dataLength, boolean isResponse,boolean isEncrypted,int dataFormat,boolean hasReturnCode,boolean ackRequired) {
        this.type = type;
        this.response = isResponse;
        this.dataLength = dataLength;
        // The id goes through a decimal string and back through Short.parseShort, so -5 becomes
        // "-5" and is written as the same short.
        this.messageId = msgId +"";
        msgIdAbs = Math.abs(msgId);
        this.ackRequired = ackRequired;
        buffer.writeUnsignedByte(4);
        buffer.writeByte(ByteUtils.buildFlags(isEncrypted?1:0,dataFormat, hasReturnCode?1:0, isResponse?1:0, ackRequired?1:0));
        buffer.writeShort(Short.parseShort(messageId));
        buffer.writeInt(dataLength);
        buffer.writeUnsignedByte(type);
        buffer.writeUnsignedByte(0);
    }

    public void encryptPayload() {
        ByteReader br = new ByteReader(buffer.toByteArray(), 0);
        byte[] heads = br.readBytes(6);
        byte[] payload = br.readRemaining();
        // The checksum is read from the buffer before it is replaced, so it covers unencrypted
        // bytes. It is stored at overall index 7, because heads took indices 0 to 5.
        payload[1] = checksum();
        // Only bytes from index 6 onward are encrypted, and the first six bytes are written back
        // in clear.
        byte[] encrypted = io.xlink.wifi.sdk.util.CryptoUtils.encrypt(payload, getAccessKey());

        ByteWriter bb = new ByteWriter(buffer.toByteArray().length);
        bb.writeBytes(heads);
        bb.writeBytes(encrypted);
        buffer = bb;
    }


    // Sum of all bytes after the 8-byte header, truncated to a byte
    public byte checksum() {
        byte[] d = buffer.toByteArray();
        int checkSum = 0;
        // Signed bytes are summed from index 8 on. For body bytes 0x7F and 0x02 the sum is 129,
        // and the cast returns -127.
        for (int i = 8; i < d.length; i++) {
            checkSum += d[i];
        }
        return (byte) (checkSum);
    }


    @Override
    public int getHopCount() {
        return hopCount;
    }


    @Override
    public void setMessageId(String mMessageId) {
        messageId = mMessageId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        if (sendAddress != null) {
            sb.append("send address：").append(sendAddress.getHostAddress());
        }
        return sb.append("type ：").append(type).append(" isResponse：").append(response).append(" dataLength：")
                .append(dataLength).append(" msgId：").append(getMessageId()).append("size:")
                .append(size).toString();
    }

    public void setPriority(int prioritynew) {
        priority = prioritynew;

    }

    @Override
    public InetAddress getAddress() {
        return sendAddress;
    }

    public void setSendAddress(InetAddress address) {
        sendAddress = address;
        hopCount = 1;
    }

    @Override
    public String getMessageId() {
        // String concatenation turns a null id into the text "null" rather than throwing.
        return messageId + "";
    }

    @Override
    public int getMsgIdAbs() {
        return msgIdAbs;
    }

    public void ensureMessageId() {
        // A null or empty id gets a freshly generated one, and its absolute value is kept in
        // msgIdAbs. Otherwise the stored id is parsed and written.
        if (TextUtils.isEmpty(messageId)) {
            short gen = (short) ByteUtils.nextMessageId();
            buffer.writeShort(gen);
            messageId = gen + "";
            msgIdAbs = Math.abs(gen);
        } else {
            buffer.writeShort(Short.parseShort(messageId));
        }
    }


    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isAckRequired() {
        return ackRequired;
    }
}
