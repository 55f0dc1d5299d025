package com.fq.android.fangtai.model.devicemsg;

import android.text.TextUtils;

public class HWLampHoodMsg extends GeneralDeviceMsg {
    /**
     * Both fields start at -1, meaning offline. They hide the base fields of the same name, which
     * is why getSettingModel is overridden below.
     */
    public int workState = -1;        // 工作状态 -1 离线 1开机待机 2开机运行 3自动待机 4自动运行 5关机倒计时
    public int settingMode = -1;      //设置模式 -1 离线 0 未开机 1手动 2 自动
    public int stall;        //当前档位
    public int delayOffMin;    //倒计时
    public int airQuality;    //风量
    public int airQualityState;    //风量状态
    public boolean isLinkage;        //是否联动
    public boolean isLowWind;        //静音
    public boolean isStrongWind;        //强力
    public boolean isPressurize;        //超动力

    public HWLampHoodMsg(String pid) {
        super(pid);
    }

    /**
     * -1 (offline) never counts as working. A positive mode counts, and so does mode 0 while a fan
     * gear is still running.
     */
    @Override
    public boolean isWorking() {
        if (TextUtils.isEmpty(pid)) {
            return false;
        } else if ((settingMode == 0) && (stall != 0)) {
            return true;
        } else if ((settingMode > 0)) {
            return true;
        }
        return false;
    }

    @Override
    public int getSettingModel() {
        return settingMode;
    }
}
