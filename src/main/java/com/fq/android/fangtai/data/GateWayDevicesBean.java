/*
 * Holds one gateway sub-device: its id, pid and MAC bytes, access key, status and link status
 * bytes, and subkey. Sorting uses deviceStatus only.
 */
package com.fq.android.fangtai.data;

import android.support.annotation.NonNull;

import java.util.Arrays;

public class GateWayDevicesBean implements Comparable<GateWayDevicesBean>{
    /**
     * deviceStatus values. An ascending sort puts NONE_LINK (0) first and PROBLEM (3) last.
     */
    public static final byte NONE_LINK =0;
    public static final byte LINKING =1;
    public static final byte WORKING =2;
    public static final byte PROBLEM =3;
    /**
     * linkStatus values, also used by the toggle in setLinkStatus.
     */
    public static final byte LINKSTATUS_OFF =0;
    public static final byte LINKSTATUS_ON =1;
    private byte[] pid;
    private int deviceId;
    private byte[] macAddress;
    private String accessKey;
    private byte deviceStatus;
    private byte linkStatus;
    /**
     * Public, yet it also has a getter and setter.
     */
    public int subkey;
    public byte[] getPid() {
        return pid;
    }

    public void setPid(byte[] pid) {
        this.pid = pid;
    }

    public byte[] getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(byte[] macAddress) {
        this.macAddress = macAddress;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public byte getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(byte deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
    public byte getLinkStatus() {
        return linkStatus;
    }

    // 0xff toggles the current link status
    public void setLinkStatus(byte linkStatus) {
        if(linkStatus == (byte)0xff){
            // Any current value other than 0 becomes 0, and 0 becomes 1; e.g. 2 toggles to 0.
            if(this.linkStatus == 0){
                this.linkStatus =1;
            }else{
                this.linkStatus =0;
            }
        }else{
            this.linkStatus = linkStatus;
        }
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public int getSubkey() {
        return subkey;
    }

    public void setSubkey(int subkey) {
        this.subkey = subkey;
    }

    @Override
    public int compareTo(@NonNull GateWayDevicesBean o) {
        // The difference of two bytes fits in an int without overflow; e.g. LINKING (1) against
        // PROBLEM (3) gives -2, so LINKING sorts first.
        return (this.deviceStatus -o.deviceStatus);
    }

    @Override
    public String toString() {
        // The arrays go through Arrays.toString so their contents are printed rather than a
        // reference.
        return "GateWayDevicesBean{" +
                "pid=" + Arrays.toString(pid) +
                ", deviceId=" + deviceId +
                ", macAddress=" + Arrays.toString(macAddress) +
                ", accessKey='" + accessKey + '\'' +
                ", deviceStatus=" + deviceStatus +
                ", linkStatus=" + linkStatus +
                ", subkey=" + subkey +
                '}';
    }
}
