/*
 * Holds a decoded get-sub-key reply; the parser fills subKey only when ret is 0.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayGetSubKeyResponse {
    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    /**
     * Keeps its prior value, 0 for a new object, unless the reply reports success.
     */
    public int subKey;

    public GatewayGetSubKeyResponse() {
    }


    @Override
    public String toString() {
        // Prints every field, including subKey, whatever ret is.
        return "GatewaySetAccessKeyResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                ", subKey=" + subKey +
                '}';
    }
}
