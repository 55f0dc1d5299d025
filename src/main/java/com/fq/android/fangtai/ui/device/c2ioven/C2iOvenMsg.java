/*
 * Holds a C2i oven's reported status and turns it into a display string. analysisData fills the
 * fields, including the appointment and record fields added here.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2iOvenMsg extends GeneralDeviceMsg {

    public int appointDate;
    public int appointHour;
    public int appointMin;
    public int recordState;

    public C2iOvenMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        // Both a mode and a non-idle state are needed. A booked oven with mode 0 still counts as
        // not working.
        return settingMode > 0 && workState > 0;
    }

    @Override
    public int getCurStateMsg() {
        // When idle, or when the mode is unknown, the message falls back to the general device
        // message. This includes a mode above 127 that carries the local-recipe bit.
        if (workState <= 0)
            return super.getCurStateMsg();
        switch (settingMode) {
            case C2iOvenCode.WorkMode.SIMPLE_BARBECUE:
                return R.string.simple_barbecue;
            case C2iOvenCode.WorkMode.BLAST_BARBECUE:
                return R.string.blast_barbecue;
            case C2iOvenCode.WorkMode.FULL_BARBECUE:
                return R.string.full_barbecue;
            case C2iOvenCode.WorkMode.FERMENT:
                return R.string.mode_steam_ferment;
            case C2iOvenCode.WorkMode.UPDOWN_BAKING:
                return R.string.branch_baking;
            case C2iOvenCode.WorkMode.ROUTINE_BAKING:
                return R.string.routine_baking;
            case C2iOvenCode.WorkMode.HOT_AIR_BAKING:
                return R.string.hot_air_baking;
            case C2iOvenCode.WorkMode.INTENSIVE_BAKING:
                return R.string.intensive_baking;
            case C2iOvenCode.WorkMode.TOP_HEATING:
                return R.string.top_baking;
            case C2iOvenCode.WorkMode.BOTTOM_HEATING:
                return R.string.bottom_baking;
            case C2iOvenCode.WorkMode.THAW:
                return R.string.mode_steam_thaw;
            default:
                return super.getCurStateMsg();
        }
    }

}
