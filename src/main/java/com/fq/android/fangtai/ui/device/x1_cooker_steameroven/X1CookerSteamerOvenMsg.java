/*
 * Holds the decoded state of one X1 cooker-steamer-oven. X1CookerSteamerOvenCode.analysisData
 * fills it from status and version frames, and that class's setters fill it for virtual devices.
 * It adds cooker sides, humidity property, booking clock and OTA fields to GeneralDeviceMsg, and
 * picks a status string from the current mode.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class X1CookerSteamerOvenMsg extends GeneralDeviceMsg {

    public String pointType = "";
    /**
     * Each side is true when its status byte equals 1: byte 42 for left, byte 43 for right.
     * Virtual devices toggle them through setCookerState.
     */
    public boolean leftCookStatus = false;
    public boolean rightCookStatus = false;

    /**
     * One of the ModeProperty values, from status byte 18.
     */
    public int modeProperty;

    /**
     * appointDate is 1 when the booking hour byte reached 24 (next day), otherwise 0; appointHour
     * is then taken modulo 24.
     */
    public int appointDate;
    public int appointHour;
    public int appointMin;
    /**
     * Raw status byte 44, kept signed.
     */
    public int recordState;
    /**
     * Set by analysisData on a 130-byte version frame, even when the version bytes are rejected;
     * nothing in this class clears it.
     */
    public boolean isOtaData;
    /**
     * Null by default; analysisData sets it only when all 16 version bytes are ASCII.
     */
    public String deviceVersion;


    @Override
    public int getCurStateMsg() {
        if (workState <= 0) {
            return super.getCurStateMsg();
        } else {
            switch (settingMode) {
                case X1CookerSteamerOvenCode.WorkMode.ORDINARY_STEAM:
                    return R.string.steamer_ordinary;
                case X1CookerSteamerOvenCode.WorkMode.OVERHEATING_STEAM:
                    return R.string.steamer_hot;
                case X1CookerSteamerOvenCode.WorkMode.FERMENT:
                    return R.string.ferment;
                case X1CookerSteamerOvenCode.WorkMode.THAW:
                    return R.string.mode_thaw;
                case X1CookerSteamerOvenCode.WorkMode.AUTO_CLEAN:
                    return R.string.mode_clean_x1;
                case X1CookerSteamerOvenCode.WorkMode.STEAM_DESCALING:
                    return R.string.steamer_descaling;
                case X1CookerSteamerOvenCode.WorkMode.DRY:
                    return R.string.sterilizer_dry;
                case X1CookerSteamerOvenCode.WorkMode.UPDOWN_BAKING:
                    return R.string.mode_oven_updown;
                case X1CookerSteamerOvenCode.WorkMode.OPEN_ALL:
                    return R.string.mode_oven_open;
                case X1CookerSteamerOvenCode.WorkMode.BARBECUE:
                    return R.string.mode_oven_barbecue;
                case X1CookerSteamerOvenCode.WorkMode.TOWER:
                    return R.string.mode_oven_tower;
                case X1CookerSteamerOvenCode.WorkMode.HUMIDIFICATE_BAKING:
                    return R.string.mode_oven_humidificate;
                default:
                    return R.string.device_on_line;
            }
        }
    }

    @Override
    public String toString() {
        return "X1CookerSteamerOvenMsg{" +
                "pointType='" + pointType + '\'' +
                ", leftCookStatus=" + leftCookStatus +
                ", rightCookStatus=" + rightCookStatus +
                ", modeProperty=" + modeProperty +
                ", appointDate=" + appointDate +
                ", appointHour=" + appointHour +
                ", appointMin=" + appointMin +
                ", recordState=" + recordState +
                ", isOtaData=" + isOtaData +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }

    /**
     * The pid is handed unchanged to GeneralDeviceMsg.
     */
    public X1CookerSteamerOvenMsg(String pid) {
        super(pid);
    }
}
