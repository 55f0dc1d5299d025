// Stand-in for the Xlink Wi-Fi SDK's XDevice: one appliance as the SDK knows it (MAC, product id, cloud id,
// keys, versions and, once it answered a scan, its LAN address). Two devices are equal when their MACs are.
package io.xlink.wifi.sdk;

import java.net.InetAddress;

public class XDevice {
    private String macAddress = "";
    private String productId = "";
    private String deviceName = "";
    private int deviceId;
    private int accessKey = -1;
    private int subKey;
    private int version;
    private int mcuHardVersion;
    private int mcuSoftVersion;
    private InetAddress address;
    private int port;
    /** Pipe timeouts in a row (see UdpSendTask). */
    public int timeoutCount;

    public XDevice(String macAddress, String productId) {
        this.macAddress = macAddress == null ? "" : macAddress;
        this.productId = productId == null ? "" : productId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /** The access key, or a negative value while none is set. */
    public int getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(int accessKey) {
        this.accessKey = accessKey;
    }

    public int getSubKey() {
        return subKey;
    }

    public void setSubKey(int subKey) {
        this.subKey = subKey;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMcuHardVersion() {
        return mcuHardVersion;
    }

    public int getMcuSoftVersion() {
        return mcuSoftVersion;
    }

    public void setMcuVersions(int hard, int soft) {
        mcuHardVersion = hard;
        mcuSoftVersion = soft;
    }

    public InetAddress getAddress() {
        return address;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XDevice && macAddress.equals(((XDevice) o).macAddress);
    }

    @Override
    public int hashCode() {
        return macAddress.hashCode();
    }

    @Override
    public String toString() {
        return "XDevice{mac=" + macAddress + ", productId=" + productId + ", deviceId=" + deviceId
                + ", name=" + deviceName + (address != null ? ", address=" + address.getHostAddress() + ":" + port : "") + "}";
    }
}
