// Stand-in for the Xlink Wi-Fi SDK's XlinkUdpService: sends packets (a device's through its own agent, the
// rest through one shared socket) and sorts what comes back: an answer completes its waiting task, anything
// else (scan replies, pipe data a device pushes) goes to XlinkAgent.
// Answers use the PacketHeader framing: command, flags, session id, sequence (= the message id answered), code,
// length, then the payload.
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.manager.DeviceMap;
import io.xlink.wifi.sdk.packet.BasePacket;
import io.xlink.wifi.sdk.packet.BaseSendTask;
import io.xlink.wifi.sdk.packet.UdpResponse;
import io.xlink.wifi.sdk.udp.PacketHeader;
import io.xlink.wifi.sdk.udp.UdpReceiver;
import io.xlink.wifi.sdk.util.MyLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Arrays;

public class XlinkUdpService {
    private static final XlinkUdpService instance = new XlinkUdpService();
    private DatagramSocket socket;
    private UdpReceiver receiver;

    public static XlinkUdpService getInstance() {
        return instance;
    }

    public synchronized boolean start() {
        if (socket == null) {
            try {
                socket = new DatagramSocket();
            } catch (SocketException e) {
                MyLog.e("XlinkUdpService", "no socket: " + e);
                return false;
            }
            receiver = new UdpReceiver(socket);
            receiver.start();
        }
        return true;
    }

    public synchronized void stop() {
        if (socket != null) {
            receiver.stop();
            socket = null;
        }
    }

    public void sendTask(BaseSendTask task) {
        BasePacket packet = task.getPacket();
        if (!packet.broadcast && packet.getDevice() != null) {
            DeviceMap.getInstance().sendTask(packet.getDevice().getMacAddress(), task);
            return;
        }
        DatagramSocket shared = socket;
        if (shared == null) {
            return;
        }
        DeviceMap.getInstance().track(task);
        task.scheduleResend();
        byte[] bytes = packet.data.getBytes();
        try {
            shared.send(new DatagramPacket(bytes, bytes.length, packet.getAddress(), packet.getPort()));
        } catch (IOException e) {
            MyLog.e("XlinkUdpService", "send failed: " + e);
        }
    }

    public void onReceive(DatagramPacket datagram) {
        byte[] bytes = Arrays.copyOfRange(datagram.getData(), datagram.getOffset(), datagram.getOffset() + datagram.getLength());
        if (bytes.length < 8) {
            return;
        }
        PacketHeader header = new PacketHeader(bytes);
        byte[] payload = Arrays.copyOfRange(bytes, 8, bytes.length);
        int msgId = Math.abs(header.getSequence());
        BaseSendTask task = msgId == 0 ? null : DeviceMap.getInstance().findTask(msgId);
        if (task == null) {
            XlinkAgent.getInstance().onPacket(header, payload, datagram.getAddress(), datagram.getPort());
            return;
        }
        task.complete();
        DeviceMap.getInstance().removeTask(null, task);
        UdpResponse response = UdpResponse.fromCode(header.getCode());
        response.device = task.getPacket().getDevice();
        response.msgId = msgId;
        response.data = payload;
        task.getListener().onResponse(response);
    }
}
