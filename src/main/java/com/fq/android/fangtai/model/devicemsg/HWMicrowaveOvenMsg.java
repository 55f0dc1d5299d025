/*
 * Device state that counts as working whenever settingMode is positive, regardless of work state
 * or pid, and otherwise keeps the base behaviour.
 */
package com.fq.android.fangtai.model.devicemsg;

/**
 * 华为微电烤
 */

public class HWMicrowaveOvenMsg extends GeneralDeviceMsg{



    public HWMicrowaveOvenMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        return (settingMode > 0);
    }

    @Override
    public int getCurStateMsg() {
        return super.getCurStateMsg();
    }
}
