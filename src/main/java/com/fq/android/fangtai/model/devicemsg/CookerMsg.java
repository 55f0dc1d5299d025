/*
 * Holds the latest decoded state of a two-burner cooker on top of the generic device state it
 * inherits: one set of flags and numbers per side, plus shared recipe and linkage fields. It
 * counts as working when either side reports heating. Its text form adds both sides to the
 * inherited recording and playback fields.
 */
package com.fq.android.fangtai.model.devicemsg;

public class CookerMsg extends GeneralDeviceMsg {
    public boolean isLeftPot;// 锅具在位
    public boolean isLeftResidualHeat;// 余热状态
    public boolean isLeftTiming;// 左边计时
    public boolean isLeftHeating;// 加热状态
    public boolean isLeftIgnition;// 点火标志
    public boolean isLeftHadFire;//是否有火

    public int leftPower;// 左火力
    public int leftSettingTemp;// 左设置温度
    public int leftCurTemp;// 左当前温度
    public int leftRemainHour;//左边计时时间（时）
    public int leftRemainMin;//左边计时时间（分）
    public int leftRemainSec;//左边计时时间（秒）
    public long leftResidualSec;// 左剩余时间 余热状态和定时模式
    public int leftCookMode;// 左灶模式
    public int leftRecipes;// 左菜谱段数

    public boolean isRightPot;// 锅具在位
    public boolean isRightResidualHeat;// 余热状态
    public boolean isRightTiming;// 右边计时
    public boolean isRightHeating;// 加热状态
    public boolean isRightIgnition;// 点火标志
    public boolean isRightHadFire;//是否有火

    public int rightPower;// 右火力
    public int rightSettingTemp;// 右设置温度
    public int rightCurTemp;// 右当前温度
    public int rightRemainHour;
    public int rightRemainMin;
    public int rightRemainSec;
    public long rightResidualSec;// 右剩余时间 余热状态和定时模式
    public int rightCookMode;// 右灶模式
    public int rightRecipes;// 右菜谱段数

    public boolean isLinkage;// 0：未联动  1：开启联动
    public int cookbook_flag;// 0：菜谱灶未开启 1：菜谱灶在运行
    public boolean isDoRecipe;
    public int stepResidualSec;// 段剩余时间
    public boolean isRecordCompete;// 是否完成一次记忆模式
    /**
     * Starts at -1 so a fresh message reads as no recipe running until a value is set.
     */
    public int recipeStove = -1;// 当前运行 菜谱左灶（0） 右灶（1） ,  -1 :未开启

    public CookerMsg(String pid) {
        super(pid);
    }

    @Override
    public int getCurStateMsg() {
        return super.getCurStateMsg();
    }

    @Override
    public boolean isWorking() {
        // Only the two heating flags decide this; pid, settingMode and isRecording from the base
        // class are ignored. So a cooker that is recording with no burner heating reads as idle.
        return isRightHeating || isLeftHeating;
    }

    @Override
    public String toString() {
        // Leaves out the remaining hour, minute and second fields and the shared recipe and
        // linkage fields, then appends the inherited isRecording, isPlaying and curPlayStep.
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
