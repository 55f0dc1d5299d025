/*
 * Maps a microwave-steamer's work state to a status string resource id: state 0 defers to
 * GeneralDeviceMsg, codes 0x10 through 0x16 count as automatic, and any other nonzero state counts
 * as manual.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class MicrowaveSteamerMsg extends GeneralDeviceMsg {
    public MicrowaveSteamerMsg(String productId) {
        super(productId);
    }

    @Override
    public int getCurStateMsg(){
        int strDesc = 0;
        if (this.workState == 0){
            strDesc = super.getCurStateMsg();
        } else {
            // For example, workState 0x13 gives the automatic string and 0x05 gives the manual
            // string.
            switch (this.workState){
                case 0x10: //自动提示音
                case 0x11: //自动-微波低
                case 0x12: //自动-微波中
                case 0x13: //自动-微波高
                case 0x14: //自动-微波火急
                case 0x15: //自动-烧烤高
                case 0x16: //自动-烧烤低
                    strDesc = R.string.automatic;
                    break;
                default:
                    strDesc = R.string.manual;
                    break;
            }
        }
        return strDesc;
    }
}
