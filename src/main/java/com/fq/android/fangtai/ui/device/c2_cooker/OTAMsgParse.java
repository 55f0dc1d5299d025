package com.fq.android.fangtai.ui.device.c2_cooker;

/**
 * The firmware server's answer to getOTAMsg: message is the upgrade detail, DES-encrypted and
 * Base64-encoded (see OtaHelper.Decrypt and OTADetailMsgParse).
 */
public class OTAMsgParse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
