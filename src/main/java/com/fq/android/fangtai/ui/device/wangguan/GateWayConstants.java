/*
 * Command codes for the byte messages exchanged with the gateway: first the request codes, then
 * the codes of the replies and uploads the gateway sends. Every value is below 0x80, so the byte
 * constants need no cast.
 */
package com.fq.android.fangtai.ui.device.wangguan;

public class GateWayConstants {
    public static final byte CMD_ALLOW_DEVICE_JOIN=0x01;//允许节点加入
    public static final byte CMD_NEW_DEVICE_JOININ=0x02;//新节点加入通知
    public static final byte CMD_REMOVE_DEVICE=0x03;//删除子设备
    public static final byte CMD_ALLOW_DEVICE_JOIN_RESPONSE=0x03;//允许节点加入回复
    public static final byte CMD_GET_DEVICES=0x05;//得到节点列表
    public static final byte CMD_GET_DEVICE_INFO=0x06;//得到节点信息
    public static final byte CMD_CONTROL_DEVICE=0x07;//控制节点
    public static final byte CMD_GET_DEVICE_ACCESSKET=0x08;//获取设备的accesskey
    public static final byte CMD_SET_DEVICE_ACCESSKEY=0x09;//设置设备的accesskey
    public static final byte CMD_GET_DEVICE_SUBKEY=0x0a;//获取设备的subkey
    public static final byte CMD_SET_SPEECH=0x0b;//设置设备的语音状态
    public static final byte CMD_SET_AIRLINK=0x0c;//设置设备airlink状态
    public static final byte CMD_GET_GATEWAY_STATUS=0x10;//获取网关状态信息
    public static final byte CMD_FIRMWARE_UPDATE=0x17;//固件升级
    public static final byte CMD_SET_LINK=0x18;//设置子设备为云端模式
    public static final byte CMD_GETALL_DEVICEINFO=0x19;//设置检索所有设备信息
    /**
     * Declared as int rather than byte, unlike the command codes around it.
     */
    public static final int GATEWAY_SUBSCRIBE_SON_DEVICE_SUCCESS=0x50;//网关订阅成功
    /**
     * From here to CMD_GETALL_DEVICEINFO_RESPONSE, each reply code equals its request code plus
     * 0x30. For example, CMD_FIRMWARE_UPDATE 0x17 + 0x30 gives 0x47.
     */
    public static final byte CMD_REMOVE_DEVICE_RESPONSE=0x33;//删除子设备返回
    public static final byte CMD_GET_DEVICES_RESPONSE=0x35;//得到节点列表返回
    public static final byte CMD_GET_DEVICE_INFO_RESPONSE=0x36;//得到节点信息返回
    public static final byte CMD_CONTROL_DEVICE_RESPONSE=0x37;//控制设备返回
    public static final byte CMD_GET_DEVICE_ACCESSKET_RESPONSE=0x38;//获取设备的accesskey返回
    public static final byte CMD_SET_DEVICE_ACCESSKEY_RESPONSE=0x39;//设置设备的accesskey返回
    public static final byte CMD_GET_DEVICE_SUBKEY_RESPONSE=0x3a;//获取设备subkey返回
    public static final byte CMD_SET_SPEECH_RESPONSE=0x3b ;//语音广播状态设置的返回命令
    public static final byte CMD_SET_AIRLINK_RESPONSE=0x3c;//Airlink状态设置返回命令
    public static final byte CMD_GET_GATEWAY_STATUS_RESPONSE=0x40;//获取网关信息返回
    public static final byte CMD_FIRMWARE_UPDATE_RESPONSE=0x47;//固件更新的返回的确认命令
    public static final byte CMD_SET_LINK_RESPONSE=0x48;// 设置设备为云端模式的回复
    public static final byte CMD_GETALL_DEVICEINFO_RESPONSE=0x49;//应答次命令
    /**
     * No request code in this list is paired with this one.
     */
    public static final byte CMD_STATUSCHANGE_UPLOAD=0x4a;//状态变化上传
}
