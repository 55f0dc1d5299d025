/*
 * Plain holder for the open-hotspot reply fields, which its packet parser fills.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * 打开设备热点的响应
 */
public class GatewayOpenSSIDResponse {
    public byte cmd;

    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;
    // 是否允许打开设备热点
    public byte res;
}
