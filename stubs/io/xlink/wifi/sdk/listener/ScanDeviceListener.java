// Stand-in for the Xlink Wi-Fi SDK's ScanDeviceListener: told of each device that answers a scan.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public interface ScanDeviceListener {
    void onGotDeviceByScan(XDevice device);
}
