/*
 * Gathers the command byte values that the request classes write into their cmd field. It also
 * holds default timeout values, one of which GatewaySetAccessKeyRequest.Builder takes as its
 * starting timeout.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayProtocolConstants {
    public static final byte CMD_SNIFFING                     = 0x01;
    public static final byte CMD_NEW_DEVICE_NOTIFY            = 0x02;
    public static final byte CMD_REMOVE_DEVICE                = 0x03;
    public static final byte CMD_LIST_DEVICES                 = 0x05;
    public static final byte CMD_GET_DEVICE_INFO              = 0x06;
    public static final byte CMD_DEVICE_PASS_THROUGH          = 0x07;
    public static final byte CMD_GET_ACCESS_KEY               = 0x08;
    public static final byte CMD_SET_ACCESS_KEY               = 0x09;
    public static final byte CMD_GET_SUB_KEY                  = 0x0a;
    public static final byte CMD_GET_DEVICESTATE_REQUEST      = 0x10;
    public static final byte CMD_GATEWAY_ATMOSPHERE_REQUEST   = 0x11;
    public static final byte CMD_GATEWAY_OPENSSID_REQUEST     = 0x12;
    public static final byte CMD_GATEWAY_NETTYPE_REQUEST      = 0x16;
    public static final byte CMD_UPDATE_IKCC_REQUEST          = 0x17;

    /**
     * Each response code here equals its request code plus 0x30. For example, 0x12 + 0x30 = 0x42
     * for the open-hotspot pair, 0x10 + 0x30 = 0x40 for the device-state pair and 0x17 + 0x30 =
     * 0x47 for the update pair.
     */
    public static final byte CMD_GET_DEVICESTATE_RESPONSE     = 0x40;
    public static final byte CMD_GATEWAY_ATMOSPHERE_RESPONSE  = 0x41;
    public static final byte CMD_GATEWAY_OPENSSID_RESPONSE    = 0x42;
    public static final byte CMD_GATEWAY_NETTYPE_RESPONSE     = 0x46;
    public static final byte CMD_UPDATE_IKCC_RESPONSE         = 0x47;


    public static final byte CMD_RESPONSE_MASK = 0x30;

    /**
     * GatewaySetAccessKeyRequest documents its timeout field in milliseconds, so the
     * set-access-key default here means 3000 ms.
     */
    public static final int DEFAULT_GET_SUB_KEY_TIMEOUT = 3000;
    public static final int DEFAULT_GET_ACCESS_KEY_TIMEOUT = 3000;
    public static final int DEFAULT_SET_ACCESS_KEY_TIMEOUT = 3000;

}
