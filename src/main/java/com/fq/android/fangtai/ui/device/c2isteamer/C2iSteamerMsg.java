/*
 * Holds the steamer's status: it adds booking and recording fields to GeneralDeviceMsg and maps
 * workState and settingMode to string resource ids for display.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2iSteamerMsg extends GeneralDeviceMsg {
    /**
     * recordState takes payload byte 53, and the three appoint fields take bytes 20, 21 and 22
     * unsigned, as filled by C2iSteamerCode.analysisData.
     */
    public int recordState;
    public int appointDate;
    public int appointHour;
    public int appointMin;

    public C2iSteamerMsg(String device_id) {
        super(device_id);
    }


    /**
     * An idle or non-positive workState defers to the base text; otherwise the mode picks the
     * label. Any mode outside 1 to 5, such as an unsigned recipe byte of 129, also falls back to
     * the base text.
     */
    @Override
    public int getCurStateMsg() {
        if (workState <= 0) {
            return super.getCurStateMsg();
        }

        switch (settingMode) {
            case C2iSteamerCode.WorkMode.ORDINARY_STEAM:
                return R.string.steamer_ordinary;
            case C2iSteamerCode.WorkMode.HOT_STEAM:
                return R.string.steamer_hot;
            case C2iSteamerCode.WorkMode.DESCALING:
                return R.string.steamer_descaling;
            case C2iSteamerCode.WorkMode.THAW:
                return R.string.mode_thaw;
            case C2iSteamerCode.WorkMode.FERMENT:
                return R.string.ferment;
            default:
                return super.getCurStateMsg();
        }
    }

    /**
     * Returns a string resource id, or 0 when no label applies: idle, booking, the descaling and
     * water-change prompts, and any unlisted state. Preheat and preheat-complete share one label,
     * as do cooking and cooking-complete.
     */
    public int getCurWorkState() {
        int localstate = 0;
        if (workState == C2iSteamerCode.WorkState.IDLE) {
        } else if (workState == C2iSteamerCode.WorkState.SUSPEND) {
            localstate = R.string.pausing;
        } else if (workState == C2iSteamerCode.WorkState.PREHEAT) {
            localstate = R.string.preheat;
        } else if (workState == C2iSteamerCode.WorkState.PREHEAT_COMPLETE) {
            localstate = R.string.preheat;
        } else if (workState == C2iSteamerCode.WorkState.COOKING) {
            localstate = R.string.cooking;
        } else if (workState == C2iSteamerCode.WorkState.COOKING_COMPLETE) {
            localstate = R.string.cooking;
        } else if (workState == C2iSteamerCode.WorkState.BOOKING) {
        } else if (workState == C2iSteamerCode.WorkState.NEED_DESCALING) {
        } else if (workState == C2iSteamerCode.WorkState.CHANGE_WATER) {
        }
        return localstate;
    }
}
