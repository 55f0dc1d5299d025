/*
 * Oven state that is working only when both settingMode and workState are positive. While working,
 * its status label reads automatic for mode 64 and manual for any other nonzero mode; otherwise it
 * gives the base online label.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class HWOvenMsg extends GeneralDeviceMsg {
    public HWOvenMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        return ((settingMode > 0) && (workState > 0));
    }

    @Override
    public int getCurStateMsg() {
        if (settingMode == 64 && workState > 0) {
            return R.string.automatic;
        } else if (settingMode != 0 && workState > 0) {
            return R.string.manual;
        } else {
            return super.getCurStateMsg();
        }
    }
}
