// Stand-in for the Xlink Wi-Fi SDK's DeviceManager: the devices the SDK knows, by MAC.
package io.xlink.wifi.sdk.manager;

import io.xlink.wifi.sdk.XDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private final Map<String, XDevice> devices = new ConcurrentHashMap<String, XDevice>();

    public static DeviceManager getInstance() {
        return instance;
    }

    public XDevice getDevice(String mac) {
        return mac == null ? null : devices.get(mac);
    }

    /** Keeps the given object for its MAC; a LAN address learned for that MAC before is kept on it. */
    public void addDevice(XDevice device) {
        XDevice old = devices.put(device.getMacAddress(), device);
        if (old != null && old != device && device.getAddress() == null) {
            device.setAddress(old.getAddress());
            device.setPort(old.getPort());
        }
    }

    public void clear() {
        devices.clear();
    }
}
