/*
 * Oven message that counts as working only when settingMode and workState are both positive, and
 * labels that state automatic or manual.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

/**
 * 描述：熏烤箱设备消息
 */

public class OvenMsg extends GeneralDeviceMsg{


    public OvenMsg(String productId){
        super(productId);
    }

    @Override
    public boolean isWorking(){
        return this.settingMode > 0 && this.workState > 0;
    }

    @Override
    public int getCurStateMsg(){
        int strDesc = 0;
        // Mode 0x40 with state 0 skips this branch and falls through to the GeneralDeviceMsg
        // message.
        if (this.settingMode == 0x40 && this.workState > 0){
            strDesc = R.string.automatic;
        } else if (this.settingMode == 0 || this.workState <= 0) {
            strDesc = super.getCurStateMsg();
        } else {
            strDesc = R.string.manual;
        }
        return strDesc;
    }
}
