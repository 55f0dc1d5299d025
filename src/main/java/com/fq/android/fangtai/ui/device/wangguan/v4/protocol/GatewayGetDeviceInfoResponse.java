/*
 * Holds a decoded device-info reply: result code, fixed-size product id, length-prefixed MAC and
 * an online flag.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

public class GatewayGetDeviceInfoResponse {
    /**
     * The three codes that ret may hold; isSuccess checks only for the no-error value 0.
     */
    public static final byte ERROR_CODE_NO_ERROR = 0x00;
    public static final byte ERROR_CODE_DEVICE_NOT_EXIST = 0x01;
    public static final byte ERROR_CODE_DEVICE_ERROR = 0x02;

    public byte cmd;
    public int deviceId;
    public short messageId;
    public byte ret;
    public byte[] productId;
    public byte macLen;
    public byte[] mac;
    public byte isOnline;

    public GatewayGetDeviceInfoResponse() {
    }

    /**
     * True only when ret is 0, the same value as ERROR_CODE_NO_ERROR.
     */
    public boolean isSuccess(){
        return ret == 0;
    }


}
