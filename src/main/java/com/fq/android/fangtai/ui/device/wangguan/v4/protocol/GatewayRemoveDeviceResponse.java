/*
 * Plain holder for a remove-device reply: header fields, a result byte, then a length-prefixed
 * MAC.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayRemoveDeviceResponse {
    public byte cmd;
    // 设备标识
    public int deviceId;
    // 通用消息ID
    public short messageId;
    // 删除设备操作结果
    public byte ret;
    // MAC地址长度
    public byte macLen;
    // mac地址
    public byte[] mac;

}
