// Stand-in for the Xlink Wi-Fi SDK's TaskFactory: builds the LAN packets (XlinkPacket framing).
// A device packet's payload starts with the device MAC ([length][ASCII]), then the request body; packets that
// want an answer are encrypted with the device's access key. Shared-socket packets (scan, login, authorize)
// carry their body in the clear. All go to the device's address, else to the appliance setting (SdkConfig).
package io.xlink.wifi.sdk.packet;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.buffer.ByteWriter;
import io.xlink.wifi.sdk.config.SdkConfig;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.List;

public class TaskFactory {
    public static final int TYPE_SCAN = 1;
    public static final int TYPE_HANDSHAKE = 2;
    public static final int TYPE_SET_ACCESS_KEY = 3;
    public static final int TYPE_SUBSCRIBE = 4;
    public static final int TYPE_PROBE = 5;
    public static final int TYPE_HEARTBEAT = 6;
    public static final int TYPE_SET_DATAPOINT = 7;
    public static final int TYPE_PIPE = 8;
    public static final int TYPE_SUBSCRIBE_KEY = 9;
    public static final int TYPE_REGISTER = 10;
    public static final int TYPE_RAW = 11;
    public static final int TYPE_AUTHORIZE = 12;
    /** Pipe data a device sends unasked (its state); answers nothing, so its sequence is 0. */
    public static final int TYPE_PIPE_PUSH = 14;
    public static final int TYPE_LOGIN = 15;
    public static final int TYPE_LAN = 16;

    static final Charset UTF8 = Charset.forName("UTF-8");
    private static final TaskFactory instance = new TaskFactory();

    public static TaskFactory getInstance() {
        return instance;
    }

    public XlinkPacket createScanPacket(String productId) {
        return sharedPacket(TYPE_SCAN, productId.getBytes(UTF8));
    }

    public XlinkPacket createLoginPacket(int appId, String authKey) {
        ByteWriter body = new ByteWriter(64);
        body.writeInt(appId);
        body.writeBytes(String.valueOf(authKey).getBytes(UTF8));
        return sharedPacket(TYPE_LOGIN, body.toByteArray());
    }

    public XlinkPacket createAuthorizePacket(int flag, String mac) {
        ByteWriter body = new ByteWriter(16);
        body.writeUnsignedByte(flag);
        body.writeBytes(mac.getBytes(UTF8));
        return sharedPacket(TYPE_AUTHORIZE, body.toByteArray());
    }

    public XlinkPacket createHeartbeatPacket(XDevice device) {
        return devicePacket(device, TYPE_HEARTBEAT, new byte[0], false);
    }

    public XlinkPacket createSetAccessKeyPacket(XDevice device, String mac, String key) {
        return devicePacket(device, TYPE_SET_ACCESS_KEY, intBytes(Integer.parseInt(key)), true);
    }

    public XlinkPacket createSetAccessKeyByIndexPacket(XDevice device, int keyIndex) {
        return devicePacket(device, TYPE_SET_ACCESS_KEY, intBytes(keyIndex), true);
    }

    public XlinkPacket createSetDataPointPacket(XDevice device, List<DataPoint> dataPoints) {
        ByteWriter body = new ByteWriter(dataPoints.size() * 5);
        for (DataPoint dp : dataPoints) {
            body.writeUnsignedByte(dp.getIndex());
            body.writeInt(dp.getValue() instanceof Number ? ((Number) dp.getValue()).intValue() : 0);
        }
        return devicePacket(device, TYPE_SET_DATAPOINT, body.toByteArray(), true);
    }

    public XlinkPacket createRegisterPacket(XDevice device) {
        return devicePacket(device, TYPE_REGISTER, new byte[0], false);
    }

    public XlinkPacket createSubscribePacket(XDevice device, int flag) {
        ByteWriter body = new ByteWriter(5);
        body.writeInt(device.getSubKey());
        body.writeUnsignedByte(flag);
        return devicePacket(device, TYPE_SUBSCRIBE, body.toByteArray(), true);
    }

    /** Known names: handshake, probe, heartbeat, register, subscribeKey. Any other name gives null. */
    public XlinkPacket createPacketByName(XDevice device, String name) {
        String[] names = {"handshake", "probe", "heartbeat", "subscribeKey", "register"};
        int[] ids = {TYPE_HANDSHAKE, TYPE_PROBE, TYPE_HEARTBEAT, TYPE_SUBSCRIBE_KEY, TYPE_REGISTER};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return createPacketById(device, ids[i]);
            }
        }
        return null;
    }

    public XlinkPacket createPacketById(XDevice device, int id) {
        return devicePacket(device, id, new byte[0], true);
    }

    public XlinkPacket createPipePacket(XDevice device, byte id, byte[] data) {
        ByteWriter body = new ByteWriter(data.length + 1);
        body.writeByte(id);
        body.writeBytes(data);
        return devicePacket(device, TYPE_PIPE, body.toByteArray(), true);
    }

    public XlinkPacket createSubscribeKeyPacket(XDevice device, int resendCount) {
        return devicePacket(device, TYPE_SUBSCRIBE_KEY, new byte[0], true);
    }

    public XlinkPacket createRawPacket(XDevice device, byte[] data) {
        return devicePacket(device, TYPE_RAW, data, true);
    }

    public XlinkPacket createLanPacket(XDevice device, short cmd, short sessionId, InetAddress address) {
        return lanPacket(device, cmd, sessionId, null, address);
    }

    public XlinkPacket createLanPacketWithFlag(XDevice device, short cmd, short sessionId, byte flag, InetAddress address) {
        return lanPacket(device, cmd, sessionId, flag, address);
    }

    private XlinkPacket lanPacket(XDevice device, short cmd, short sessionId, Byte flag, InetAddress address) {
        ByteWriter body = new ByteWriter(5);
        body.writeShort(cmd);
        body.writeShort(sessionId);
        if (flag != null) {
            body.writeByte(flag);
        }
        XlinkPacket packet = devicePacket(device, TYPE_LAN, body.toByteArray(), false);
        if (address != null) {
            packet.setSendAddress(address);
        }
        return packet;
    }

    private XlinkPacket devicePacket(XDevice device, int type, byte[] body, boolean ack) {
        byte[] mac = device.getMacAddress().getBytes(UTF8);
        XlinkPacket packet = new XlinkPacket(1 + mac.length + body.length, type, false, ack, 0, false, ack);
        packet.buffer.writeUnsignedByte(mac.length);
        packet.buffer.writeBytes(mac);
        packet.buffer.writeBytes(body);
        packet.setDevice(device);
        InetSocketAddress appliance = SdkConfig.applianceAddress();
        packet.setSendAddress(device.getAddress() != null ? device.getAddress() : appliance.getAddress());
        packet.setPort(device.getPort() > 0 ? device.getPort() : appliance.getPort());
        return packet;
    }

    private XlinkPacket sharedPacket(int type, byte[] body) {
        XlinkPacket packet = new XlinkPacket(body.length, type, false, false, 0, false, false);
        packet.buffer.writeBytes(body);
        packet.broadcast = true;
        InetSocketAddress appliance = SdkConfig.applianceAddress();
        packet.setSendAddress(appliance.getAddress());
        packet.setPort(appliance.getPort());
        return packet;
    }

    private static byte[] intBytes(int value) {
        ByteWriter writer = new ByteWriter(4);
        writer.writeInt(value);
        return writer.toByteArray();
    }
}
