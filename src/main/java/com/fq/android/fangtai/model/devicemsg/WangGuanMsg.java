/*
 * Plain holder of public fields for one device report, whose SSID and upgrade address arrive as
 * byte arrays ended by a zero byte.
 */
package com.fq.android.fangtai.model.devicemsg;

public class WangGuanMsg extends GeneralDeviceMsg {
    public short messageId;     // 消息ID
    public byte[] versionId;    // 版本编号
    public int bodyState;       // 身体状态
    /**
     * Hides the workState field inherited from GeneralDeviceMsg; code typed as the parent reads
     * the parent's field, not this one.
     */
    public int workState;       // 设备工作状态
    public byte atmosphere;     // 体感氛围环境光
    public byte netType;        // 网络类型
    public byte[] ssid;         // 设备连接的WIFI信号数据，记录以\0为结束判断
    public byte[] updateUrl;    // 升级包下载地址,当需要服务器升级时，此地址为升级包下载地址，否则为\0

    public WangGuanMsg(String productId) {
        super(productId);
    }
}
