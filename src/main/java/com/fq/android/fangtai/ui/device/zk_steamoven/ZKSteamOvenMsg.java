/*
 * Holds one status snapshot of a two-cavity steam oven, with separate top and bottom fields for
 * work state, mode, mode property, set and remaining time, set and current temperature, door
 * state, booking time and appointment date, hour and minute. It also carries an OTA flag, a device
 * version string and the current descaling step. The class has no logic besides its constructor
 * and toString, so callers read and write the public fields directly. Every int starts at 0 and
 * every boolean at false until some caller assigns them.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class ZKSteamOvenMsg extends GeneralDeviceMsg {
    //是否为升级数据
    public boolean isOtaData;
    //设备版本
    public String deviceVersion;


    /**
     * Keeps its own copy of the constructor argument; within this class it is read only by
     * toString.
     */
    private String PID;

    //上方工作状态
    public int topWorkState;

    //下方工作状态
    public int bottomWorkState;

    //上方工作模式
    public int topWorkMode;

    //下方工作模式
    public int bottomWorkMode;

    //上方工作模式特性
    public int topModeProperty;

    //下方工作模式特性
    public int bottomModeProperty;

    //上方设置时间
    public int topWorkTime;

    //下方设置时间
    public int bottomWorkTime;

    //上方剩余时间
    public int topResidualTime;

    //下方剩余时间
    public int bottomResidualTime;

    //上方设置温度
    public int topSettingTemp;

    //上方当前温度
    public int topCurTemp;

    //下方设置温度
    public int bottomSettingTemp;

    //下方当前温度
    public int bottomCurTemp;

    /**
     * Stays 0 until a caller sets it, since the constructor does not touch it.
     */
    public int machineId;
    //上方预约时间
    public int  topBookingTime;
    //下方预约时间
    public int  bottomBookingTime;


    /**
     * Passes pid to GeneralDeviceMsg and also stores it in PID, so toString can print it without
     * reaching into the superclass.
     */
    public ZKSteamOvenMsg(String pid) {
        super(pid);
        PID = pid;
    }

    /**
     * Starts at 0 and is read in this class only by toString.
     */
    public int pointCicle = 0;


    public boolean changeTab = false;

    // up door and low door state
    public boolean topGatingState;


    /**
     * Pairs with topGatingState for the lower door and is false until assigned.
     */
    public boolean bottomGatingState;



    /**
     * Starts at 0 and, unlike the other fields declared here, is left out of toString.
     */
    public int pointFlag = 0;

    //预约start
    public int appointTopDate;
    public int appointTopHour;
    public int appointTopMin;
    public int appointBottomDate;
    public int appointBottomHour;
    public int appointBottomMin;
    //预约end


// 除垢设置
public int currentDescalingStep;//除垢设置中除垢当前的步骤

    /**
     * Joins the fields in a fixed order, putting the two strings in single quotes. A null
     * deviceVersion therefore prints as 'null' rather than throwing.
     */
    @Override
    public String toString() {
        return "ZKSteamOvenMsg{" +
                "isOtaData=" + isOtaData +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", PID='" + PID + '\'' +
                ", topWorkState=" + topWorkState +
                ", bottomWorkState=" + bottomWorkState +
                ", topWorkMode=" + topWorkMode +
                ", bottomWorkMode=" + bottomWorkMode +
                ", topModeProperty=" + topModeProperty +
                ", bottomModeProperty=" + bottomModeProperty +
                ", topWorkTime=" + topWorkTime +
                ", bottomWorkTime=" + bottomWorkTime +
                ", topResidualTime=" + topResidualTime +
                ", bottomResidualTime=" + bottomResidualTime +
                ", topSettingTemp=" + topSettingTemp +
                ", topCurTemp=" + topCurTemp +
                ", bottomSettingTemp=" + bottomSettingTemp +
                ", bottomCurTemp=" + bottomCurTemp +
                ", machineId=" + machineId +
                ", pointCicle=" + pointCicle +
                ", changeTab=" + changeTab +
                ", topGatingState=" + topGatingState +
                ", bottomGatingState=" + bottomGatingState +
                ", topBookingTime=" + topBookingTime +
                ", bottomBookingTime=" + bottomBookingTime +
                ", appointTopDate=" + appointTopDate +
                ", appointTopHour=" + appointTopHour +
                ", appointTopMin=" + appointTopMin +
                ", appointBottomDate=" + appointBottomDate +
                ", appointBottomHour=" + appointBottomHour +
                ", appointBottomMin=" + appointBottomMin +
                ", currentDescalingStep=" + currentDescalingStep +
                '}';
    }


}
