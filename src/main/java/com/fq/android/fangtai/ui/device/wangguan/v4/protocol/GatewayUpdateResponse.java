/*
 * Carries a gateway update response: command byte, device id, message id and a result byte, though
 * toString prints only the first three.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayUpdateResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    @Override
    public String toString() {
        return "GatewayUpdateResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                '}';
    }
}
