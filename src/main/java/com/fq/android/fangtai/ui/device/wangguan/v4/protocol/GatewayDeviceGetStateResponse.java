package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayDeviceGetStateRsp
 */
public class GatewayDeviceGetStateResponse {
    /**
     * protocol name:cmd comments:协议id
     */
    public byte cmd;
    /**
     * protocol name:deviceId comments:发起指令的设备
     */
    public int deviceId;
    /**
     * protocol name:messageId comments:消息id,回复类指令的回复消息中会带上相同id
     */
    public short messageId;
    /**
     * protocol name:versionCode comments:软件版本号
     */
    public short versionCode;
    /**
     * protocol name:atmosphereState comments:氛围灯状态
     */
    public byte atmosphereState;
    /**
     * protocol name:networkMode comments:联网状态,0:只连星贝网,1:只连路由器,2:星贝网&路由器双连,3:断网
     */
    public byte networkMode;
    /**
     * protocol name:workState comments:工作状态, 0:关机, 1:开机
     */
    public byte workState;
}
