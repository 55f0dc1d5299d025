/*
 * Plain holder for the set-access-key reply, whose ret byte carries the result; toString prints
 * all four fields.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * 设置设备通信key响应
 */
public class GatewaySetAccessKeyResponse {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;
    // 设置key结果
    public byte ret;

    @Override
    public String toString() {
        return "GatewaySetAccessKeyResponse{" +
                "cmd=" + cmd +
                ", deviceId=" + deviceId +
                ", messageId=" + messageId +
                ", ret=" + ret +
                '}';
    }
}
