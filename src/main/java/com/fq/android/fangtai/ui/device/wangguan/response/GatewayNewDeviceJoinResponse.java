package com.fq.android.fangtai.ui.device.wangguan.response;

/**
 * Notice that a new device asks to join the gateway (command 2): cmd (1 byte), deviceId (4), messageId (2), ret (1).
 */
public class GatewayNewDeviceJoinResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;

    /**
     * Reads in wire order. A failure is only logged, and the remaining fields keep prior values.
     */
    public void parse(byte[] data) {
        try {
            ReadBuffer bodyBuf = new ReadBuffer(data, 0);
            cmd = bodyBuf.readByte();
            deviceId = bodyBuf.readInt();
            messageId = bodyBuf.readShort();
            ret = bodyBuf.readByte();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
