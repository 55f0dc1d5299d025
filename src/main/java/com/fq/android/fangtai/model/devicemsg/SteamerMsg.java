/*
 * Chooses a steamer status string resource id by checking workState before settingMode, so the
 * work state decides whenever it is 6, at least 9, or not positive.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class SteamerMsg extends GeneralDeviceMsg{

    public SteamerMsg(String productId) {
        super(productId);
    }

    @Override
    public int getCurStateMsg(){
        int strDesc = 0;
        // Order matters: workState 9 with settingMode 3 yields mode_recipes, not
        // steamer_descaling.
        if (this.workState >= 9){
            strDesc = R.string.mode_recipes;
        } else if (this.workState == 6) {
            strDesc = R.string.booking;
        } else if (this.workState <= 0) {
            strDesc = super.getCurStateMsg();
        }  else if (this.settingMode == 1) {
            strDesc = R.string.steamer_ordinary;
        } else if (this.settingMode == 2) {
            strDesc = R.string.steamer_hot;
        }  else if (this.settingMode == 3) {
            strDesc = R.string.steamer_descaling;
        }  else if (this.settingMode == 4) {
            strDesc = R.string.booking;
        }  else if (this.settingMode == 5) {
            strDesc = R.string.mode_thaw;
        }  else if (this.settingMode == 0x80) {
            strDesc = R.string.mode_recipes;
        }  else {
            strDesc = super.getCurStateMsg();
        }
        return strDesc;
    }
}
