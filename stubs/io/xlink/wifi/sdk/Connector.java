// Stand-in for the Xlink Wi-Fi SDK's Connector: the LAN handshake with a device, whose encryption with the
// access key proves the key; it keeps each device's connect listener for reconnects.
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.packet.TaskFactory;
import io.xlink.wifi.sdk.udp.UdpSendTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Connector {
    private static final Connector instance = new Connector();
    private final Map<String, ConnectDeviceListener> listeners = new ConcurrentHashMap<String, ConnectDeviceListener>();

    public static Connector getInstance() {
        return instance;
    }

    public int connectDevice(XDevice device, ConnectDeviceListener listener) {
        if (listener != null) {
            listeners.put(device.getMacAddress(), listener);
        }
        XlinkUdpService.getInstance().sendTask(new UdpSendTask(
                TaskFactory.getInstance().createPacketByName(device, "handshake"), listeners.get(device.getMacAddress())));
        return 0;
    }

    public void reconnectDevice(XDevice device) {
        connectDevice(device, null);
    }
}
