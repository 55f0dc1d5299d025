/*
 * Holds the reply the dispatcher parses for command 56: the 8-byte header, then a 4-byte access
 * key at offset 8, 12 bytes in all.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

/**
 * 获取网关配置密钥
 */
public class GatewayGetAccessKeyResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    public int accessKey;

    public void parse(byte[] buf) {
        try {
            // Fields are read from offset 0 in header order. An exception is printed and
            // swallowed, so if the key read throws, accessKey keeps its earlier value, 0 on a
            // fresh object.
            ReadBuffer buff = new ReadBuffer(buf, 0);

            cmd = buff.readByte();

            deviceId = buff.readInt();
            messageId = buff.readShort();
            ret = buff.readByte();
            accessKey = buff.readInt();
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

    public int getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(int accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public String toString() {
        return "GatewaySetAccessKeyResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                ", accessKey=" + accessKey +
                '}';
    }
}
