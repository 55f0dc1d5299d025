/*
 * Decodes the dispatcher's command 59 reply into command, device id, message id and status.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

public class GatewaySpeechResponse {

    public byte cmd;
    public int deviceId;
    public int messageId;
    public byte ret;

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

    public void parse(byte[] buf) {
        try {
            // Reads start at offset 0. Any exception is printed and swallowed, and fields not yet
            // read keep their previous values.
            ReadBuffer buff = new ReadBuffer(buf, 0);

            cmd = buff.readByte();
            deviceId = buff.readInt();
            // Here messageId takes 4 bytes (offsets 5 to 8), not the 2 the other replies read, so
            // ret sits at offset 9 and the frame is 10 bytes.
            messageId = buff.readInt();
            ret = buff.readByte();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String toString() {
        return "GatewaySpeechResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                '}';
    }
}
