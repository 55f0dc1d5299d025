/*
 * Decodes an 8-byte reply frame into command, device id, message id and status, in the order and
 * widths given in the class comment.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

/**
 * 网关透传应答帧
 * 命令:byte 1byte  设备id:int 4byte
 * messageId:short 2byte  状态码:byte 1byte
 */
public class GatewayDevicePassthroughResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;

    public void parse(byte[] data) {
        try {
            // Reads start at offset 0. If a read throws, the exception is printed, fields already
            // read keep their new values, and the rest keep what they held before (0 on a new
            // object).
            ReadBuffer buff = new ReadBuffer(data, 0);

            cmd = buff.readByte();

            deviceId = buff.readInt();
            messageId = buff.readShort();
            ret = buff.readByte();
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
}
