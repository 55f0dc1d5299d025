/*
 * Holds the steamer's decoded state. It adds to the general device message the firmware version,
 * the version-reply flag, and the booking day and time that ImperialSteamerCode.analysisData
 * splits out.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

/**
 * 御厨之宝
 */

public class ImperialSteamerMsg extends GeneralDeviceMsg {
    
    public String deviceVersion; // 固件版本
    public boolean isOtaData;                                        //判断此帧数据是否是固件版本查询回复帧
    public String recipeName = "";
    public int appointDate = 0;                           //0:今天预约,1:明天预约
    /**
     * appointHour is the reported booking hour taken modulo 24, and appointMin is the reported
     * booking minute.
     */
    public int appointHour = 0;
    public int appointMin = 0;
    public int recordState = 0;


    public ImperialSteamerMsg(String pid) {
        super(pid);
    }

    /**
     * Returns a string resource id for the current mode. Only a non-zero workState together with
     * one of modes 1 to 5 gets a steamer-specific label. DRY, unknown modes and an idle state fall
     * back to the general message.
     */
    @Override
    public int getCurStateMsg() {

        if (workState > 0) {
            switch (settingMode) {
                case ImperialSteamerCode.WorkMode.ORDINARY_STEAM:
                    return R.string.steamer_ordinary;
                case ImperialSteamerCode.WorkMode.HOT_STEAM:
                    return R.string.steamer_hot;
                case ImperialSteamerCode.WorkMode.DESCALING:
                    return R.string.steamer_descaling;
                case ImperialSteamerCode.WorkMode.THAW:
                    return R.string.mode_thaw;
                case ImperialSteamerCode.WorkMode.FERMENT:
                    return R.string.ferment;
                default:
                    return super.getCurStateMsg();
            }
        }else {
            return  super.getCurStateMsg();
        }
    }

}
