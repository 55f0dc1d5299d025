/*
 * Holds the decoded state of one C2 cooker, with mirrored fields for the left and right burners.
 * analysisData in C2CookeCode writes these public fields one by one from each status or version
 * frame, with no locking.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2CookerMsg extends GeneralDeviceMsg {
    public String deviceVersion;
    public boolean isLeftPot;
    public boolean isLeftResidualHeat;
    public boolean isLeftTiming;
    public boolean isLeftHeating;
    public boolean isLeftIgnition;
    public boolean isLeftHadFire;
    public int leftSettingTemp;
    public int leftCurTemp;
    public boolean isRightPot;
    public boolean isRightResidualHeat;
    public boolean isRightTiming;
    public boolean isRightHeating;
    public boolean isRightIgnition;
    public boolean isRightHadFire;
    public int leftPower;
    public int rightPower;
    public int rightSettingTemp;
    public int rightCurTemp;
    /**
     * Total remaining seconds, computed from the hour, minute and second bytes and kept alongside
     * the split remain fields.
     */
    public long leftResidualSec;
    public long rightResidualSec;
    public int leftRemainHour;
    public int leftRemainMin;
    public int leftRemainSec;
    public int rightRemainHour;
    public int rightRemainMin;
    public int rightRemainSec;
    /**
     * True while a 130-byte version reply is being handled; reset as each frame arrives.
     */
    public boolean isOtaData;
    public boolean healthyOilGreenLeft;
    public boolean healthyOilRedLeft;
    public boolean healthyOilNullLeft;
    public boolean healthyOilGreenRight;
    public boolean healthyOilRedRight;
    public boolean healthyOilNullRight;
    /**
     * The whole recipe status byte as received; the recipe flags below are bits taken from it.
     */
    public int cookbook_flag;
    public int leftCookMode;
    public int rightCookMode;
    public int leftRecipes;
    public int rightRecipes;
    public boolean isDoRecipe;
    public boolean isRecordCompete;//菜谱执行结束标志位
    public int recipeStove;//菜谱执行炉灶
    public int stepResidualSec;//当前步骤剩余时间
    public boolean isLinkage;//联动控制

    public C2CookerMsg(String address) {
        super(address);
        // recipeStove starts at -1 rather than the default 0, until a status frame overwrites it.
        recipeStove = -1;
    }


    /**
     * Adds nothing to the parent's result.
     */
    @Override
    public int getCurStateMsg() {
        return super.getCurStateMsg();
    }

    /**
     * Working means either burner reports heating; power levels, timers and recipe state do not
     * count.
     */
    @Override
    public boolean isWorking() {
        return isRightHeating || isLeftHeating;
    }
    /**
     * Lists the burner fields plus isRecording, isPlaying and curPlayStep, which are not declared
     * here and so come from GeneralDeviceMsg. Oil flags, version and the split timer fields are
     * left out.
     */
    @Override
    public String toString() {
        return "CookerMsg{" +
                "isLeftPot=" + isLeftPot +
                ", isLeftResidualHeat=" + isLeftResidualHeat +
                ", isLeftTiming=" + isLeftTiming +
                ", isLeftHeating=" + isLeftHeating +
                ", isLeftIgnition=" + isLeftIgnition +
                ", isLeftHadFire=" + isLeftHadFire +
                ", leftPower=" + leftPower +
                ", leftSettingTemp=" + leftSettingTemp +
                ", leftCurTemp=" + leftCurTemp +
                ", leftResidualSec=" + leftResidualSec +
                ", leftCookMode=" + leftCookMode +
                ", leftRecipes=" + leftRecipes +
                ", isRightPot=" + isRightPot +
                ", isRightResidualHeat=" + isRightResidualHeat +
                ", isRightTiming=" + isRightTiming +
                ", isRightHeating=" + isRightHeating +
                ", isRightIgnition=" + isRightIgnition +
                ", isRightHadFire=" + isRightHadFire +
                ", rightPower=" + rightPower +
                ", rightSettingTemp=" + rightSettingTemp +
                ", rightCurTemp=" + rightCurTemp +
                ", rightResidualSec=" + rightResidualSec +
                ", rightCookMode=" + rightCookMode +
                ", rightRecipes=" + rightRecipes +
                ", isRecording=" + isRecording +
                ", isPlaying=" + isPlaying +
                ", curPlayStep=" + curPlayStep +
                '}';
    }
}
