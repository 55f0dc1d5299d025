/*
 * Device state that adds fan stall, off-delay, air volume and mode flags to the base fields; it is
 * working when either settingMode or stall is nonzero.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class LampblackMsg extends GeneralDeviceMsg {
    public int stall;        //当前档位
    public int delayOffMin;    //倒计时
    public int airQuality;    //风量
    public int airQualityState;    //风量状态
    public boolean isLinkage;        //是否联动
    public boolean isLowWind;        //静音
    public boolean isStrongWind;        //强力
    public boolean isPressurize;        //超动力
    public boolean isInstantHight;        //爆炒时刻


    public LampblackMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        if (settingMode != 0 || stall != 0) {
            return true;
        }
        return false;
    }


    @Override
    public int getCurStateMsg() {
        // Modes 1 and 2 take priority over stall, so mode 2 with stall 3 gives the second label.
        // Only a mode other than 1 or 2 with a nonzero stall gives the third label.
        if (settingMode == 1) {
            return R.string.lampback_state_1;
        } else if (settingMode == 2) {
            return R.string.lampback_state_2;
        } else if (stall != 0) {
            return R.string.lampback_state_3;
        } else {
            return super.getCurStateMsg();
        }
    }
}
