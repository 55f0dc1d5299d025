/*
 * Device state that is working for any positive settingMode. Modes of 128 and above are labelled
 * automatic and 1 to 127 manual; zero or negative modes fall back to the base online label.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class MicrowaveOvenMsg extends GeneralDeviceMsg {
    public MicrowaveOvenMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        return(settingMode > 0);
    }

    @Override
    public int getCurStateMsg() {
        if (settingMode >= 128) {
            return R.string.automatic;
        } else if ((settingMode < 128) && (settingMode > 0)) {
            return R.string.manual;
        } else {
            return super.getCurStateMsg();
        }
    }

}
