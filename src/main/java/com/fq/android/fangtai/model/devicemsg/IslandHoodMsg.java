package com.fq.android.fangtai.model.devicemsg;

import android.text.TextUtils;

import com.fq.android.fangtai.ui.device.c2_hood.C2HoodMsg;

public class IslandHoodMsg extends C2HoodMsg {

    public int rPWM;           //丝滑灯红色
    public int gPWM;           //丝滑灯绿色
    public int bPWM;          //丝滑灯蓝色

    public int stall;        // 抽烟机档位 0关闭 1 一档， 2 二档，档位3，脉冲4
    public int airQuality;    //风量：档位为脉冲的时候需要显示当前0~255位风量
    public int airQualityState;  //供风状态：档位为脉冲的时候才要显示：0停止排风，1排风中
    public int delayOffMin;  //倒计时

    public boolean isLinkage;  //true 开启联动
    public boolean isStrongWind;   //true 开启强力
    public boolean isLowWind;  //true 开启静音
    public int isPressurize; //0 未开启，1开启
    public int atmosphereFlag;//氛围灯标志 0 颜色无效,1 关,2 颜色有效
    public int lampblackNum;  //清洗次数

    public IslandHoodMsg(String pid) {
        super(pid);
    }

    /**
     * With mode 0, only a recording in progress counts as working. Any other mode, including a
     * negative one, counts. A running gear alone does not count here.
     */
    @Override
    public boolean isWorking() {
        if (TextUtils.isEmpty(pid)) {
            return false;
        } else if ((settingMode == 0)) {
            if (isRecording) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
