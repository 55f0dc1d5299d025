/*
 * Holds a range hood's state. analysisData fills it from status packets, and Z1TAHoodCode's
 * setters also fill it for virtual devices. isWorking derives a running flag from mode, fan level
 * and recording. sendOnlyChangeLight and receiveOnlyChangeLight compare each new byte snapshot
 * with the last one, and both write one shared flag telling whether the change was only in byte 1,
 * the light byte.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.text.TextUtils;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

import java.util.Arrays;

public class Z1TAHoodMsg extends GeneralDeviceMsg {

    public int airQuality;//空气质量
    public int airQualityState;//空气清洁度状态
    public int delayOffMin;//延时关机
    public int stall;//档位
    /**
     * Reset to false on every accepted packet.
     */
    public boolean isLowWind;
    public boolean isStrongWind;
    public int lampblackNum;//油烟浓度
    public int isPressurize;//是否加压
    /**
     * These link fields hold the masked bit value (1, 2, 4, 8 or 16), not 0/1.
     */
    public int lampLinkCooker;//烟灶联动标志位
    public int lampLinkKitchen;//烟厨联动标志位
    public int lampLinkSteamer;//烟蒸箱联动标志位，1:蒸箱开机 0:蒸箱关机
    public int lampLinkOven;//烟烤箱联动标志位，1:烤箱开机 0:烤箱关机
    public int lampLinkMicroSteamer;//烟微蒸标志位 1:微蒸开 0:微蒸关
    public int lampblackBigFlag; //油烟浓度大污染大标志1:浓度大/污染大;0:浓度适中/污染合适
    public int resistanceBigFlag; //烟道阻力大标志
    public int airInterruptFlag;//静电分离
    public int smartRecipeFlag;//印智谱识别标志位 1:识别开/2:识别关/ 3:禁用识别功能
    public int lampRunningTime;//烟机运行时长
    public int remoteControlSwitch; //遥控器开关 0：开关屏 1：数显/烟控
    /**
     * Derived in analysisData from errorCode and lampRunningTime.
     */
    public int deviceRunningState = DEVICE_RUNNING_OK;//0：状态正常 1：设备发生故障 2：设备需要清理
    public static final int DEVICE_RUNNING_OK = 0; //状态正常
    public static final int DEVICE_RUNNING_ERRO = 1; //设备故障
    public static final int DEVICE_RUNNING_CLEAR = 2; //设备需要清理
    public int cookerLinkState;  //烟灶连接状态 0：未连接 1：已连接
    public int cookerFireLeft ; //左灶开火状态 0：关闭 1：开启
    public int cookerFireMiddle;  //中灶开火状态 0：关闭 1：开启
    public int cookerFireRight;   //右灶开火状态 0：关闭 1：开启
    public int maintainRemindPurify; //净化装置保养提醒

    /**
     * The last vals snapshot passed in by send() for virtual devices.
     */
    private byte[] sendBytes;
    /**
     * The last 43-byte payload passed in by analysisData.
     */
    private byte[] receiveBytes;
    /**
     * Shared by both compare methods, so whichever ran last decides the value.
     */
    public boolean onlyChangeLightFlag = false;

    public Z1TAHoodMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        // Example: mode 1 with stall 0 and no recording gives false; mode 3 gives true at any
        // stall, as long as pid is not empty.
        return !TextUtils.isEmpty(pid) &&
                ((settingMode != 0 && stall > 0) ||
                        isRecording ||
                        (settingMode ==3));
    }

    @Override
    public String toString() {
        return "Z1TAHoodMsg{" +
                "airQuality=" + airQuality +
                ", airQualityState=" + airQualityState +
                ", delayOffMin=" + delayOffMin +
                ", stall=" + stall +
                ", isLowWind=" + isLowWind +
                ", isStrongWind=" + isStrongWind +
                ", lampblackNum=" + lampblackNum +
                ", isPressurize=" + isPressurize +
                ", lampLinkCooker=" + lampLinkCooker +
                ", lampLinkKitchen=" + lampLinkKitchen +
                ", lampLinkSteamer=" + lampLinkSteamer +
                ", lampLinkOven=" + lampLinkOven +
                ", lampLinkMicroSteamer=" + lampLinkMicroSteamer +
                ", lampblackBigFlag=" + lampblackBigFlag +
                ", resistanceBigFlag=" + resistanceBigFlag +
                ", airInterruptFlag=" + airInterruptFlag +
                ", smartRecipeFlag=" + smartRecipeFlag +
                ", lampRunningTime=" + lampRunningTime+
                ", remoteControlSwitch=" + remoteControlSwitch+
                ", deviceRunningState=" + deviceRunningState+
                ", cookerLinkState=" + cookerLinkState+
                ", cookerFireLeft=" + cookerFireLeft+
                ", cookerFireMiddle=" + cookerFireMiddle+
                ", cookerFireRight=" + cookerFireRight+
                ", onlyChangeLightFlag=" + onlyChangeLightFlag+
                ", sendBytes=" + Arrays.toString(sendBytes) +
                ", receiveBytes=" + Arrays.toString(receiveBytes) +
                '}';
    }

    /**
     * The first call, or a change in length, only stores the array. Otherwise the loop overwrites
     * the flag at each mismatch, so only the highest differing index counts. Differences at 0 and
     * 1 give true, at 1 and 3 give false, and none at all gives false.
     */
    public void sendOnlyChangeLight(byte[] newBytes) {
        if (sendBytes == null || sendBytes.length != newBytes.length)
            sendBytes = newBytes;
        else {
            onlyChangeLightFlag = false;
            for (int i = 0; i < sendBytes.length; i++) {
                if (sendBytes[i] != newBytes[i]) {
                    onlyChangeLightFlag = (i == 1);
                }
            }
            sendBytes = newBytes;
        }
    }

    /**
     * This works like sendOnlyChangeLight, but against receiveBytes; the array reference is kept
     * as given.
     */
    public void receiveOnlyChangeLight(byte[] newBytes) {
        if (receiveBytes == null || receiveBytes.length != newBytes.length)
            receiveBytes = newBytes;
        else {
            onlyChangeLightFlag = false;
            for (int i = 0; i < receiveBytes.length; i++) {
                if (receiveBytes[i] != newBytes[i]) {
                    onlyChangeLightFlag = (i == 1);
                }
            }
            receiveBytes = newBytes;
        }
    }
}
