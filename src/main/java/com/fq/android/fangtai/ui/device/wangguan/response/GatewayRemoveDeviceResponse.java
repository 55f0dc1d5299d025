/*
 * Decodes the dispatcher's command 51 reply: the 8-byte header, a MAC length byte at offset 8 and
 * a 6-byte MAC at offsets 9 to 14, 15 bytes in all.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

import java.util.Arrays;

public class GatewayRemoveDeviceResponse {

    public byte cmd;
    public int deviceId;
    /**
     * Declared int, but parse reads only 2 bytes into it; the short from readShort is widened with
     * its sign.
     */
    public int messageId;
    public byte ret;
    public byte macLen;
    public byte[] mac;

    public void parse(byte[] buf){
        try {
            // Reads start at offset 0. If a read throws, the exception is printed and fields after
            // it keep their previous values.
            ReadBuffer buff  = new ReadBuffer(buf, 0);
            cmd = buff.readByte();
            deviceId = buff.readInt();
            messageId = buff.readShort();
            ret = buff.readByte();
            macLen = buff.readByte();
            // Always 6 bytes; macLen is stored but does not change how much is read.
            mac = buff.readBytes(6);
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

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public byte getRet() {
        return ret;
    }

    public void setRet(byte ret) {
        this.ret = ret;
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

    @Override
    public String toString() {
        return "GatewayRemoveDeviceResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                ", macLen=" + macLen +
                ", mac=" + Arrays.toString(mac) +
                '}';
    }
}
