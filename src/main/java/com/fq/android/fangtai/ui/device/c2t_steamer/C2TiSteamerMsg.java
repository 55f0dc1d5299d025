/*
 * Status model for the steamer: analysisData fills its fields from device frames, and
 * getCurStateMsg turns the work state and mode into a string resource for display. device_type
 * starts as STEAM_C2T.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2TiSteamerMsg extends GeneralDeviceMsg {

    public String deviceVersion;

    public String device_type = C2TiSteamerCode.SteamType.STEAM_C2T;//蒸汽炉

    /**
     * Set to 1 when the device's booking hour byte is 24 or more, meaning the booking falls on the
     * next day; otherwise it is 0.
     */
    public int appointDate;//预约日期
    public int appointHour;//预约小时
    public int appointMin;//预约分钟

    public C2TiSteamerMsg(String deviceId) {
        super(deviceId);
    }


    /**
     * analysisData sets this to true when a 130-byte version frame arrives.
     */
    public boolean isOtaData;//解析ota升级数据还是解析普通信息数据

    public int recordState;

    @Override
    public int getCurStateMsg() {

        // Any non-zero work state, including pause and booking, picks a label from the mode. Modes
        // without a case here, such as fruit steam and the menu modes, fall back to the superclass
        // text, as does an idle device.
        if (workState > C2TiSteamerCode.WorkState.NOT_WORKING) {
            switch (settingMode) {
                case C2TiSteamerCode.WorkMode.DESCALING:
                    return R.string.steamer_descaling;
                case C2TiSteamerCode.WorkMode.THAW:
                    return R.string.mode_thaw;
                case C2TiSteamerCode.WorkMode.FERMENT:
                    return R.string.ferment;
                case C2TiSteamerCode.WorkMode.FISH_STEAM:
                    return R.string.mode_steam_fish;
                case C2TiSteamerCode.WorkMode.MEAT_STEAM:
                    return R.string.mode_steam_meat;
                case C2TiSteamerCode.WorkMode.NOODLES_STEAM:
                    return R.string.mode_steam_noodles;
                case C2TiSteamerCode.WorkMode.ORDINARY_STEAM:
                    return R.string.steamer_ordinary;
                default:
                   return super.getCurStateMsg();
            }
        } else {
            return super.getCurStateMsg();
        }
    }
}
