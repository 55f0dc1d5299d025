package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

/**
 * CMD type name:GatewayChangeNetRsp
 */
public class GatewayChangeNetResponse {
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
     * protocol name:res comments:0:成功,非0:失败
     */
    public byte res;
}
