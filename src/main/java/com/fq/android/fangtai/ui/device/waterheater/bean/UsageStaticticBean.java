/*
 * Carries the gas water heater's usage statistics: burn count, usual temperature, total burn
 * duration and a maintenance flag. It also keeps hour and minute display strings in step with
 * durationTime. The constructor and setDurationTime both rerun the hour/minute split through
 * FormatDuration. Only setDurationTime recomputes the maintenance flag from the duration; the
 * constructor keeps the flag it is given.
 */
package com.fq.android.fangtai.ui.device.waterheater.bean;

import com.fq.android.fangtai.ui.device.waterheater.utils.FormatDuration;

import java.io.Serializable;

/***
 *
 * 获取燃气热水器分析中的用水情况统计
 */

public class UsageStaticticBean implements Serializable {
    private String durationHoursStr;
    private String durationMinutesStr;
    private long totalBurningNum;
    private long commonUseTemp;
    private long durationTime;
    private boolean isNeedMaintain;

    public UsageStaticticBean(){}

    /**
     * The counts arrive as int and are widened to the long fields.
     */
    public UsageStaticticBean(int totalBurningNum, int commonUseTemp, long durationTime, boolean isNeedMaintain) {
        this.totalBurningNum = totalBurningNum;
        this.commonUseTemp = commonUseTemp;
        this.durationTime = durationTime;
        this.isNeedMaintain = isNeedMaintain;
        // The hour and minute strings are derived here, so a bean built with the no-argument
        // constructor has both null until setDurationTime is called.
        setHourAndMinutsStr();
    }

    public String getDurationHoursStr() {
        return durationHoursStr;
    }

    /**
     * A value set directly lasts only until durationTime changes, which rebuilds both strings.
     */
    public void setDurationHoursStr(String durationHoursStr) {
        this.durationHoursStr = durationHoursStr;
    }

    public String getDurationMinutesStr() {
        return durationMinutesStr;
    }

    public void setDurationMinutesStr(String durationMinutesStr) {
        this.durationMinutesStr = durationMinutesStr;
    }

    public long getTotalBurningNum() {
        return totalBurningNum;
    }

    public void setTotalBurningNum(long totalBurningNum) {
        this.totalBurningNum = totalBurningNum;
    }

    public long getCommonUseTemp() {
        return commonUseTemp;
    }

    public void setCommonUseTemp(long commonUseTemp) {
        this.commonUseTemp = commonUseTemp;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
        // This replaces any flag passed to the constructor or set through
        // setNeedMaintain(boolean).
        setNeedMaintain();
        setHourAndMinutsStr();
    }

    public boolean isNeedMaintain() {
        return isNeedMaintain;
    }

    public void setNeedMaintain(boolean needMaintain) {
        isNeedMaintain = needMaintain;
    }

    // 按 "时:分:秒" / "分:秒" 拆出小时和分钟
    private void setHourAndMinutsStr(){
        String str= FormatDuration.format(durationTime);
        // Worked example: a formatted "12:40" gives hours "0" and minutes "12", "1:05:30" gives
        // hours "1" and minutes "05", and a string with no colon gives "0" for both.
        String[] tempArray=str.split(":");
        if(tempArray.length<=1){
            setDurationHoursStr("0");
            setDurationMinutesStr("0");
        }else if(tempArray.length==2){
            setDurationHoursStr("0");
            setDurationMinutesStr(tempArray[0]);
        }else{
            setDurationHoursStr(tempArray[0]);
            setDurationMinutesStr(tempArray[1]);
        }
    }
    public void setNeedMaintain(){
        // 燃烧总时长达到阈值时提示保养
        if(durationTime>=3600000000L){
            isNeedMaintain=true;
        }else{
            isNeedMaintain=false;
        }
    }
}
