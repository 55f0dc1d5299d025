/*
 * Holds a sterilizer's status flags and picks its status string by running three checks in turn,
 * where each later match overrides the earlier one, then falls back to GeneralDeviceMsg when none
 * matched. It counts as working while a mode or state is set or smart induction is active.
 */
package com.fq.android.fangtai.model.devicemsg;

import com.fq.android.fangtai.R;

public class SterilizerMsg extends GeneralDeviceMsg {

    public boolean isPause;
    public int smartMode;

    /**
     * 是否在智能感应
     */
    public boolean isSmartInduction;

    /**
     * 是否在智能卫生中
     */
    public boolean isSmartCleaning;

    /**
     * 是否在预约中
     */
    public boolean isBooking;

    /**
     * 保持洁净支持两档，1档20小时，2档40小时
     */
    public int keepCleaningState;

    /**
     * 持续洁净状态
     */
    public int keepCleaning;

    public int curSmartState;
    public boolean testMode;
    public int humidity;

    public boolean isDisinfectInThreeHours;

    public boolean isDryInThreeHours;

    public boolean isWarmInThreeHours;

    public int ozone;

    public SterilizerMsg(String productId){
        super(productId);
    }

    @Override
    public int getCurStateMsg(){
        // Stays 0 until a check matches; Android resource ids are never 0, so 0 marks that nothing
        // matched.
        int msg = 0;
        switch (this.settingMode){
            case 1:
                msg = R.string.sterilizer_disinfection;
                break;
            case 2:
                msg = R.string.sterilizer_dry;
                break;
            case 3:
                msg = R.string.sterilizer_warm;
                break;
            case 4:
                msg = R.string.sterilizer_delay_unlock;
                break;
        }
        // Overrides the mode text: settingMode 1 with workState 6 shows sterilizer_exhaust.
        switch (this.workState){
            case 6:
                msg = R.string.sterilizer_exhaust;
                break;
        }
        // Checked last so it wins: curSmartState 2 shows sterilizer_decompose even when workState
        // is 6.
        switch (this.curSmartState){
            case 2:
                msg = R.string.sterilizer_decompose;
                break;
        }
        if (msg == 0){
            msg = super.getCurStateMsg();
        }
        return msg;
    }

    @Override
    public boolean isWorking(){
        // True even with settingMode and workState both 0 when isSmartInduction is set.
        return this.settingMode > 0 || this.workState > 0 || this.isSmartInduction;
    }

    @Override
    public String toString() {
        super.toString();
        // Only the pause, smart and test flags and humidity appear; the mode, state, ozone and
        // three-hour flags are left out.
        return "SterilizerMsg{" +
                "isPause=" + isPause +
                ", smartMode=" + smartMode +
                ", isSmartInduction=" + isSmartInduction +
                ", isSmartCleaning=" + isSmartCleaning +
                ", isSmartBooking=" + isBooking +
                ", testMode=" + testMode +
                ", humidity=" + humidity +
                '}';
    }
}
