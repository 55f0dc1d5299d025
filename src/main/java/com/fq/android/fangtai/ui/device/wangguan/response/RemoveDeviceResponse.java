/*
 * Decodes a device removal reply from offset 0 into public fields with matching accessors; parse
 * fills them in wire order and toString renders them for logging.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

public class RemoveDeviceResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    /**
     * 删除结果
     */
    public byte res;
    public byte macLength;
    public byte[] macAddress;

    /**
     * Reads cmd, a four-byte deviceId before the two-byte messageId, the result byte, macLength
     * and then macAddress through readEndByte; macLength is stored but not passed to that last
     * read. Exceptions are printed and swallowed, so fields past a failure keep their earlier
     * values.
     */
    public void parse(byte[] data) {
        try {
            ReadBuffer bodyBuf = new ReadBuffer(data, 0);
            cmd = bodyBuf.readByte();
            deviceId = bodyBuf.readInt();
            messageId = bodyBuf.readShort();
            res = bodyBuf.readByte();
            macLength = bodyBuf.readByte();
            macAddress = bodyBuf.readEndByte();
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

    public byte getRes() {
        return res;
    }

    public void setRes(byte res) {
        this.res = res;
    }

    public byte getMacLength() {
        return macLength;
    }

    public void setMacLength(byte macLength) {
        this.macLength = macLength;
    }

    public byte[] getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(byte[] macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        // macAddress is a byte array joined by string concatenation, so Java prints its type and
        // identity hash rather than its bytes.
        return "RemoveDeviceResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", res=" + res +
                ", macLength=" + macLength +
                ", macAddress=" + macAddress +
                '}';
    }
}
