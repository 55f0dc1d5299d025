/*
 * Decodes the dispatcher's command 54 reply for one sub-device into header, product id, MAC and
 * two status bytes. Fields follow each other with no gaps: header 0 to 7, productId 8 to 39,
 * macLen 40, mac 41 to 46, deviceStatus 47, linkStatus 48, 49 bytes in all.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

import java.util.Arrays;

/**
 * 获取网关子设备信息
 */
public class GatewayGetDeviceInfoResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    public byte[] productId;
    public byte macLen;
    public byte[] mac;
    public byte deviceStatus;
    public byte linkStatus;

    public void parse(byte[] buf){
        try {
            // Reads start at offset 0. If a read throws, the exception is printed, earlier fields
            // keep their decoded values, and later ones keep their previous values.
            ReadBuffer buff = new ReadBuffer(buf, 0);

            cmd = buff.readByte();

            deviceId = buff.readInt();
            messageId = buff.readShort();
            ret = buff.readByte();
            // 32 raw bytes, not turned into text here.
            productId = buff.readBytes(32);
            macLen = buff.readByte();
            // Always 6 bytes; macLen is kept as read and does not size this array.
            mac = buff.readBytes(6);
            deviceStatus = buff.readByte();
            linkStatus = buff.readByte();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public short getMessageId() {
        return messageId;
    }

    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    public byte getRet() {
        return ret;
    }

    public void setRet(byte ret) {
        this.ret = ret;
    }

    public byte[] getProductId() {
        return productId;
    }

    public void setProductId(byte[] productId) {
        this.productId = productId;
    }

    public byte getMacLen() {
        return macLen;
    }

    public void setMacLen(byte macLen) {
        this.macLen = macLen;
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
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

    public void setLinkStatus(byte linkStatus) {
        this.linkStatus = linkStatus;
    }

    @Override
    public String toString() {
        return "GatewayGetDeviceInfoResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                ", productId=" + Arrays.toString(productId) +
                ", macLen=" + macLen +
                ", mac=" + Arrays.toString(mac) +
                ", deviceStatus=" + deviceStatus +
                ", linkStatus=" + linkStatus +
                '}';
    }
}
