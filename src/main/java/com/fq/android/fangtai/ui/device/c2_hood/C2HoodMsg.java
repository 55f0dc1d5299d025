/*
 * Holds the hood state that analysisData decodes and that virtual-device setters write. It also
 * tracks whether the latest change to the sent or received bytes touched only the light byte.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.text.TextUtils;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class C2HoodMsg extends GeneralDeviceMsg {
    public int airQuality ;//空气质量值
    public int delayOffMin ;//设置或剩余的延关分钟数
    public int resistanceBigFlag ;//烟道阻力大标志位
    public int lampblackBigFlag ;//油烟浓度大标志位

    //设备状态
    // 0烟机正常 1烟机故障 2烟机需清洗
    public int deviceRunningState =0;
    public static final int DEVICE_RUNNING_OK = 0;
    public static final int DEVICE_RUNNING_ERRO = 1;
    public static final int DEVICE_RUNNING_CLEAR = 2;

    // 设备联动
    public int lampLinkCooker ;//烟灶智能联动
    public int lampLinkKitchen ;//烟厨智能联动
    public int lampLinkSteamer ;//烟蒸智能联动
    public int lampLinkMicroSteamer ;//烟机与微蒸联动标志位
    public int lampLinkOven ;//烟机与烤箱联动标志位

    public int smartRecipeFlag ;//智能菜谱
    public int airInterruptFlag ;
    public int lampRunningTime ;//烟机运行时长

    public int remoteControlSwitch ;//远程控制开关
    public int airQualityState ;//空气质量状态
    public int isPressurize;
    public boolean isLowWind;
    public boolean isStrongWind;
    public int lampblackNum;
    public int stall;//档位
    public boolean onlyChangeLightFlag = false;
    private byte[] receiveBytes;
    private byte[] sendBytes;

    public C2HoodMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        // Working means pid is non-empty and one of these holds: a non-zero mode has a non-zero
        // stall, the device is recording, or the mode is 3.
        return !TextUtils.isEmpty(pid) && ((settingMode != 0&&stall>0) || isRecording||settingMode==3);
    }

    public void sendOnlyChangeLight(byte[] bytesC) {
        // The first call, or one with a different length, just stores the array. A later call sets
        // onlyChangeLightFlag from the highest index that differs: differences only at index 1
        // give true, at 1 and 3 give false, and none give false.
        if (sendBytes == null || sendBytes.length != bytesC.length) {
            sendBytes = bytesC;
        } else {
            onlyChangeLightFlag = false;
            for (int i = 0; i < sendBytes.length; i++) {
                if (sendBytes[i] != bytesC[i]) {
                    onlyChangeLightFlag = (i == 1);
                }
            }

            sendBytes = bytesC;
        }
    }
    /**
     * Same rule as sendOnlyChangeLight, but against the last received payload, which is kept by
     * reference. Both methods write the one shared flag, so it reflects whichever ran last.
     */
    public void receiveOnlyChangeLight(byte[] bytesC) {
        if (receiveBytes == null || receiveBytes.length != bytesC.length) {
            receiveBytes = bytesC;
        } else {
            onlyChangeLightFlag = false;
            for (int i = 0; i < receiveBytes.length; i++) {
                if (receiveBytes[i] != bytesC[i]) {
                    onlyChangeLightFlag = (i == 1);
                }
            }

            receiveBytes = bytesC;
        }

    }
}
