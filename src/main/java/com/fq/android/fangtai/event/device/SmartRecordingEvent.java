/*
 * Decodes a device's reply to a recording command. Byte 0 is the status, which can be checked
 * against the listed codes, and each later byte is appended to the recipe id as two lowercase hex
 * digits.
 */
package com.fq.android.fangtai.event.device;

import com.fq.android.fangtai.model.FotileDevice;

public class SmartRecordingEvent extends BaseEvent<FotileDevice> {
    /*
    解析：
     * [0] 0x00 成功
     *     0x01 灶具已有命令（录制、烹饪）
     *     0x02 灶具拒绝
     *     0x03 灶具故障
     * [1~] 菜谱 ID
    */
    public static final int DEVICE_COOKING = 0x01;
    public static final int DEVICE_REFUSE = 0x02;
    public static final int DEVICE_FAULT = 0x03;
    boolean isSuccess;
    int status;
    private String recipesId = "";

    /**
     * Example: bytes 02 0a give status DEVICE_REFUSE, isSuccess false and id "0a". Null or empty
     * data leaves status 0 but isSuccess false.
     */
    public SmartRecordingEvent(String type, FotileDevice parameter, byte[] data) {
        super(type, parameter);
        if (data == null || data.length == 0) {
            return;
        }
        setStatus(data[0]);
        for (int i = 1; i < data.length; i++) {
            recipesId += String.format("%02x", data[i]);
        }
        recipesId = recipesId.replaceAll(" ", "");
    }

    public void setStatus(int status) {
        this.status = status;
        isSuccess = status == 0 ? true : false;
    }

    public String getRecipesId() {
        return recipesId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
