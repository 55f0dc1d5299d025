/*
 * Singleton facade that turns each device operation into an XlinkPacket built by TaskFactory. Each
 * packet is wrapped in a UdpSendTask, with an optional listener and third argument, and submitted
 * for sending. Most operations go through XlinkUdpService.sendTask; register and LAN packets go
 * straight to DeviceMap, keyed by the MAC of the packet's device. The int results are the packet's
 * getMsgIdAbs, which callers can match against later responses. Wrapping a packet in UdpSendTask
 * also encrypts its payload when the packet requires an ack.
 */
package io.xlink.wifi.sdk.udp;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkUdpService;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.callback.ResultListener;
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDataPointListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.manager.DeviceMap;
import io.xlink.wifi.sdk.packet.TaskFactory;
import io.xlink.wifi.sdk.packet.XlinkPacket;

import java.net.InetAddress;
import java.util.List;

public class UdpCommands {

    private static UdpCommands instance;

    /**
     * Created lazily on the first call, without locking.
     */
    public static UdpCommands getInstance() {
        if (null == instance) {
            instance = new UdpCommands();
        }
        return instance;
    }

    public void requestAuthorize(String mac) {
        XlinkPacket task = TaskFactory.getInstance().createAuthorizePacket(2, mac);
        // The flag is set before the task is wrapped, because the UdpSendTask constructor may
        // already encrypt the payload.
        task.broadcast = true;
        UdpSendTask udpTask = new UdpSendTask(task);
        XlinkUdpService.getInstance().sendTask(udpTask);
    }

    /**
     * The returned id lets the caller match the reply delivered to the listener.
     */
    public int setAccessKey(XDevice device, String mac, String key, SetDeviceAccessKeyListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createSetAccessKeyPacket(device, mac, key);
        UdpSendTask setKeyTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(setKeyTask);
        return task.getMsgIdAbs();
    }

    /**
     * Same flow as setAccessKey, but the key is chosen by index.
     */
    public int setAccessKeyByIndex(XDevice device, int keyIndex, SetDeviceAccessKeyListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createSetAccessKeyByIndexPacket(device, keyIndex);
        UdpSendTask setKeyTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(setKeyTask);
        return task.getMsgIdAbs();
    }

    public int setDataPoints(XDevice device, List<DataPoint> dps, SetDataPointListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createSetDataPointPacket(device, dps);
        UdpSendTask udpTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(udpTask);
        return task.getMsgIdAbs();
    }

    public void registerDevice(XDevice device) {
        // No listener is given, so UdpSendTask schedules no resend for this packet.
        XlinkPacket task = TaskFactory.getInstance().createRegisterPacket(device);
        UdpSendTask udpTask = new UdpSendTask(task);
        DeviceMap.getInstance().sendTask(task.getDevice().getMacAddress(), udpTask);
    }

    public void subscribeDevice(XDevice device, ResponseListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createSubscribePacket(device, 1);
        // The third argument 2 becomes the task's retry interval in milliseconds. Device and tag,
        // the MAC followed by "1", are set on the packet after the task has been built.
        UdpSendTask subTask = new UdpSendTask(task, listener, 2);
        task.setDevice(device);
        task.setTag(device.getMacAddress() + "1");
        XlinkUdpService.getInstance().sendTask(subTask);
    }

    /**
     * resendCount is passed as the task's third argument, which UdpSendTask stores as its retry
     * interval. Nothing is sent when the factory returns null for the name.
     */
    public void sendByName(XDevice device, String name, ResultListener listener, int resendCount) {
        XlinkPacket task = TaskFactory.getInstance().createPacketByName(device, name);
        if (task != null) {
            UdpSendTask subTask = new UdpSendTask(task, listener, resendCount);
            XlinkUdpService.getInstance().sendTask(subTask);
        }
    }

    /**
     * Same as sendByName, but the packet is looked up by numeric id.
     */
    public void sendById(XDevice device, int id, ResultListener listener, int resendCount) {
        XlinkPacket task = TaskFactory.getInstance().createPacketById(device, id);
        if (task != null) {
            UdpSendTask subTask = new UdpSendTask(task, listener, resendCount);
            XlinkUdpService.getInstance().sendTask(subTask);
        }
    }

    public int sendPipe(XDevice device, byte id, byte[] data, int resendCount, SendPipeListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createPipePacket(device, id, data);

        UdpSendTask udpTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(udpTask);
        return task.getMsgIdAbs();
    }

    /**
     * Here resendCount goes to the packet factory; the task uses the default interval.
     */
    public int getSubscribeKey(XDevice device, int resendCount, GetSubscribeKeyListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createSubscribeKeyPacket(device, resendCount);

        UdpSendTask udpTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(udpTask);
        return task.getMsgIdAbs();
    }

    /**
     * The data bytes are wrapped as they are; the listener receives the reply or a timeout.
     */
    public int sendRaw(XDevice device, byte[] data, final ResponseListener listener) {
        XlinkPacket task = TaskFactory.getInstance().createRawPacket(device, data);

        UdpSendTask udpTask = new UdpSendTask(task, listener);
        XlinkUdpService.getInstance().sendTask(udpTask);
        return task.getMsgIdAbs();
    }

    /**
     * The listener is null, so no resend is scheduled. The packet is routed through DeviceMap by
     * the MAC of the device the factory attached to it.
     */
    public int sendLanPacket(XDevice device, short cmd, short sessionId, InetAddress address) {
        XlinkPacket xlinkPacket = TaskFactory.getInstance().createLanPacket(device, cmd, sessionId, address);
        UdpSendTask task = new UdpSendTask(xlinkPacket, null);
        DeviceMap.getInstance().sendTask(xlinkPacket.getDevice().getMacAddress(), task);
        return xlinkPacket.getMsgIdAbs();
    }

    /**
     * Same as sendLanPacket, with an extra flag byte passed to the factory.
     */
    public int sendLanPacketWithFlag(XDevice device, short cmd, short sessionId, byte flag, InetAddress address) {
        XlinkPacket xlinkPacket = TaskFactory.getInstance().createLanPacketWithFlag(device, cmd, sessionId, flag, address);
        UdpSendTask task = new UdpSendTask(xlinkPacket, null);
        DeviceMap.getInstance().sendTask(xlinkPacket.getDevice().getMacAddress(), task);
        return xlinkPacket.getMsgIdAbs();
    }
}
