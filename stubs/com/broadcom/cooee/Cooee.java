// Stand-in for Broadcom's Cooee Wi-Fi provisioning (a native library that broadcasts the SSID and password to
// modules in configuration mode). Nothing may be broadcast from here, so send only returns; the add-device steps
// find the appliance through the Xlink scan (and HiFlying SmartLink's discovery) instead.
package com.broadcom.cooee;

public class Cooee {
    public static void send(String ssid, String password, int localIp) {
    }
}
