/*
 * Holds the decoded fields of a get-access-key reply; the matching parser reads accessKey from the
 * packet only when ret is 0.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayGetAccessKeyResponse {
    /**
     * Filled directly by the packet parser; the fields are public and have no checks.
     */
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    /**
     * Stays 0 after parsing unless ret was 0 and the packet held the extra four bytes.
     */
    public int accessKey;

    public GatewayGetAccessKeyResponse() {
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
