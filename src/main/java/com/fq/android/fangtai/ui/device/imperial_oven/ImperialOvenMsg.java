/*
 * Holds the oven's decoded status, adding booking day, hour and minute, version and OTA-reply
 * fields to the shared device message. It also maps the active work mode to a display string.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class ImperialOvenMsg extends GeneralDeviceMsg {

    public String recipeName = "";

    /**
     * Booking day offset (1 means next day), hour 0 to 23 and minute, split by analysisData from
     * the raw booking hour.
     */
    public int appointDate;
    public int appointHour;
    public int appointMin;

    public int recordState; // 录制状态

    public String deviceVersion;

    /**
     * Set by ImperialOvenCode.analysisData when a 130-byte version reply arrives, even if its
     * version bytes are then rejected.
     */
    public boolean isOtaData;

    public ImperialOvenMsg(String masterCode) {
        super(masterCode);
    }

    /**
     * 是否在工作状态
     */
    @Override
    public boolean isWorking() {
        // Needs both a chosen mode and a non-idle state; analysisData and the virtual setters in
        // ImperialOvenCode maintain these two fields.
        return settingMode > 0 && workState > 0;
    }

    @Override
    public int getCurStateMsg() {
        // A mode label is shown only while workState is non-zero; a mode not listed below, and
        // every idle state, falls back to the superclass text.
        if (workState > 0) {
            switch (settingMode) {
                case ImperialOvenCode.WorkMode.BLAST_BARBECUE:
                    return R.string.blast_barbecue;
                case ImperialOvenCode.WorkMode.FULL_BARBECUE:
                    return R.string.full_barbecue;
                case ImperialOvenCode.WorkMode.UPDOWN_BAKING:
                    return R.string.branch_baking;
                case ImperialOvenCode.WorkMode.FERMENT:
                    return R.string.mode_steam_ferment;
                case ImperialOvenCode.WorkMode.THAW:
                    return R.string.mode_steam_thaw;
                case ImperialOvenCode.WorkMode.ROUTINE_BAKING:
                    return R.string.routine_baking;
                case ImperialOvenCode.WorkMode.HOT_AIR_BAKING:
                    return R.string.hot_air_baking;
                case ImperialOvenCode.WorkMode.INTENSIVE_BAKING:
                    return R.string.intensive_baking;
                case ImperialOvenCode.WorkMode.TOP_HEATING:
                    return R.string.top_baking;
                case ImperialOvenCode.WorkMode.BOTTOM_HEATING:
                    return R.string.bottom_baking;
                default:
                    return super.getCurStateMsg();
            }
        } else {
            return super.getCurStateMsg();
        }

    }
}
