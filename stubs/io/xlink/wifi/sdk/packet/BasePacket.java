// Stand-in for the Xlink Wi-Fi SDK's BasePacket: the bytes of one LAN packet and where it goes.
package io.xlink.wifi.sdk.packet;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.buffer.ByteWriter;

import java.net.InetAddress;

public abstract class BasePacket {
    protected ByteWriter buffer;
    protected int size;
    protected int type;
    protected boolean response;
    protected int dataLength;
    protected String messageId;
    protected int priority;
    /** Sent through the SDK's shared socket instead of the device's own. */
    public boolean broadcast;
    private XDevice device;
    private String tag;
    private int port;

    /** The current bytes: the buffer may be replaced (encryption, resend), so this always reads it anew. */
    public final Data data = new Data();

    public class Data {
        public byte[] getBytes() {
            return buffer.toByteArray();
        }
    }

    public abstract InetAddress getAddress();

    public abstract String getMessageId();

    public abstract void setMessageId(String messageId);

    public abstract int getMsgIdAbs();

    public abstract int getHopCount();

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public XDevice getDevice() {
        return device;
    }

    public void setDevice(XDevice device) {
        this.device = device;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Key the payload is encrypted with: the device's access key. */
    public int getAccessKey() {
        return device != null ? device.getAccessKey() : 0;
    }
}
