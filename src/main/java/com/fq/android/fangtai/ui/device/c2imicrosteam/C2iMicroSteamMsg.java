/*
 * Status model for the C2i micro-steam device. It extends GeneralDeviceMsg with a recording state
 * and appointment day, hour and minute, which analysisData fills from the status payload. It also
 * picks the string resource that describes the current state.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2iMicroSteamMsg extends GeneralDeviceMsg{
    public int recordState;         //录制状态

    public int appointDate;         //预约时间
    public int appointHour;
    public int appointMin;

    public C2iMicroSteamMsg(String pid) {
        super(pid);
    }

    @Override
    public int getCurStateMsg() {
        int resId;
        // A zero or negative work state falls back to the parent's message, while any active state
        // shows the mode name instead.
        if (workState <= 0) {
            resId = super.getCurStateMsg();
        } else {
            // settingMode holds the whole mode byte, bit 7 included, so a smart-recipe code such
            // as 0x85 matches no case and yields device_on_line.
            switch (settingMode) {
                case C2iMicroSteamCode.WorkMode.ORDINARY_STEAM:
                    resId = R.string.steamer_ordinary;
                    break;
                case C2iMicroSteamCode.WorkMode.MICRO_COOK:
                    resId = R.string.microsteam_micro;
                    break;
                case C2iMicroSteamCode.WorkMode.FERMENT:
                    resId = R.string.ferment;
                    break;
                case C2iMicroSteamCode.WorkMode.MICRO_THAW:
                    resId = R.string.mode_micro_thaw;
                    break;
                case C2iMicroSteamCode.WorkMode.AUTO_CLEAN:
                    resId = R.string.mode_auto_clean;
                    break;
                case C2iMicroSteamCode.WorkMode.STEAM_DESCALING:
                    resId = R.string.steamer_descaling;
                    break;
                case C2iMicroSteamCode.WorkMode.THAW:
                    resId = R.string.mode_thaw;
                    break;
                case C2iMicroSteamCode.WorkMode.COMBINED_COOK:
                    resId = R.string.mode_combined_cook;
                    break;
                case C2iMicroSteamCode.WorkMode.COMBINED_HEATING:
                    resId = R.string.mode_combined_heating;
                    break;
                default:
                    resId = R.string.device_on_line;
                    break;
            }
        }
        return resId;
    }
}
