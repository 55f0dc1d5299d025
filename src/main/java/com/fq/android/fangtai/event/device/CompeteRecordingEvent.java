/*
 * Decodes a recording-result reply. Byte 0 is the result code, byte 1 is skipped, and every byte
 * from index 2 is appended to the recipe id as two lowercase hex digits.
 */
package com.fq.android.fangtai.event.device;

import com.fq.android.fangtai.model.FotileDevice;

public class CompeteRecordingEvent extends BaseEvent<FotileDevice> {
    /*
    解析：
        [0] 录制结果	录制结果，0: 成功
        [1] 预留
        [2~] 菜谱 ID
    */
    boolean isSuccess;
    int status;
    private String recipesId = "";

    /**
     * Null or empty data leaves status 0 but isSuccess false and recipesId empty. Example: bytes
     * 00 00 1a ff give status 0, isSuccess true and id "1aff".
     */
    public CompeteRecordingEvent(String type, FotileDevice parameter, byte[] data) {
        super(type, parameter);
        if (data == null || data.length == 0) {
            return;
        }
        setStatus(data[0]);
        for (int i = 2; i < data.length; i++) {
            recipesId += String.format("%02x", data[i]);
        }
        recipesId = recipesId.replaceAll(" ", "");
    }

    public void setStatus(int status) {
        this.status = status;
        isSuccess = status == 0 ? true : false;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getRecipesId() {
        return recipesId;
    }
}
